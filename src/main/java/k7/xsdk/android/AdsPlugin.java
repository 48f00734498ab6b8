/*
 * Gives the script static entry points that take its JSON arguments and forward them to the
 * AdsActivity singleton or to RewardVideoActivity's static loader. Each show method only calls the
 * matching create method, so showing an interstitial, rewarded video or full-screen video requests
 * it again with the same adUnitId. If adUnitId is missing, the JSONException is caught and printed
 * and nothing is requested. The rewarded-video path instead falls back to a fixed id. The instance
 * methods keep their own cached rewarded ad: loadAd reuses it when one is present, and onAdClose
 * clears it.
 */
package k7.xsdk.android;

import android.util.Log;
import android.view.View;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import demo.MainActivity;
import demo.ads.RewardVideoActivity;
import demo.view.DemoTips;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsPlugin {
    /**
     * Lazily created on the first getInstance call. None of the static entry points in this class
     * use it.
     */
    public static AdsPlugin _instance;
    public static AdsPlugin getInstance() {
        if(_instance == null) {
            _instance = new AdsPlugin();
        }
        return _instance;
    }
    private LGAdManager lgADManager;
    private LGRewardVideoAd rewardVideoAd;
    private boolean isExpressAd;
    private View mViewLoadRewardScreenAdVertical;
    private View mViewLoadRewardScreenAdHor;
    private View mViewShowWithScene;
    private View mViewShow;
    private boolean mHasShowDownloadActive = false;
    private boolean isLoadStatic = false;

    /**
     * Uses the script's adUnitId (a fixed placement id when it gives none) and orientation value 2,
     * and loads through RewardVideoActivity's static loader.
     */
    public static void createRewardedVideoAd(JSONObject jsonObject) {
        String str_placementId = jsonObject.optString("adUnitId", "945726410");
        RewardVideoActivity.loadAdStatic(str_placementId,2);
    }
    public static void createFullVideoAd(JSONObject jsonObject) {
        try {
            Log.v("tag","createFullVideoAd");
            // getString throws if adUnitId is absent or null. The catch below then prints the
            // trace and returns without requesting an ad.
            String str_placementId = jsonObject.getString("adUnitId");
            AdsActivity.getInstance().createFullVideoAd(str_placementId);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void createInterstitialAd(JSONObject jsonObject) {
        try {
            Log.v("tag","createInterstitialAd");
            String str_placementId = jsonObject.getString("adUnitId");
            AdsActivity.getInstance().createInsertAd(str_placementId);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void preloadBannerAd(JSONObject jsonObject){
        try {
            String str_placementId = jsonObject.getString("adUnitId");
            Log.v("tag","preloadBannerAd");
            // The banner height is always "200", whatever the script passes.
            AdsActivity.getInstance().preloadBannerAd(str_placementId,"200");
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public static void showBannerAd(JSONObject jsonObject) {
        try {
            String str_placementId = jsonObject.getString("adUnitId");
            Log.v("tag","showBannerAd");
            AdsActivity.getInstance().showBannerAd(str_placementId,"200");
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * AdsActivity.hideBannerAd takes no placement id, so nothing is read from jsonObject.
     */
    public static void hideBannerAd(JSONObject jsonObject) {
        Log.v("tag","hideBannerAd");
        AdsActivity.getInstance().hideBannerAd();
    }
    public static void showInterstitialAd(JSONObject jsonObject) {
        Log.v("tag","showInterstitialAd");
        // There is no separate cached interstitial. Each show call goes through
        // createInterstitialAd and sends a fresh showAds request.
        AdsPlugin.createInterstitialAd(jsonObject);
    }
    public static void showRewardedVideoAd(JSONObject jsonObject) {
        Log.v("tag","showRewardedVideoAd");
        // Each call starts a new load through RewardVideoActivity.loadAdStatic rather than reusing
        // an ad loaded earlier.
        AdsPlugin.createRewardedVideoAd(jsonObject);
    }
    public static void showFullVideoAd(JSONObject jsonObject) {
        Log.v("tag","showFullVideoAd");
        AdsPlugin.createFullVideoAd(jsonObject);
    }
    
    /**
     * Loading and attaching callbacks are split across calls. The first call loads and stores the
     * ad. The next call finds it, attaches callbacks through showAd and returns without loading.
     * After onAdClose clears the field, the call after that loads again.
     */
    private void loadAd(String codeID, int videoPlayOrientation) {
        if (!isLoadStatic){
            isLoadStatic = true;
            lgADManager = LGSDK.getAdManager();
        }
        if (rewardVideoAd != null) {
            showAd(true);
            return;
        }
        LGRewardVideoAdDTO videoAdDTO = new LGRewardVideoAdDTO();
        videoAdDTO.context = MainActivity.getInstance();
        videoAdDTO.codeID = codeID;
        videoAdDTO.userID = "user123";
        videoAdDTO.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080,1920);
        videoAdDTO.rewardName = "金币";
        videoAdDTO.rewardAmount = 3;
        videoAdDTO.videoPlayOrientation = videoPlayOrientation;
        videoAdDTO.isExpressAd = true;
        // A failed load is only logged. rewardVideoAd stays null, so the next loadAd call tries
        // again.
        lgADManager.loadRewardVideoAd(videoAdDTO, new LGAdManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("Tag","code:"+code+",message:"+message);
            }

            @Override
            public void onRewardVideoAdLoad(LGRewardVideoAd ad) {
                Log.e("Tag","onRewardVideoAdLoad");
                DemoTips.getInstance().show("onRewardVideoAdLoad");
                // Unlike the AdsActivity version, success only stores the ad and attaches no
                // callbacks until loadAd runs again.
                rewardVideoAd = ad;
            }
        });
    }
    /**
     * Stops at a tip when no ad is stored. Otherwise it sets the interaction callback, replacing
     * any earlier one on that ad.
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
                // Clearing the field here sends the next loadAd call back into a fresh load
                // instead of the cached-ad branch.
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
}
