/*
 * Covers the other entries of the main list: cross promotion, feedback and customer service, and
 * game events. It also covers the personalized-ads settings, the debug-only entries, the float
 * ball reward, and which codes LoginImpl claims in handleClick.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yidong.jzzc.android.ohayoo.R;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.impl.LoginImpl;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class OtherJobsTest extends AppTestBase {

    @Test
    public void crossPromotionShowsAtTheTypedPointAndCloses() {
        ((EditText) entry(8003).findViewById(R.id.et_function_detail)).setText("40");
        ((EditText) entry(8004).findViewById(R.id.et_function_detail)).setText("60");
        // The x and y just typed into entries 8003 and 8004 set where the promotion view is
        // placed.
        ViewGroup content = main.findViewById(android.R.id.content);
        // Child count before showing; the new view is expected as the next child of the content
        // frame.
        int children = content.getChildCount();
        tap(8001);
        View shown = content.getChildAt(children);
        // The position is compared exactly, with no tolerance.
        assertEquals(40f, shown.getX(), 0f);
        assertEquals(60f, shown.getY(), 0f);
        tap(8002);
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void feedbackAndCustomerSystemOpen() {
        tap(13001);
        assertEquals("User feedback", ShadowToast.getTextOfLatestToast());
        tap(13002);
        assertEquals("openCustomerSystemSuccess", ShadowLog.getLogsForTag("LG_CustomSystem").get(0).msg);
    }

    @Test
    public void gameEventsAreReported() {
        tap(10001);
        assertEquals("事件发送完成", tip(main));
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppLog");
        // Entry 10001 is expected to log 13 events under AppLog, the last being custom_event3 with
        // its parameters as JSON.
        assertEquals(13, events.size());
        assertEquals("custom_event3 {\"param1\":\"light_game_sdk\",\"param2\":\"sdk\"}", events.get(12).msg);
    }

    @Test
    public void settingsBlockUnblockAndDebugTestEntries() {
        tap(14001);
        assertEquals("屏蔽个性化广告推荐", tip(main));
        tap(14002);
        assertEquals("不屏蔽个性化广告推荐", tip(main));
        assertEquals("personalized ads blocked: false", lastSdkLog());

        // Six logo taps in a row turn debug on, so entries 11001, 11002 and 14003 appear.
        for (int i = 0; i < 6; i++) {
            row(0).findViewById(R.id.iv_logo).performClick();
        }
        tap(11001);
        assertEquals("background music playing: true", lastSdkLog());
        tap(11002);
        assertEquals("background music playing: false", lastSdkLog());
        // Four LGSDK logs in all: two from the settings taps and two from the music taps.
        assertEquals(4, ShadowLog.getLogsForTag("LGSDK").size());
        View crash = entry(14003);
        // Entry 14003 is expected to throw from its click handler.
        assertThrows(RuntimeException.class, crash::performClick);
    }

    @Test
    public void floatBallRewardsOncePerRewardPage() {
        // Entry 15003 is tapped first so that the later 15002 tap can give the reward.
        tap(15003);
        ViewGroup content = main.findViewById(android.R.id.content);
        int children = content.getChildCount();
        tap(15001);
        // Showing the float ball adds exactly one view to the content frame.
        assertEquals(children + 1, content.getChildCount());
        tap(15002);
        assertEquals("悬浮球激励视频免广告卷使用成功，通知cp发放奖励", tip(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the tip expires, a second 15002 tap shows nothing, so the reward is given once;
        // tapping 15003 again allows one more.
        tap(15002);
        assertNull(tip(main));
        tap(15003);
        tap(15002);
        assertEquals("悬浮球激励视频免广告卷使用成功，通知cp发放奖励", tip(main));
    }

    @Test
    public void handlersClaimTheirTypeAndTheMusicCodes() {
        LoginImpl login = new LoginImpl();
        // handleClick returns true for codes this handler takes: 1004 and the music code 11002,
        // but not 2001, 14003 or a null entry.
        assertTrue(login.handleClick(FunctionSubTitle.get("", 1004)));
        assertFalse(login.handleClick(FunctionSubTitle.get("", 2001)));
        assertFalse(login.handleClick(FunctionSubTitle.get("", 14003)));
        assertFalse(login.handleClick(null));
        assertTrue(login.handleClick(FunctionSubTitle.get("", 11002)));
    }

    private static String lastSdkLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LGSDK");
        return logs.get(logs.size() - 1).msg;
    }
}
