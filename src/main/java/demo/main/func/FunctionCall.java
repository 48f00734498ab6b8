/*
 * Routes a clicked entry to the first registered handler that claims it, and ties the handlers'
 * lifetime to one activity. The constructor creates the handlers in a fixed order, gives each
 * BaseFunctionClick the activity, subscribes each IObserver to ObserverProxy, and registers a
 * lifecycle callback that calls destroy when that activity is destroyed. destroy releases the
 * handlers' activity and clears the shared instance, so the next getInstance builds everything
 * again.
 */
package demo.main.func;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.impl.AdImpl;
import demo.main.func.impl.AppreciationImpl;
import demo.main.func.impl.CrossPromotionImpl;
import demo.main.func.impl.EmailImpl;
import demo.main.func.impl.FeedbackSystemImpl;
import demo.main.func.impl.FloatBallImpl;
import demo.main.func.impl.GameReportImpl;
import demo.main.func.impl.LoginImpl;
import demo.main.func.impl.PayImpl;
import demo.main.func.impl.RealNameImpl;
import demo.main.func.impl.ScreenRecordImpl;
import demo.main.func.impl.SettingsImpl;
import demo.main.func.impl.ShareImpl;

import java.util.ArrayList;
import java.util.List;

public class FunctionCall {
    private static FunctionCall sInstance;

    private List<IFunctionClick> functionClicks = new ArrayList<>();

    /**
     * Lazily creates the shared instance with double-checked locking. The activity argument is
     * used only when an instance is created; later calls return the existing one, whatever
     * activity they pass.
     */
    public static FunctionCall getInstance(Activity act) {
        if (sInstance == null) {
            synchronized (FunctionCall.class) {
                if (sInstance == null) {
                    sInstance = new FunctionCall(act);
                }
            }
        }

        return sInstance;
    }

    public FunctionCall(Activity act) {
        // List order is dispatch order, because handleClick stops at the first handler that claims
        // the entry. For the music test codes, AdImpl comes first and takes them: 11001 / 1000 =
        // 11 is not its type 4, so its isCommonFunction plays music and returns true.
        functionClicks.add(new AdImpl());
        functionClicks.add(new CrossPromotionImpl());
        functionClicks.add(new GameReportImpl());
        functionClicks.add(new LoginImpl());
        functionClicks.add(new PayImpl());
        functionClicks.add(new RealNameImpl());
        functionClicks.add(new ScreenRecordImpl());
        functionClicks.add(new ShareImpl());
        functionClicks.add(new AppreciationImpl(act));
        functionClicks.add(new FeedbackSystemImpl());
        functionClicks.add(new SettingsImpl());
        functionClicks.add(new FloatBallImpl());
        functionClicks.add(new EmailImpl());

        for (IFunctionClick click : functionClicks) {
            if (click instanceof BaseFunctionClick) {
                ((BaseFunctionClick) click).init(act);
            }
            if (click instanceof IObserver) {
                ObserverProxy.getInstance().addObserver((IObserver) click);
            }
        }

        // Release all handlers once the owning activity is destroyed
        act.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Only the activity this instance was built with ends it, and this callback with
                // it; other activities being destroyed are ignored.
                if (act == activity) {
                    act.getApplication().unregisterActivityLifecycleCallbacks(this);
                    destroy();
                }
            }
        });
    }

    /**
     * Calls onClick only on the claiming handler; if no handler claims the entry, nothing happens.
     */
    public void handleClick(FunctionSubTitle sub) {
        for (IFunctionClick click : functionClicks) {
            if (click.handleClick(sub)) {
                click.onClick(sub);
                break;
            }
        }
    }

    /**
     * Clearing sInstance makes the next getInstance construct a fresh set of handlers.
     */
    public void destroy() {
        for (IFunctionClick click : functionClicks) {
            if (click instanceof BaseFunctionClick) {
                ((BaseFunctionClick) click).destroy();
            }
        }

        sInstance = null;
    }
}
