/*
 * Shows short text tips in an overlay view that belongs to the BaseActivity resumed most recently,
 * through one shared instance. init must run first: it creates the main-thread handler and
 * registers lifecycle callbacks. On resume those callbacks find or attach the overlay, and when
 * its activity is destroyed they drop the references. show displays a message and schedules its
 * hide, and it drops the message when no overlay is attached. showMust queues such messages in
 * historyTips, and each later resume shows one of them.
 */
package demo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo 中显示提示信息的辅助类
 */
public class DemoTips {

    @SuppressLint("StaticFieldLeak")
    private static DemoTips instance = new DemoTips();
    /**
     * Milliseconds a tip stays visible before the posted hide runs.
     */
    private static final int MSG_DURATION = 2990;

    public static DemoTips getInstance() {
        return instance;
    }

    private View mRoot;
    private TextView mTvTips;
    private Handler mUiHandler;

    public void init(Application application) {
        mUiHandler = new Handler(Looper.getMainLooper());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.d("axx", "onActivityResumed: " + activity.getLocalClassName());
                // Only BaseActivity screens host the overlay; resuming any other activity leaves
                // the current references unchanged.
                if (activity instanceof BaseActivity) {
                    if (mRoot != null) {
                        // Hides a tip still showing on the previous activity, so it is gone when
                        // that screen resumes again.
                        if (mRoot.getContext() != activity) {
                            mRoot.setVisibility(View.GONE);
                        }
                    }
                    // 自定义 支持显示的页面
                    mRoot = activity.getWindow().getDecorView().findViewById(R.id.root_toast);
                    mTvTips = activity.getWindow().getDecorView().findViewById(R.id.tv_toast);
                    if (mRoot == null) {
                        FrameLayout contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                        mRoot = LayoutInflater.from(activity).inflate(R.layout.demo_toast_custom, null);
                        mTvTips = mRoot.findViewById(R.id.tv_toast);
                        // Full width and wrapped height, placed at the bottom centre of the
                        // content frame, and added hidden until show makes it visible.
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        mRoot.setFocusable(false);
                        mRoot.setVisibility(View.GONE);
                        contentView.addView(mRoot, lp);
                    }
                    showHistoryMsg();
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (mRoot != null) {
                    // Only the activity that owns the overlay clears the references, and its
                    // pending hides are cancelled because the view is going away.
                    if (activity instanceof BaseActivity && mRoot.getContext() == activity) {
                        mTvTips = null;
                        mRoot = null;
                        if (mUiHandler != null) {
                            mUiHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
        });
    }

    private List<String> historyTips = new ArrayList<>();

    /**
     * Shows only the oldest queued message per resume: with "a" and "b" queued, this resume shows
     * "a" and "b" waits for the next one.
     */
    private void showHistoryMsg() {
        if (!historyTips.isEmpty()) {
            show(historyTips.get(0));
            historyTips.remove(0);
        }
    }

    public void showMust(String msg) {
        if (mTvTips != null && mRoot != null) {
            show(msg);
        } else {
            // Kept for the next BaseActivity resume, where show would drop the message.
            historyTips.add(msg);
        }
    }

    public void show(String msg) {
        if (mTvTips == null || mRoot == null) {
            return;
        }
        // The view is captured so the delayed hide acts on the view that showed this message, even
        // if mRoot moves to another activity before the hide runs.
        View root = mRoot;
        mTvTips.setText(msg);
        root.setVisibility(View.VISIBLE);
        // Cancels an earlier pending hide so each new message stays for the full MSG_DURATION.
        mUiHandler.removeCallbacksAndMessages(null);
        mUiHandler.postDelayed(() -> root.setVisibility(View.GONE), MSG_DURATION);
    }
}
