/*
 * A runnable example of the ad bridge. It starts MainActivity, sends banner, interstitial,
 * full-screen video and rewarded video calls through AdsPlugin, then prints each message logged
 * under ConchJNI.TAG.
 */
package k7.xsdk.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import demo.MainActivity;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The bridge's example: the game script's calls, then what was sent back to the script. Run with:
 * mvn -B -q test -Dtest=BridgeExample
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {

    @Test
    public void run() throws Exception {
        // MainActivity is set up before any plugin call, so the calls run with a live activity.
        Robolectric.buildActivity(MainActivity.class).setup();
        JSONObject banner = new JSONObject().put("adUnitId", "banner-1");
        AdsPlugin.preloadBannerAd(banner);
        AdsPlugin.showBannerAd(banner);
        AdsPlugin.showInterstitialAd(new JSONObject().put("adUnitId", "interstitial-1"));
        AdsPlugin.showFullVideoAd(new JSONObject().put("adUnitId", "full-video-1"));
        AdsPlugin.showRewardedVideoAd(new JSONObject().put("adUnitId", "rewarded-1"));
        // Runs the work posted to the main looper, so callbacks queued by the calls have logged
        // before the loop reads the log.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ConchJNI.TAG)) {
            System.out.println("to the script: " + item.msg);
        }
    }
}
