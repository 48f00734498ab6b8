/*
 * Demo page for rewarded video ads with two load-and-show paths through LGSDK's ad manager. The
 * static path, used by the page's buttons and public as loadAdStatic and showAdStatic, keeps its
 * manager, ad and host activity in static fields, loads with the main activity as context, shows
 * on it as soon as the ad loads, and on video completion emits an onClose event through
 * AdsPluginBack. The instance path, loadAd and showAd, keeps its ad in instance fields, shows on
 * this page and also reports download progress. Each path clears its ad in onAdClose.
 */
package demo.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.callback.LGAppDownloadCallback;
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;
import com.yidong.jzzc.android.ohayoo.R;

import demo.MainActivity;
import demo.base.BaseAdActivity;
import demo.view.DemoTips;

import k7.xsdk.android.AdsPluginBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频Demo示例代码
 */

public class RewardVideoActivity extends BaseAdActivity {

    /**
     * Instance-path manager, fetched on the first loadAd and kept afterwards.
     */
    private LGAdManager lgADManager;
    /**
     * Set by a successful loadAd and cleared when that ad closes; showAd shows a tip instead while
     * it is null.
     */
    private LGRewardVideoAd rewardVideoAd;
    /**
     * Limits the instance path's in-progress download tip to one per download; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Copied from the launch extra in onCreate and sent as isExpressAd on every static load.
     */
    private static boolean isExpressAdStatic;
    /**
     * Set by the first loadAdStatic, which runs its setup step only then. loadAd sets up its own
     * manager.
     */
    private static boolean isLoadStatic;
    /**
     * Set by init on the first static load; only the static path uses it.
     */
    private static LGAdManager lgADManagerStatic;
    /**
     * The main activity the static ad is shown on, taken again by every showAdStatic so that a
     * recreated main activity is used.
     */
    private static Activity mainActivity;
    /**
     * Shared by all instances of the page: set when a static load succeeds and cleared in
     * onAdClose, and both load buttons refuse while it is set.
     */
    private static LGRewardVideoAd rewardVideoAdStatic;

    private View mViewLoadRewardScreenAdHor;
    private View mViewLoadRewardScreenAdVertical;
    private View mViewShow;
    private View mViewShowWithScene;
    private boolean isExpressAd;
    public static RewardVideoActivity _instance;
    /**
     * Both load buttons pass these ids; they differ only in the orientation argument, 2 from the
     * horizontal button and 1 from the vertical one.
     */
    public static String SAMPLE_CODE_ID_HORIZONTAL = "945726410";
    public static String SAMPLE_CODE_ID_VERTICAL = "945726410";

    /**
     * The page the system created last, or null while none is open.
     */
    public static RewardVideoActivity getInstance() {
        return _instance;
    }

    public static void go(Context context, boolean isExpressAd) {
        Intent intent = new Intent(context, RewardVideoActivity.class);
        // onCreate reads this extra for the static loads; getPageTitle picks the express or the
        // regular title with it.
        intent.putExtra("key_is_express", isExpressAd);
        context.startActivity(intent);
    }

    protected static void init() {
        mainActivity = MainActivity.getInstance();
        lgADManagerStatic = LGSDK.getAdManager();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this page for getInstance and copies the express flag into the static field that
        // static loads read.
        _instance = this;
        isExpressAdStatic = getIntent().getBooleanExtra("key_is_express", false);
    }

    @Override
    protected void initContent() {
        super.initContent();
        mViewLoadRewardScreenAdHor = createButton(R.string.demo_load_reward_ad_horizontal);
        mViewLoadRewardScreenAdVertical = createButton(R.string.demo_load_reward_ad_vertical);
        mViewShow = createButton(R.string.demo_show_fullscreen_ad);
        mViewShowWithScene = createButton(R.string.demo_show_fullscreen_ad_with_scene);
        mViewShowWithScene.findViewById(R.id.divide_line).setVisibility(View.GONE);
        ll.addView(mViewLoadRewardScreenAdHor);
        ll.addView(mViewLoadRewardScreenAdVertical);
        ll.addView(mViewShow);
        ll.addView(mViewShowWithScene);
        mViewLoadRewardScreenAdHor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this check, a new static load would overwrite rewardVideoAdStatic with a
                // fresh ad.
                if (rewardVideoAdStatic != null) {
                    DemoTips.getInstance().show("广告已经加载");
                    return;
                }
                loadAdStatic(SAMPLE_CODE_ID_HORIZONTAL, 2);
            }
        });
        mViewLoadRewardScreenAdVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardVideoAdStatic != null) {
                    DemoTips.getInstance().show("广告已经加载");
                    return;
                }
                loadAdStatic(SAMPLE_CODE_ID_VERTICAL, 1);
            }
        });
        mViewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the instance ad first and then the static one, both without a scene; each
                // call shows the load-first tip when its own ad is null.
                showAd(false);
                showAdStatic(false);
            }
        });
        mViewShowWithScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the static ad tagged with the custom scene scenes_test.
                showAdStatic(true);
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        if (getIntent().getBooleanExtra("key_is_express", false)) {
            return new DemoPageTitle(R.string.demo_express_reward_ad, R.string.demo_express_reward_ad_en);
        } else {
            return new DemoPageTitle(R.string.demo_reward_ad, R.string.demo_reward_ad_en);
        }
    }

    /**
     * Static load with a code id and orientation: the main activity is the request context, and a
     * successful load shows the ad at once with the custom scene. Errors are only logged, with no
     * tip.
     */
    public static void loadAdStatic(String codeID, int videoPlayOrientation) {
        // init runs only on the first call; later calls reuse lgADManagerStatic and the main
        // activity it stored.
        if (!isLoadStatic) {
            isLoadStatic = true;
            init();
        }
        LGRewardVideoAdDTO adInfo = new LGRewardVideoAdDTO();
        adInfo.context = MainActivity.getInstance();
        adInfo.codeID = codeID;
        // Every load sends the same fixed user id and a 1080x1920 expected image size.
        adInfo.userID = "user123";
        adInfo.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080, 1920);
        adInfo.rewardName = "金币"; //奖励的名称
        adInfo.rewardAmount = 3; //奖励的数量
        adInfo.videoPlayOrientation = videoPlayOrientation;
        // The static path requests the kind of ad the page was last opened with.
        adInfo.isExpressAd = isExpressAdStatic;

        lgADManagerStatic.loadRewardVideoAd(adInfo, new LGAdManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BaseAdActivity", "code:" + code + ",message:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(LGRewardVideoAd ad) {
                Log.e("BaseAdActivity", "onRewardVideoAdLoad");
                DemoTips.getInstance().show("onRewardVideoAdLoad");
                // The ad is stored before showAdStatic runs because showAdStatic reads it from the
                // static field and returns early when it is null.
                rewardVideoAdStatic = ad;
                showAdStatic(true);
            }
        });
    }

    /**
     * Takes the main activity again, attaches a new interaction callback and shows the ad on the
     * main activity. The ad is not cleared here but only in onAdClose, so calling this again
     * before close works on the same ad.
     */
    public static void showAdStatic(boolean userScene) {
        if (rewardVideoAdStatic == null) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        mainActivity = MainActivity.getInstance();
        rewardVideoAdStatic.setInteractionCallback(new LGRewardVideoAd.InteractionCallback() {

            @Override
            public void onAdShow() {
                Log.e("BaseAdActivity", "rewardVideoAd show");
                DemoTips.getInstance().show("rewardVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e("BaseAdActivity", "rewardVideoAd bar click");
                DemoTips.getInstance().show("rewardVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.e("BaseAdActivity", "rewardVideoAd close");
                DemoTips.getInstance().show("rewardVideoAd close");
                // Clearing the static ad lets both load buttons request a new one.
                rewardVideoAdStatic = null;
            }

            @Override
            public void onVideoComplete() {
                Log.e("BaseAdActivity", "rewardVideoAd complete");
                // Completion is reported to AdsPluginBack, not as a tip: a RewardedVideoAd onClose
                // event whose isEnded field holds the string true. A JSONException from put is
                // only printed.
                JSONObject response = new JSONObject();

                try {
                    response.put("isEnded", "true");

                    AdsPluginBack.emit("RewardedVideoAd", "onClose", response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoError() {
                Log.e("BaseAdActivity", "rewardVideoAd error");
                DemoTips.getInstance().show("rewardVideoAd error");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                Log.e("BaseAdActivity", "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName);
                DemoTips.getInstance().show("verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName);
            }

            @Override
            public void onSkippedVideo() {
                Log.e("BaseAdActivity", "onSkippedVideo");
                DemoTips.getInstance().show("onSkippedVideo");
            }
        });

        // With userScene, the show is tagged with CUSTOMIZE_SCENES and the scene name scenes_test;
        // otherwise it is shown without a scene.
        if (userScene) {
            rewardVideoAdStatic.showRewardVideoAd(mainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test");
        } else {
            rewardVideoAdStatic.showRewardVideoAd(mainActivity);
        }
    }

    /**
     * Instance counterpart of loadAdStatic with the same request fields, but it takes this page's
     * isExpressAd, shows load errors as a tip and, on success, shows the ad on this page right
     * away with the custom scene.
     */
    public void loadAd(String codeID, int videoPlayOrientation) {
        if (lgADManager == null) {
            lgADManager = LGSDK.getAdManager();
        }
        LGRewardVideoAdDTO adInfo = new LGRewardVideoAdDTO();
        adInfo.context = MainActivity.getInstance();
        adInfo.codeID = codeID;
        adInfo.userID = "user123";
        adInfo.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080, 1920);
        adInfo.rewardName = "金币"; //奖励的名称
        adInfo.rewardAmount = 3; //奖励的数量
        adInfo.videoPlayOrientation = videoPlayOrientation;
        // Uses the instance flag, not the launch extra copied into isExpressAdStatic.
        adInfo.isExpressAd = isExpressAd;

        lgADManager.loadRewardVideoAd(adInfo, new LGAdManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BaseAdActivity", "code:" + code + ",message:" + message);
                DemoTips.getInstance().show(concat(code, message));
            }

            @Override
            public void onRewardVideoAdLoad(LGRewardVideoAd ad) {
                Log.e("BaseAdActivity", "onRewardVideoAdLoad");
                DemoTips.getInstance().show("onRewardVideoAdLoad");
                rewardVideoAd = ad;
                showAd(true);
            }

        });
    }

    /**
     * Shows on this page rather than on the main activity, and sets both an interaction callback
     * and a download callback again on every call.
     */
    public void showAd(boolean userScene) {
        if (rewardVideoAd == null) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        rewardVideoAd.setInteractionCallback(new LGRewardVideoAd.InteractionCallback() {

            @Override
            public void onAdShow() {
                Log.e("BaseAdActivity", "rewardVideoAd show");
                DemoTips.getInstance().show("rewardVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e("BaseAdActivity", "rewardVideoAd bar click");
                DemoTips.getInstance().show("rewardVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.e("BaseAdActivity", "rewardVideoAd close");
                DemoTips.getInstance().show("rewardVideoAd close");
                // Cleared on close, so a later showAd shows the load-first tip.
                rewardVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                // Unlike the static path, completion here only logs and shows a tip; nothing is
                // sent to AdsPluginBack.
                Log.e("BaseAdActivity", "rewardVideoAd complete");
                DemoTips.getInstance().show("rewardVideoAd complete");
            }

            @Override
            public void onVideoError() {
                Log.e("BaseAdActivity", "rewardVideoAd error");
                DemoTips.getInstance().show("rewardVideoAd error");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                Log.e("BaseAdActivity", "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName);
                DemoTips.getInstance().show("verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName);
            }

            @Override
            public void onSkippedVideo() {
                Log.e("BaseAdActivity", "onSkippedVideo");
                DemoTips.getInstance().show("onSkippedVideo");
            }
        });
        rewardVideoAd.setDownloadCallback(new LGAppDownloadCallback() {

            @Override
            public void onIdle() {
                // Resetting on idle lets the in-progress tip show once more for the next download;
                // the flag is an instance field shared by every download callback this page sets.
                mHasShowDownloadActive = false;
                Log.e("BaseAdActivity", "onIdle");
                DemoTips.getInstance().show("onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // After the first active callback since idle, later progress updates return here
                // without a tip.
                if (mHasShowDownloadActive) {
                    return;
                }
                mHasShowDownloadActive = true;
                Log.e("BaseAdActivity", "onDownloadActive");
                DemoTips.getInstance().show("下载中，点击下载区域暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("BaseAdActivity", "onDownloadPaused");
                DemoTips.getInstance().show("下载暂停，点击下载区域继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("BaseAdActivity", "onDownloadFailed");
                DemoTips.getInstance().show("下载失败，点击下载区域重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("BaseAdActivity", "onDownloadFinished");
                DemoTips.getInstance().show("下载完成，点击下载区域重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("BaseAdActivity", "onInstalled");
                DemoTips.getInstance().show("安装完成，点击下载区域打开");
            }
        });
        // Same scene choice as the static path, with this page as the host activity.
        if (userScene) {
            rewardVideoAd.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        } else {
            rewardVideoAd.showRewardVideoAd(RewardVideoActivity.this);
        }
    }
}
