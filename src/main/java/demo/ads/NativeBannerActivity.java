/*
 * Runs a demo page that loads one native ad and draws it as a custom banner inside a frame
 * container. The load button requests a single ad and stores the first result in mLGNativeAd. The
 * show button then inflates the banner layout, replaces whatever the container held, and fills it
 * with the ad's title, text, image, icon and a creative button. The button's label depends on the
 * ad's interaction type, and download progress updates it through the shared downloadCallback.
 * Picking a dislike reason empties the container.
 */
package demo.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.bean.LGImage;
import com.ss.union.sdk.ad.callback.LGAppDownloadCallback;
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO;
import com.ss.union.sdk.ad.dto.LGNativeBannerAdDTO;
import com.ss.union.sdk.ad.type.LGBaseAd;
import com.ss.union.sdk.ad.type.LGNativeAd;
import com.ss.union.sdk.ad.views.LGAdDislike;
import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseAdActivity;
import demo.view.DemoTips;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerActivity extends BaseAdActivity {

    /**
     * The application context, used only to get the LayoutInflater in showAd.
     */
    private Context mContext;

    public static final String TAG = "native_banner";
    public static final String SAMPLE_CODE_ID = "945726413";

    private FrameLayout mBannerContainer;
    private View mViewLoad;
    private View mViewShow;

    /**
     * Set only by a successful load; every later load replaces it, since this page has no "already
     * loaded" guard.
     */
    private LGNativeAd mLGNativeAd;

    /**
     * Shared between setAdData, which assigns it each time a banner is drawn, and
     * downloadCallback, which rewrites its label, so callbacks always target the most recently
     * drawn button.
     */
    private Button mCreativeButton;
    /**
     * Screen width and a fixed height that together set the image size when the picture is loaded.
     */
    int width;
    int height;


    private LGAdManager mLGADManager;

    public static void go(Context context) {
        Intent intent = new Intent(context, NativeBannerActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Flags go on the window before super.onCreate, so the page can appear over the lock
        // screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        super.onCreate(savedInstanceState);
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // Fixed at 200, so the banner image is resized to height/4 = 50 pixels.
        height = 200; // 广告竖图两倍高度时可取 dm.heightPixels ，否则请根据素材调节
        mContext = this.getApplicationContext();
        mBannerContainer = this.findViewById(R.id.ad_custom_container);
        mBannerContainer.setVisibility(View.VISIBLE);
        mLGADManager = LGSDK.getAdManager();
        LGSDK.requestPermissionIfNecessary(this); // 请求权限
    }

    @Override
    protected void initContent() {
        super.initContent();
        mViewLoad = createButton(R.string.demo_load_banner_ad);
        mViewShow = createButton(R.string.demo_show_banner_ad);

        mViewShow.findViewById(R.id.divide_line).setVisibility(View.GONE);

        ll.addView(mViewLoad);
        ll.addView(mViewShow);

        mViewLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click requests again with the sample ID; a new result overwrites the stored
                // ad.
                loadBannerAd(SAMPLE_CODE_ID);
            }
        });

        mViewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing needs a loaded ad; with none, only a tip appears.
                if (mLGNativeAd == null) {
                    DemoTips.getInstance().show("请先加载广告");
                } else {
                    showAd(mLGNativeAd);
                }
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        return new DemoPageTitle(R.string.demo_banner_ad, R.string.demo_banner_ad_en);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the button reference lets download callbacks that arrive after destruction hit
        // the null checks and do nothing.
        if (mCreativeButton != null) {
            mCreativeButton = null;
        }
    }

    private void loadBannerAd(String codeId) {

        LGNativeBannerAdDTO dto = new LGNativeBannerAdDTO();
        dto.context = this;
        dto.codeID = codeId;
        // One ad per request, which matches onNativeAdLoad reading only index 0.
        dto.requestAdCount = 1;
        // Expected image size 600 by 257 pixels.
        dto.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(600,257);

        mLGADManager.loadNativeAd(dto, new LGAdManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                DemoTips.getInstance().show(concat(i,s));
            }

            @Override
            public void onNativeAdLoad(List<LGNativeAd> list) {
                // A null first entry leaves any previously loaded ad in place.
                if (list.get(0) == null) {
                    return;
                }
                mLGNativeAd = list.get(0);
                DemoTips.getInstance().show("Banner 广告加载成功");
            }
        });
    }

    private void showAd(LGNativeAd ad) {
        // get native ad view
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        int layoutId = R.layout.demo_ad_banner;
        // Inflated against the container for its layout params but not attached, so the explicit
        // addView below is the only attach.
        View adView = layoutInflater.inflate(layoutId, mBannerContainer, false);
        if (adView == null) return;
        if (mCreativeButton != null) {
            mCreativeButton = null;
        }
        // Clearing first keeps exactly one banner in the container even after repeated shows.
        mBannerContainer.removeAllViews();
        // 填充自定义广告
        mBannerContainer.addView(adView);
        // Data is bound after the view is attached, so registration works on a view already in the
        // hierarchy.
        setAdData(adView, ad);
    }

    private void setAdData(View adView, LGNativeAd ad) {
        TextView title = adView.findViewById(R.id.tv_native_ad_title);
        title.setText(ad.getTitle());

        TextView desc = adView.findViewById(R.id.tv_native_ad_desc);
        desc.setText(ad.getDescription());

        // dislike button
        ImageView dislikeButton = adView.findViewById(R.id.img_native_dislike);
        // bind dislike action to view
        bindDislikeAction(ad, dislikeButton);

        // Only the first image is used, and only when the list is non-empty and that image reports
        // itself valid; otherwise the image view keeps its layout default.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            LGImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView img = adView.findViewById(R.id.iv_native_image);
                // Disk caching is off for the banner image, and it is resized to width by
                // height/4; for a 1080-pixel-wide screen that is 1080 by 50.
                Glide.with(this).load(image.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(width,height/4)
                        .into(img);
            }
        }

        LGImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView logo = adView.findViewById(R.id.iv_native_icon);
            Glide.with(this).load(icon.getImageUrl()).into(logo);
        }

        // Download ads keep the layout's own label until downloadCallback sets one. Dial and
        // landing or browser ads get fixed labels, and any other type hides the button and shows
        // an error tip.
        mCreativeButton = adView.findViewById(R.id.btn_native_creative);
        if (ad.getInteractionType() == LGBaseAd.InteractionType.DOWNLOAD) {
            ad.setActivityForDownloadApp(this);
            mCreativeButton.setVisibility(View.VISIBLE);
            ad.setDownloadCallback(downloadCallback);
        } else if (ad.getInteractionType() == LGBaseAd.InteractionType.DIAL) {
            mCreativeButton.setVisibility(View.VISIBLE);
            mCreativeButton.setText("立即拨打");
        } else if ((ad.getInteractionType() == LGBaseAd.InteractionType.LANDING_PAGE)
                || (ad.getInteractionType() == LGBaseAd.InteractionType.BROWSER)) {
            mCreativeButton.setVisibility(View.VISIBLE);
            mCreativeButton.setText("查看详情");
        } else {
            mCreativeButton.setVisibility(View.GONE);
            DemoTips.getInstance().show("交互类型异常");
        }

        // The whole banner counts as a normal click area, while the creative button is registered
        // separately so its taps arrive as onAdCreativeClick.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCreativeButton);
        // bind view interaction
        ad.registerViewForInteraction((ViewGroup) adView, clickViews, creativeViews, dislikeButton, new LGNativeAd.AdInteractionCallback() {
            @Override
            public void onAdClicked(View view, LGNativeAd ad) {
                if (ad != null) {
                    DemoTips.getInstance().show("广告" + ad.getTitle() + "被点击");
                }
            }

            @Override
            public void onAdCreativeClick(View view, LGNativeAd ad) {
                if (ad != null) {
                    DemoTips.getInstance().show("广告" + ad.getTitle() + "被创意按钮被点击");
                }
            }

            @Override
            public void onAdShow(LGNativeAd ad) {
                if (ad != null) {
                    DemoTips.getInstance().show("广告" + ad.getTitle() + "展示");
                }
            }

        });
    }

    // Banner 广告 dislike 设置
    private void bindDislikeAction(LGNativeAd ad, View dislikeView) {
        // get dislike dialog
        final LGAdDislike adDislike = ad.getDislikeDialog(this);

        // With no dialog, the callback is skipped and tapping the dislike view below does nothing.
        if (adDislike != null) {
            adDislike.setDislikeInteractionCallback(new LGAdDislike.InteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // Any chosen reason removes the banner; a cancel leaves it shown.
                    mBannerContainer.removeAllViews();
                }

                @Override
                public void onCancel() {

                }
            });
        }

        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adDislike != null) {
                    adDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * One callback instance is reused for every download ad this page draws, and all of its
     * handlers write to the current mCreativeButton.
     */
    private final LGAppDownloadCallback downloadCallback = new LGAppDownloadCallback() {
        @Override
        public void onIdle() {
            // Each handler checks for null because the button is absent before the first banner is
            // drawn and after onDestroy.
            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // A total that is unknown or zero shows 0 percent, which avoids dividing by zero.
                // Otherwise integer math truncates: 250 of 1000 bytes gives 25.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载中 percent: 0");
                } else {
                    mCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // Same zero guard and truncating percentage as the active case, with a paused
                // label.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载暂停 percent: 0");
                } else {
                    mCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击打开");
            }
        }

        // A finished download asks the user to install, and onInstalled later switches the label
        // to open.
        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击安装");
            }
        }
    };

}
