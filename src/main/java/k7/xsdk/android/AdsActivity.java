/*
 * Builds string parameter tables for the ads plugin that AgentManger returns, then asks that
 * plugin to preload, show, hide or destroy banner, interstitial, rewarded-video and full-screen
 * ads. Two plugin result codes are sent back to the script through AdsPluginBack.emit, but only
 * after initAdsSetting has installed the callback. Banner and interstitial sizes come from the
 * default display of MainActivity's window, so MainActivity.getInstance() must already be set.
 * Separately, loadAd fetches a rewarded video straight from LGSDK's ad manager and keeps it in
 * rewardVideoAd, and showAd attaches interaction callbacks that clear it again on close.
 */
package k7.xsdk.android;

import android.graphics.Point;
import android.util.Log;
import android.view.Display;

import com.k7game.xsdk.ActionCallback;
import com.k7game.xsdk.AgentManger;
import com.k7game.xsdk.InterfaceAds;
import com.k7game.xsdk.PluginWrapper;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import demo.MainActivity;
import demo.view.DemoTips;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsActivity {
    /**
     * Created on the first getInstance call and reused after that; every static entry point in
     * AdsPlugin reaches this class through it.
     */
    public static AdsActivity _instance;
    public static AdsActivity getInstance() {
        if(_instance == null) {
            _instance = new AdsActivity();
        }
        return _instance;
    }
    private LGAdManager lgADManager;
    private LGRewardVideoAd rewardVideoAd;
    private boolean mHasShowDownloadActive = false;
    /**
     * Becomes true after the first loadAd call, so the LGSDK ad manager is fetched only once per
     * instance.
     */
    private boolean isLoadStatic = false;
    /**
     * Registers one ActionCallback with PluginWrapper. Results are only forwarded to the script
     * after this runs, so it must be called before any ad is requested.
     */
    public void initAdsSetting(){
        PluginWrapper.setCallback(new ActionCallback() {

            @Override
            public void onActionResult(Object plugin, int code, String msg) {

                // Reference comparison: only results whose plugin object is the very instance
                // AgentManger currently returns are handled, and all others are dropped.
                if(plugin == AgentManger.getInstance().getAdsPlugin()) {
                    Log.d("XSDK DEMO", "=====================>>" + msg);
                    Log.v("tag","当前回调为："+code );
                    if(code==35){ //激励视频广告播放完毕
                        Log.v("tag","激励视频广告播放完毕" );
                        JSONObject object = new JSONObject();
                        try {
                            // The value is the string "true" rather than a JSON boolean, so the
                            // script sees {"isEnded":"true"}.
                            object.put("isEnded","true");
                            AdsPluginBack.emit("RewardedVideoAd", "onClose", object);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if(code==13){//Banner加载成功,可以显示
                        Log.v("tag","Banner广告预加载成功" );
                        JSONObject object = new JSONObject();
                        try {
                            object.put("onLoaded","true");
                            AdsPluginBack.emit("BannerAd", "onLoad", object);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }
    /**
     * Uses the same parameters as showBannerAd but calls preloadAds instead of showAds, both with
     * type 2. Success comes back as code 13 through the callback from initAdsSetting.
     */
    public void preloadBannerAd(String adCode,String height){
        Log.v("tag","preloadBannerAdIng" );
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("BannerAdCode", adCode);//广告位id
        params.put("BannerAdsCount", "1");//广告个数
        params.put("Position", "1");//广告位置
        Display display = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        // The width is the full display width in pixels, so on a 1080x1920 display BannerAdsWidth
        // is "1080". The height is passed through unchanged, and AdsPlugin always passes "200".
        params.put("BannerAdsWidth", String.valueOf(pt.x));
        params.put("BannerAdsHeight",height);//广告高度
        params.put("BannerAdsIntervalTime", "30");//轮询间隔时间
        adsPlugin.preloadAds(2,params);
    }
    /**
     * Builds the same table as preloadBannerAd, so a banner can be shown without being preloaded
     * first.
     */
    public void showBannerAd(String adCode,String height) {
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("BannerAdCode", adCode);//广告位id
        params.put("BannerAdsCount", "1");//广告个数
        params.put("Position", "1");//广告位置
        Display display = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        params.put("BannerAdsWidth", String.valueOf(pt.x));
        params.put("BannerAdsHeight",height);//广告高度
        params.put("BannerAdsIntervalTime", "30");//轮询间隔时间
        adsPlugin.showAds(2,params);
    }
    public void createInsertAd(String adCode){
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("InteractionAdCode", adCode);//标识广告位id
        params.put("InteractionAdsCount", "1");//广告个数
        params.put("Position", "0");//广告位置
        Display display = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        // On a 1080x1920 display this gives a width of "980" and a height of "960". Integer
        // division rounds an odd height down, so 1921 also gives 960.
        params.put("InteractionAdsWidth", String.valueOf(pt.x-100));//广告宽度
        params.put("InteractionAdsHeight", String.valueOf(pt.y/2)); //广告高度
        params.put("InteractionAdsIntervalTime", "30");//轮询间隔时间
        adsPlugin.showAds(3,params);
    }
    /**
     * Only the placement id varies. Reward name, amount, user id and orientation are fixed
     * strings, and the request is sent as type 7.
     */
    public void createRewardedVideo(String adCode){
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("RewardVideoAdCode",adCode);//标识广告位id
        params.put("RewardName", "Gold Coin");   //激励名称
        params.put("RewardAmount", "1");  //数量
        params.put("UserID", "12312"); //用户id
        params.put("Orientation", "1");       //横竖屏
        adsPlugin.showAds(7,params);
    }
    /**
     * Fetches the manager once, then starts an asynchronous load. When the load succeeds, the ad
     * is stored and showAd(true) attaches its callbacks. On error the code is only logged and
     * rewardVideoAd keeps its earlier value.
     */
    private void loadAd(String codeID, int videoPlayOrientation) {
        if (!isLoadStatic){
            isLoadStatic = true;
            lgADManager = LGSDK.getAdManager();
        }
        boolean isExpressAd = true;
        LGRewardVideoAdDTO videoAdDTO = new LGRewardVideoAdDTO();
        videoAdDTO.context = MainActivity.getInstance();
        videoAdDTO.codeID = codeID;
        videoAdDTO.userID = "user123";
        // The expected image size is fixed at 1080x1920 whatever the real display size is.
        videoAdDTO.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080,1920);
        videoAdDTO.rewardName = "金币";
        videoAdDTO.rewardAmount = 3;
        videoAdDTO.videoPlayOrientation = videoPlayOrientation;
        videoAdDTO.isExpressAd = isExpressAd;
        lgADManager.loadRewardVideoAd(videoAdDTO, new LGAdManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("Tag","code:"+code+",message:"+message);

            }

            @Override
            public void onRewardVideoAdLoad(LGRewardVideoAd ad) {
                Log.e("Tag","onRewardVideoAdLoad");
                DemoTips.getInstance().show("onRewardVideoAdLoad");
                // Replaces any ad stored earlier without checking it.
                rewardVideoAd = ad;
                showAd(true);
            }
        });
    }
    /**
     * When no ad is stored it shows a tip asking for the ad to be loaded first and returns.
     * Otherwise it only sets the interaction callback.
     */
    private void showAd(boolean isShow) {
        if (rewardVideoAd == null){
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        rewardVideoAd.setInteractionCallback(new LGRewardVideoAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                Log.e("Tag","rewardVideoAd show");
                DemoTips.getInstance().show("rewardVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e("Tag","rewardVideoAd bar click");
                DemoTips.getInstance().show("rewardVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.e("Tag","rewardVideoAd close");
                DemoTips.getInstance().show("rewardVideoAd close");
                // Clearing the field here makes a later showAd call stop at the null check until a
                // new ad is loaded.
                rewardVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                Log.e("Tag","rewardVideoAd complete");
                DemoTips.getInstance().show("rewardVideoAd complete");
            }

            @Override
            public void onVideoError() {
                Log.e("Tag","rewardVideoAd error");
                DemoTips.getInstance().show("rewardVideoAd error");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                Log.e("Tag","verify:"+rewardVerify+" amount:"+rewardAmount+" name:"+rewardName);
                DemoTips.getInstance().show("verify:"+rewardVerify+" amount:"+rewardAmount+" name:"+rewardName);
            }

            @Override
            public void onSkippedVideo() {
                Log.e("Tag","onSkippedVideo");
                DemoTips.getInstance().show("onSkippedVideo");
            }
        });
    }
    /**
     * Passes no placement id, so the plugin decides which ads are destroyed.
     */
    public void destoryBannerAd() {
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        adsPlugin.destroyAds();
    }
    public void hideBannerAd() {
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        adsPlugin.hideAds();
    }
    /**
     * The full-screen video is requested as type 8 with orientation fixed at "1", and no preload
     * step comes first.
     */
    public void createFullVideoAd(String adCode){
        InterfaceAds adsPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FullScreenVideoAdCode", adCode);//标识广告ID
        params.put("Orientation", "1");       //横竖屏
        adsPlugin.showAds(8,params);

    }

}
