/*
 * Checks the main screen itself. The list rows must match the items DemoFunctionUtils builds,
 * groups fold and unfold, and the language switch flips the texts while keeping folds and typed
 * input. Six quick logo taps must turn on the debug entries, and tips must expire and queue for
 * the next screen. Recreating the screen must not change the number of registered lifecycle
 * callbacks.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionBigTitle;
import demo.main.bean.FunctionTitle;
import demo.utils.DemoFunctionUtils;
import demo.view.DemoTips;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void listShowsTheGroupsAndTheirEntries() {
        // Row 0 is the header with the version, description, logo and language switch.
        assertEquals("SDK 版本 1.0.0", text(row(0), R.id.tv_sdk_version));
        List<Object> items = DemoFunctionUtils.build(main);
        // One row per built item, in the same order.
        assertEquals(items.size(), list().getAdapter().getItemCount());
        for (int position = 0; position < items.size(); position++) {
            Object item = items.get(position);
            View row = row(position);
            if (item instanceof FunctionBigTitle) {
                assertEquals(((FunctionBigTitle) item).name, text(row, R.id.big_func_title));
            } else if (item instanceof FunctionTitle) {
                FunctionTitle title = (FunctionTitle) item;
                assertEquals(title.getName(), text(row, R.id.tv_function_title));
                ViewGroup container = row.findViewById(R.id.function_container);
                // Groups start folded, yet all their entries are already inflated, so the child
                // count equals the number of sub-entries.
                assertEquals(View.GONE, container.getVisibility());
                assertEquals(title.getFunctionSubTitles().size(), container.getChildCount());
                for (int i = 0; i < container.getChildCount(); i++) {
                    TextView label = container.getChildAt(i).findViewById(R.id.tv_function_detail);
                    // An entry shows either a label or an input field; for an input field, its
                    // hint carries the name instead.
                    CharSequence shown = label.getVisibility() == View.VISIBLE ? label.getText()
                            : ((TextView) container.getChildAt(i).findViewById(R.id.et_function_detail)).getHint();
                    // startsWith allows extra text after the name.
                    assertTrue(shown.toString().startsWith(title.getFunctionSubTitles().get(i).getName()));
                }
            }
        }
    }

    @Test
    public void tappingAGroupHeaderFoldsAndUnfoldsIt() {
        // Row 2 is used here as a group header.
        View header = row(2).findViewById(R.id.rl_function_show_more);
        header.performClick();
        // The container is looked up again for each check rather than held from the first one.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.function_container).getVisibility());
        header.performClick();
        assertEquals(View.GONE, row(2).findViewById(R.id.function_container).getVisibility());
    }

    @Test
    public void languageSwitchFlipsTextsAndKeepsFoldsAndInputs() {
        ((EditText) entry(2001).findViewById(R.id.et_function_detail)).setText("12");
        // Text typed into entry 2001 just before this must survive the switch.
        ImageView lanSwitch = row(0).findViewById(R.id.iv_lan_switch);
        lanSwitch.performClick();
        assertEquals("Basic functions", text(row(1), R.id.big_func_title));
        assertEquals("Game SDK function demo: tap an entry to run it", text(row(0), R.id.tv_sdk_desc));
        // With English showing, the switch shows the English icon.
        assertEquals(R.drawable.demo_ic_lan_en, shadowOf(lanSwitch.getDrawable()).getCreatedFromResId());
        // Row 3 is the group that entry(2001) unfolded above, and it stays open.
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.function_container).getVisibility());
        // The 12 typed before the switch is still in the field.
        assertEquals("12", ((EditText) entry(2001).findViewById(R.id.et_function_detail)).getText().toString());
        // Debug mode is for Chinese only, so the logo stops taking taps.
        assertFalse(row(0).findViewById(R.id.iv_logo).isEnabled());

        // Switching back restores the Chinese texts and enables the logo again.
        lanSwitch.performClick();
        assertEquals("基础功能", text(row(1), R.id.big_func_title));
        assertTrue(row(0).findViewById(R.id.iv_logo).isEnabled());
    }

    @Test
    public void sixQuickLogoTapsTurnDebugOnAndShowTheTestEntries() {
        View logo = row(0).findViewById(R.id.iv_logo);
        // Five taps, a four-second wait, then a sixth: the six taps span more than three seconds,
        // so debug stays off and no tip shows.
        for (int i = 0; i < 5; i++) {
            logo.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        logo.performClick();
        assertNull("six taps over more than three seconds", tip(main));

        // Five more taps right after the sixth make six inside the window, which turns debug on.
        for (int i = 0; i < 5; i++) {
            logo.performClick();
        }
        assertEquals("开启debug环境", tip(main));
        assertFalse(row(0).findViewById(R.id.iv_logo).isEnabled());
        // entry() throws for a missing code, so these calls check that the debug-only entries now
        // exist.
        entry(11001);
        entry(11002);
        entry(14003);
    }

    @Test
    public void tipsHideAfterTheirDurationAndQueuedOnesShowOnTheNextScreen() {
        tap(1004);
        assertTrue(tip(main).startsWith("isVisitor:"));
        // A tip is expected to hide within three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(tip(main));

        controller.pause().stop().destroy();
        // With no main screen alive, showMust is expected to hold the tip until the next screen is
        // created.
        DemoTips.getInstance().showMust("queued");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertEquals("queued", tip(main));
    }

    @Test
    public void aRecreatedMainScreenLeavesNoLifecycleCallbackBehind() throws Exception {
        // Reads the application's private list of lifecycle callbacks through reflection, only to
        // count it.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        int registered = ((List<?>) callbacks.get(main.getApplication())).size();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Equal counts show that destroying and recreating the screen leaves the number of
        // registered callbacks unchanged.
        assertEquals(registered, ((List<?>) callbacks.get(main.getApplication())).size());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
