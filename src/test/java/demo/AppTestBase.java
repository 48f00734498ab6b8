/*
 * Base for the Robolectric tests: before each test it sets the demo locale to China with debug off
 * and starts MainActivity through a controller, and after each test it destroys the activity. The
 * helpers find a function entry by its code in the same item list the adapter was built from. They
 * unfold the entry's group if needed, tap the entry, run the main looper so posted work finishes,
 * and read the tip drawn into the activity's window.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionSubTitle;
import demo.main.bean.FunctionTitle;
import demo.utils.DemoFunctionUtils;
import demo.utils.LGDemoUtils;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts MainActivity as a Chinese phone would and drives it as its user does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void startApp() {
        // Set before the activity is built, so onCreate already runs with them.
        LGDemoUtils.setLocale(Locale.CHINA);
        LGDemoUtils.setDebug(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void closeApp() {
        // Destroying the activity after each test lets the next one start from a fresh onCreate.
        controller.pause().stop().destroy();
    }

    protected static void idle() {
        // Runs only the tasks already due on the main looper; the clock does not move, so delayed
        // tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected RecyclerView list() {
        return main.findViewById(R.id.rv_func);
    }

    /**
     * The list row at this position, scrolled into view.
     */
    protected View row(int position) {
        RecyclerView list = list();
        list.scrollToPosition(position);
        // Measure and layout are forced so the scrolled-to row gets bound now; without a bound
        // holder, findViewHolderForAdapterPosition returns null and the next call would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The entry's row, its group unfolded first.
     */
    protected View entry(int code) {
        // Built again from the same context so that positions match the adapter; position is the
        // group's row and i is the entry's child index in that group's container.
        List<Object> items = DemoFunctionUtils.build(main);
        for (int position = 0; position < items.size(); position++) {
            if (!(items.get(position) instanceof FunctionTitle)) {
                continue;
            }
            List<FunctionSubTitle> subs = ((FunctionTitle) items.get(position)).getFunctionSubTitles();
            for (int i = 0; i < subs.size(); i++) {
                if (subs.get(i).getFuncCode() == code) {
                    // The row is fetched again after the click instead of being reused from before
                    // it.
                    ViewGroup container = row(position).findViewById(R.id.function_container);
                    if (container.getVisibility() != View.VISIBLE) {
                        row(position).findViewById(R.id.rl_function_show_more).performClick();
                    }
                    return ((ViewGroup) row(position).findViewById(R.id.function_container)).getChildAt(i);
                }
            }
        }
        // A code found in no group fails the test here.
        throw new AssertionError("no entry " + code);
    }

    protected void tap(int code) {
        entry(code).performClick();
        idle();
    }

    /**
     * The tip shown on this screen, or null when none shows.
     */
    protected static String tip(Activity activity) {
        View root = activity.getWindow().getDecorView().findViewById(R.id.root_toast);
        // The tip is searched from the decor view, so a tip placed over the content is found too;
        // a missing or non-visible tip gives null.
        return root == null || root.getVisibility() != View.VISIBLE
                ? null : ((TextView) root.findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Starts the screen the app asked for last, as the system would.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
