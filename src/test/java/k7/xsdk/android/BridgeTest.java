/*
 * Robolectric tests of the path from AdsPlugin's and AdsActivity's ad calls to two observable
 * outputs. One is the demo's result messages, read from the "XSDK DEMO" log tag by pluginResults.
 * The other is the strings sent to the game script, read from the ConchJNI.TAG log by scripts.
 * Each test makes its calls, runs idle(), then compares both lists with the exact expected text.
 */
package k7.xsdk.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.ss.union.sdk.ad.LGAdManager;

import demo.AppTestBase;

import layaair.game.browser.ConchJNI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BridgeTest extends AppTestBase {
    /**
     * The script string form: platformClass.<ad type>.on with the event name and the result JSON
     * inside single quotes.
     */
    private static final String BANNER_LOADED = "platformClass.BannerAd.on({eventName:'onLoad', res:'{\"onLoaded\":\"true\"}'})";
    private static final String REWARD_ENDED = "platformClass.RewardedVideoAd.on({eventName:'onClose', res:'{\"isEnded\":\"true\"}'})";

    @Test
    public void bannerLoadReachesTheScriptAndHideTheAdsPlugin() throws Exception {
        AdsPlugin.preloadBannerAd(unit("banner-1"));
        AdsPlugin.showBannerAd(unit("banner-1"));
        AdsPlugin.hideBannerAd(unit("banner-1"));
        AdsPlugin.preloadBannerAd(new JSONObject());
        idle();
        // Preload and show each give a "loaded" result and a BANNER_LOADED script. Hide gives only
        // a result. A preload without an adUnitId gives nothing in either log.
        assertEquals(asList("banner banner-1 loaded", "banner banner-1 loaded", "banner banner-1 hidden"), pluginResults());
        assertEquals(asList(BANNER_LOADED, BANNER_LOADED), scripts());
    }

    @Test
    public void interstitialIsSizedFromTheDisplay() throws Exception {
        AdsPlugin.createInterstitialAd(unit("inter-1"));
        idle();
        Point size = new Point();
        main.getWindowManager().getDefaultDisplay().getSize(size);
        // The interstitial is sized from the display: width minus 100 by half the height. For
        // example, a 480x800 display gives "380x400".
        assertEquals(asList("interstitial inter-1 shown at " + (size.x - 100) + "x" + size.y / 2), pluginResults());
    }

    @Test
    public void fullVideoReachesTheAdsPluginAsAFullVideo() throws Exception {
        AdsPlugin.createFullVideoAd(unit("full-1"));
        AdsPlugin.showFullVideoAd(unit("full-2"));
        idle();
        // A create with full-1 and a show with full-2 each play a full-screen video to its end.
        assertEquals(asList("full-screen video full-1 played to its end", "full-screen video full-2 played to its end"),
                pluginResults());
    }

    @Test
    public void rewardedVideoTellsTheScriptItEnded() throws Exception {
        AdsPlugin.createRewardedVideoAd(unit("reward-1"));
        idle();
        assertEquals(asList(REWARD_ENDED), scripts());
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag(LGAdManager.TAG);
        // Only the last line under LGAdManager.TAG is checked, and only its prefix, which carries
        // the unit id.
        assertTrue(loads.get(loads.size() - 1).msg.startsWith("load reward video reward-1 "));
    }

    @Test
    public void directCallsReachTheAdsPluginAndItsRewardTheScript() {
        AdsActivity.getInstance().createRewardedVideo("reward-2");
        AdsActivity.getInstance().destoryBannerAd();
        idle();
        // Only the first result is checked, which comes from the rewarded video. The banner
        // destroy call must add no script string.
        assertEquals("reward video reward-2 played to its end, reward 1 Gold Coin", pluginResults().get(0));
        assertEquals(asList(REWARD_ENDED), scripts());
    }

    @Test
    public void quotesAndBackslashesInAResultStayInTheScriptsString() throws Exception {
        AdsPluginBack.emit("BannerAd", "onError", new JSONObject().put("msg", "it's \"x\""));
        // Inside the single-quoted script string, each ' becomes \' and each backslash is doubled.
        // So JSON {"msg":"it's \"x\""} appears as {"msg":"it\'s \\"x\\""}.
        assertEquals(asList("platformClass.BannerAd.on({eventName:'onError', res:'{\"msg\":\"it\\'s \\\\\"x\\\\\"\"}'})"),
                scripts());
    }

    private static JSONObject unit(String adUnitId) throws Exception {
        return new JSONObject().put("adUnitId", adUnitId);
    }

    private static List<String> pluginResults() {
        List<String> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XSDK DEMO")) {
            // Removes the arrow marker the demo puts in front of each result, leaving only the
            // message text.
            results.add(item.msg.replace("=====================>>", ""));
        }
        return results;
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ConchJNI.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
