/*
 * Opens each ad demo page from its main-list entry and presses its buttons by their index in ll.
 * Each check reads the tip shown and the last load request logged under the ad manager's tag,
 * which names the code id, the orientation and whether the ad is express. Covers full-screen and
 * reward video, splash, native express and native banner, including the dislike paths that empty
 * the ad container.
 */
package demo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.union.sdk.ad.LGAdManager;
import com.yidong.jzzc.android.ohayoo.R;

import demo.AppTestBase;
import demo.dialog.DislikeDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdPagesTest extends AppTestBase {

    @Test
    public void fullScreenPagesLoadTheirOwnIdsAndOrientationsAndShow() {
        // On the express full-screen page, button 0 loads; the logged request shows orientation 2
        // and express=true.
        tap(4003);
        FullScreenActivity express = next(main, FullScreenActivity.class);
        assertEquals("模板全屏视频广告", text(express, R.id.tv_page_title));
        press(express, 0);
        assertEquals("onFullScreenAdLoad", tip(express));
        assertEquals("load full-screen video 945195325 orientation=2 express=true", lastLoad());

        tap(4001);
        FullScreenActivity page = next(main, FullScreenActivity.class);
        // Pressing show before any load gives the load-first tip.
        press(page, 3);
        assertEquals("请先加载广告", tip(page));
        press(page, 1);
        assertEquals("load full-screen video 945251038 orientation=1 express=false", lastLoad());
        // A second load after button 1 is refused with the already-loaded tip.
        press(page, 0);
        assertEquals("广告已经加载", tip(page));
        // Button 2 plays the ad through: complete is logged and close becomes the tip.
        press(page, 2);
        assertEquals("FullVideoAd close", tip(page));
        assertTrue(logged("BaseAdActivity", "FullVideoAd complete"));
    }

    @Test
    public void rewardPagesLoadTheirKindAndOrientationThenShowAndReward() {
        tap(4004);
        RewardVideoActivity express = next(main, RewardVideoActivity.class);
        // Same order on the reward page: show before load, then load, which here runs on to the
        // reward callback and close.
        press(express, 3);
        assertEquals("请先加载广告", tip(express));
        press(express, 1);
        assertEquals("load reward video 945726410 orientation=1 express=true", lastLoad());
        // The reward callback logs verify, amount and name of the reward.
        assertTrue(logged("BaseAdActivity", "verify:true amount:3 name:金币"));
        assertEquals("rewardVideoAd close", tip(express));

        tap(4002);
        RewardVideoActivity page = next(main, RewardVideoActivity.class);
        press(page, 0);
        assertEquals("load reward video 945726410 orientation=2 express=false", lastLoad());
        // getInstance is expected to return the most recently created reward page.
        assertSame(page, RewardVideoActivity.getInstance());
        // Calling loadAd directly with orientation 1 replaces the page's orientation 2 in the
        // logged request.
        page.loadAd("945726410", 1);
        assertEquals("load reward video 945726410 orientation=1 express=false", lastLoad());
    }

    @Test
    public void splashPageShowsTheLoadedAd() {
        tap(4005);
        SplashSelectActivity page = next(main, SplashSelectActivity.class);
        // The loaded splash view is shown at once, so the show tip follows the load.
        press(page, 0);
        ViewGroup container = page.findViewById(R.id.ad_custom_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("SplashAd show", tip(page));
        // Child 0 is the splash view added by onSplashAdLoad; clicking it reports the click.
        container.getChildAt(0).performClick();
        idle();
        assertEquals("SplashAd click", tip(page));
    }

    @Test
    public void nativeExpressAdShowsInThePageUntilDisliked() {
        tap(4006);
        NativeExpressActivity page = next(main, NativeExpressActivity.class);
        // Show before load gives the load-first tip; after load and two show presses the show tip
        // is expected.
        press(page, 1);
        assertEquals("请先加载广告", tip(page));
        press(page, 0);
        assertEquals("渲染成功", tip(page));
        press(page, 1);
        press(page, 1);
        assertEquals("广告展示", tip(page));
        ViewGroup slot = page.findViewById(R.id.iv_listitem_express);
        ViewGroup adView = (ViewGroup) slot.getChildAt(0);
        // Child 1 of the ad view acts as its dislike control and opens a DislikeDialog.
        adView.getChildAt(1).performClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        // DislikeDialog sets its ListView as the content view, so it is child 0 of
        // android.R.id.content.
        ListView reasons = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Picking reason 0 tips its name and empties the ad container.
        reasons.performItemClick(null, 0, 0);
        idle();
        assertEquals("点击 Not interested", tip(page));
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ad_custom_container)).getChildCount());
    }

    @Test
    public void nativeBannerShowsTheAdUntilDisliked() throws InterruptedException {
        tap(4007);
        NativeBannerActivity page = next(main, NativeBannerActivity.class);
        press(page, 1);
        assertEquals("请先加载广告", tip(page));
        press(page, 0);
        assertEquals("Banner 广告加载成功", tip(page));
        press(page, 1);
        assertEquals("广告Ad 945726413展示", tip(page));
        assertEquals("Ad 945726413", text(page, R.id.tv_native_ad_title));
        assertEquals("Placeholder ad for code id 945726413", text(page, R.id.tv_native_ad_desc));
        ImageView icon = page.findViewById(R.id.iv_native_icon);
        ImageView image = page.findViewById(R.id.iv_native_image);
        // Icon and image arrive asynchronously, so the test polls up to 100 times at 50 ms (about
        // 5 seconds), idling the looper each time so results posted back get applied.
        for (int wait = 0; wait < 100 && (icon.getDrawable() == null || image.getDrawable() == null); wait++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(icon.getDrawable());
        assertNotNull(image.getDrawable());
        assertEquals("查看详情", ((Button) page.findViewById(R.id.btn_native_creative)).getText().toString());
        page.findViewById(R.id.btn_native_creative).performClick();
        idle();
        assertEquals("广告Ad 945726413被创意按钮被点击", tip(page));

        // The banner's dislike uses an AlertDialog list; choosing item 0 removes the ad.
        page.findViewById(R.id.img_native_dislike).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ad_custom_container)).getChildCount());
    }

    /**
     * The button index is the child position in ll, in the order the page added its buttons.
     */
    private static void press(Activity page, int button) {
        ((ViewGroup) page.findViewById(R.id.ll)).getChildAt(button).performClick();
        idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String lastLoad() {
        // The last log under LGAdManager.TAG is the most recent load request.
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag(LGAdManager.TAG);
        return loads.get(loads.size() - 1).msg;
    }

    private static boolean logged(String tag, String msg) {
        // The whole message must match exactly, at any position in the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
