/*
 * Runs a demo page that loads and then shows one full-screen video ad through the ad SDK's
 * manager, in a plain or an express variant chosen by the launching intent. onCreate reads that
 * flag and picks the code IDs, and initContent adds four buttons: two load buttons and two show
 * buttons. A load hands the ad unit ID and orientation to loadAd, whose listener stores the loaded
 * ad in fullScreenVideoAd. showAd attaches playback and download callbacks before displaying it,
 * and closing the ad clears the field so a new load is allowed.
 */
package demo.ads;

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
import com.ss.union.sdk.ad.dto.LGFullScreenVideoAdDTO;
import com.ss.union.sdk.ad.type.LGFullScreenVideoAd;
import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseAdActivity;
import demo.view.DemoTips;

public class FullScreenActivity extends BaseAdActivity {

    /**
     * The plain page's IDs. onCreate picks the express ones for this page opening when it is
     * opened for express ads.
     */
    public static String SAMPLE_CODE_ID_HORIZONTAL = "945251037";
    public static String SAMPLE_CODE_ID_VERTICAL = "945251038";
    /**
     * Per-instance copies of the IDs, so switching to express IDs in onCreate leaves the static
     * defaults unchanged for later openings of the page.
     */
    private String mCodeIdHorizontal = SAMPLE_CODE_ID_HORIZONTAL;
    private String mCodeIdVertical = SAMPLE_CODE_ID_VERTICAL;

    /**
     * Copied from the intent extra in onCreate and passed into every load request, so express and
     * plain requests never mix on one page opening.
     */
    private boolean isExpressAd;
    private View mViewLoadFullScreenAdHor;
    private View mViewLoadFullScreenAdVertical;
    private View mViewShow;
    private View mViewShowWithScene;

    private LGAdManager lgAdManager;
    /**
     * At most one loaded ad is held: non-null means loaded and not yet closed. Load buttons refuse
     * to load while it is set, and showAd refuses to run while it is null.
     */
    private LGFullScreenVideoAd fullScreenVideoAd;

    /**
     * Limits the "downloading" tip to once per download run; onIdle clears it so a later run shows
     * the tip again.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * The boolean travels under the "key_is_express" extra, which both onCreate and getPageTitle
     * read back, with false as the default when it is absent.
     */
    public static void go(Context context, boolean isExpressAd) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra("key_is_express", isExpressAd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lgAdManager = LGSDK.getAdManager();
        LGSDK.requestPermissionIfNecessary(this);
        isExpressAd = getIntent().getBooleanExtra("key_is_express", false);

        // Must run before any load click, because the load buttons read the IDs at click time.
        if (isExpressAd) {
            mCodeIdHorizontal = "945195325";
            mCodeIdVertical = "945195321";
        }
    }

    @Override
    protected void initContent() {
        super.initContent();
        mViewLoadFullScreenAdHor = createButton(R.string.demo_load_fullscreen_ad_horizontal);
        mViewLoadFullScreenAdVertical = createButton(R.string.demo_load_fullscreen_ad_vertical);
        mViewShow = createButton(R.string.demo_show_fullscreen_ad);
        mViewShowWithScene = createButton(R.string.demo_show_fullscreen_ad_with_scene);

        mViewShowWithScene.findViewById(R.id.divide_line).setVisibility(View.GONE);
        ll.addView(mViewLoadFullScreenAdHor);
        ll.addView(mViewLoadFullScreenAdVertical);
        ll.addView(mViewShow);
        ll.addView(mViewShowWithScene);
        mViewLoadFullScreenAdHor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second load is blocked while an ad is still held; the user must show and close
                // it first, because only onAdClose resets the field.
                if (fullScreenVideoAd != null) {
                    DemoTips.getInstance().show("广告已经加载");
                } else {
                    // Orientation 2 is horizontal and 1 vertical.
                    loadAd(mCodeIdHorizontal, 2);
                }
            }
        });
        mViewLoadFullScreenAdVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenVideoAd != null) {
                    DemoTips.getInstance().show("广告已经加载");
                } else {
                    // Same guard as the horizontal button, but with the vertical ID and
                    // orientation 1.
                    loadAd(mCodeIdVertical, 1);
                }
            }
        });
        mViewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain show, with no scene argument.
                showAd(false);
            }
        });
        mViewShowWithScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show tagged with the game gift bonus scene constant.
                showAd(true);
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        // Reads the extra directly instead of the field, so the title does not depend on whether
        // onCreate has assigned isExpressAd yet.
        boolean isExpressAd = getIntent().getBooleanExtra("key_is_express", false);
        if (isExpressAd) {
            return new DemoPageTitle(R.string.demo_express_fullscreen_ad, R.string.demo_express_fullscreen_ad_en);
        } else {
            return new DemoPageTitle(R.string.demo_fullscreen_ad, R.string.demo_fullscreen_ad_en);
        }
    }

    /**
     * Builds the request DTO from the arguments plus the page's express flag and fires an
     * asynchronous load. Only the success callback stores the ad, so on error the field stays null
     * and either load button can retry.
     */
    private void loadAd(String codeId, int videoPlayOrientation) {
        LGFullScreenVideoAdDTO dto = new LGFullScreenVideoAdDTO();
        dto.context = this;
        dto.codeID = codeId;
        // Asks for 1080 by 1920 pixels as the expected image size for every request, whatever the
        // orientation.
        dto.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080, 1920);
        dto.videoPlayOrientation = videoPlayOrientation;  // TTAdConstant.HORIZONTAL：横屏。 TTAdConstant.VERTICAL：竖屏
        dto.isExpressAd = isExpressAd;

        lgAdManager.loadFullScreenVideoAd(dto, new LGAdManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.e("BaseAdActivity", "onError: code:" + errorCode + ",message:" + errorMessage);
                DemoTips.getInstance().show("onError: code:" + errorCode + ",message:" + errorMessage);
            }

            @Override
            public void onFullScreenVideoAdLoad(LGFullScreenVideoAd ad) {
                Log.e("BaseAdActivity", "onFullScreenAdLoad");
                DemoTips.getInstance().show("onFullScreenAdLoad");
                // The outer class reference is needed here because plain this would be the
                // anonymous listener.
                FullScreenActivity.this.fullScreenVideoAd = ad;
            }
        });
    }

    /**
     * Callbacks are set again on every show, replacing any from an earlier call on the same ad.
     */
    private void showAd(boolean showWithScene) {
        if (fullScreenVideoAd == null) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }

        fullScreenVideoAd.setInteractionCallback(new LGFullScreenVideoAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                Log.e("BaseAdActivity", "FullVideoAd show");
                DemoTips.getInstance().show("FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e("BaseAdActivity", "FullVideoAd bar click");
                DemoTips.getInstance().show("FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.e("BaseAdActivity", "FullVideoAd close");
                DemoTips.getInstance().show("FullVideoAd close");
                // Clearing the field here is what re-enables the load buttons once the ad has been
                // watched.
                fullScreenVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                Log.e("BaseAdActivity", "FullVideoAd complete");
                DemoTips.getInstance().show("FullVideoAd complete");

            }

            @Override
            public void onSkippedVideo() {
                Log.e("BaseAdActivity", "FullVideoAd skipped");
                DemoTips.getInstance().show("FullVideoAd skipped");
            }
        });
        // Download events apply when the ad leads to an app download. The handlers only log and
        // show tips, except that onIdle and onDownloadActive toggle mHasShowDownloadActive.
        fullScreenVideoAd.setDownloadCallback(new LGAppDownloadCallback() {
            @Override
            public void onIdle() {
                Log.e("BaseAdActivity", "onIdle");
                mHasShowDownloadActive = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Download progress may be reported many times, so the flag keeps repeated
                // callbacks from stacking tips.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e("BaseAdActivity", "onDownloadActive");
                    DemoTips.getInstance().show("下载中，点击下载区域暂停");
                }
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
                Log.e("BaseAdActivity", "onDownloadFinished,filename:" + fileName + ",appName:" + appName);
                DemoTips.getInstance().show("下载完成，点击下载区域重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("BaseAdActivity", "onInstalled,filename:" + fileName + ",appName:" + appName);
                DemoTips.getInstance().show("安装完成，点击下载区域打开");
            }
        });
        // Both branches show with this activity; the scene variant also passes a null final
        // argument.
        if (showWithScene) {
            fullScreenVideoAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        } else {
            fullScreenVideoAd.showFullScreenVideoAd(this);
        }
    }
}
