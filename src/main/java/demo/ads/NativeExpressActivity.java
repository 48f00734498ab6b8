/*
 * Demo page that loads one express native ad through the LGSDK ad manager and shows it in a
 * container on demand. The load button builds an AdSlot, keeps the first returned ad in
 * mNativeExpressAd and renders it right away. The show button inflates a layout into mAdContainer,
 * puts the ad's view into it, then binds dislike handling and, for interaction type 4, a download
 * listener. mNativeExpressAd is the state these steps share: load refuses while it is set, show
 * refuses while it is null, and a chosen dislike reason destroys the ad and clears the field so a
 * new load can run.
 */
package demo.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ss.union.game.sdk.LGSDK;
import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseAdActivity;
import demo.dialog.DislikeDialog;
import demo.view.DemoTips;

import java.util.List;

/**
 * The buttons come from createButton and go into ll, neither of which is declared here, so both
 * are inherited from BaseAdActivity.
 */
public class NativeExpressActivity extends BaseAdActivity {
    private View mViewLoad;
    private View mViewShow;
    /**
     * Holds the inflated demo_ad_native_express layout; it is emptied before each show and when a
     * dislike reason is picked.
     */
    private FrameLayout mAdContainer;

    /**
     * Null until a load succeeds, and destroyed and set back to null when the user picks a dislike
     * reason. Both buttons and onDestroy check it.
     */
    private TTNativeExpressAd mNativeExpressAd;

    /**
     * Starts the page from any Context; no intent extras are needed.
     */
    public static void go(Context context) {
        context.startActivity(new Intent(context, NativeExpressActivity.class));
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        return new DemoPageTitle(R.string.demo_native_express_ad, R.string.demo_native_express_ad_en);
    }

    @Override
    protected void initContent() {
        super.initContent();
        mAdContainer = findViewById(R.id.ad_custom_container);
        mAdContainer.setVisibility(View.VISIBLE);
        mViewLoad = createButton(R.string.demo_load_native_express_ad);
        mViewShow = createButton(R.string.demo_show_native_express_ad);
        // The show button is the last row, so its divider line is hidden.
        mViewShow.findViewById(R.id.divide_line).setVisibility(View.GONE);
        ll.addView(mViewLoad);
        ll.addView(mViewShow);
        mViewLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNativeExpressAd();
            }
        });
        mViewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNativeExpressAd == null) {
                    DemoTips.getInstance().show("请先加载广告");
                    return;
                }
                showAdView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTAdSdk.getAdManager();
        LGSDK.requestPermissionIfNecessary(this);
    }


    /**
     * Requests one ad; a tap while an ad is already held only shows a tip and starts no request.
     */
    private void loadNativeExpressAd() {
        if (mNativeExpressAd != null) {
            DemoTips.getInstance().show("广告已经加载完成");
            return;
        }
        // The slot asks for a 640x320 image and a 350x300 express view with deep links allowed;
        // setAdCount(1) fits the listener keeping only the first ad of the result.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945726413")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(350, 300) //期望个性化模板广告view的size
                .setAdCount(1)
                .build();

        LGSDK.getAdManager()
                .loadNativeExpressAd(getApplicationContext(), adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load failure only shows concat's text of the code and message;
                        // mNativeExpressAd stays null, so the load can be retried.
                        DemoTips.getInstance().show(concat(code, message));
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty list is reported and leaves the field null, so the show
                        // button keeps asking for a load.
                        if (ads == null || ads.isEmpty()) {
                            DemoTips.getInstance().show("onNativeExpressAdLoad: ad is null!");
                            return;
                        }
                        DemoTips.getInstance().show("onNativeExpressAdLoad success");

                        // Only the first ad is kept, and it is rendered at once, so the render
                        // callbacks can fire before show is tapped.
                        mNativeExpressAd = ads.get(0);
                        bindRenderListener(mNativeExpressAd);
                    }
                });
    }

    /**
     * The interaction listener is attached before render() is called, and render failures show
     * their code and message through concat.
     */
    private void bindRenderListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                DemoTips.getInstance().show("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                DemoTips.getInstance().show("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                DemoTips.getInstance().show(concat(code, msg));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                DemoTips.getInstance().show("渲染成功");

            }
        });
        ad.render();
    }

    /**
     * Rebuilds the container on every call, so repeated shows replace the layout instead of
     * stacking copies.
     */
    private void showAdView() {
        if (mNativeExpressAd == null) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }

        mAdContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(NativeExpressActivity.this);
        // With attachToRoot true, inflate returns mAdContainer itself, so root.findViewById
        // searches the layout just added to it.
        final View root = inflater.inflate(R.layout.demo_ad_native_express, mAdContainer, true);

        ViewGroup parent = root.findViewById(R.id.iv_listitem_express);
        //获取广告view，直接展示在容器内
        View adView = mNativeExpressAd.getExpressAdView();
        // When the ad gives no view, the slot stays empty, but the dislike and download listeners
        // below are still bound.
        if (adView != null) {
            // addView throws IllegalStateException for a child that already has a parent, so the
            // ad view is first taken out of the layout an earlier show put it in.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clears the slot so this ad's view is its only child.
            parent.removeAllViews();
            parent.addView(adView);
        }
        // Binding runs on every show, so each show sets a new dislike dialog and, for download
        // ads, a new download listener on the same ad.
        bindDisLikeAndDownloadListener(mNativeExpressAd);
    }

    /**
     * 绑定dislike事件和appDownloadListener
     */
    private void bindDisLikeAndDownloadListener(TTNativeExpressAd ad) {
        // Passes true, so the DislikeDialog built from the ad's filter words is used.
        bindDislike(ad, true);
        //下载类广告
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(ad);
        }
    }

    /**
     * 绑定dislike事件
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle, a dialog is attached only when the ad has filter words; with none, no
        // dislike handling is set at all.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();

            if (words != null && !words.isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(NativeExpressActivity.this, words);
                dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                    @Override
                    public void onItemClick(FilterWord filterWord) {
                        DemoTips.getInstance().show("点击 " + filterWord.getName());
                        //用户选择不喜欢原因后，移除广告展示
                        ad.destroy();
                        // Clearing the field lets the load button request a new ad and keeps
                        // onDestroy from destroying this ad a second time.
                        mNativeExpressAd = null;
                        mAdContainer.removeAllViews();
                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }

        } else {
            //使用默认的dislike弹出样式
            ad.setDislikeCallback(NativeExpressActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    DemoTips.getInstance().show("点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    ad.destroy();
                    mNativeExpressAd = null;
                    mAdContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                    DemoTips.getInstance().show("点击取消");
                }

                // A refusal needs no action; the ad stays shown.
                @Override
                public void onRefuse() {
                }
            });
        }

    }

    /**
     * 绑定下载监听器
     */
    private void bindDownloadListener(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            // The flag belongs to this listener object and is never reset, so the in-progress tip
            // shows once per listener; since every show creates a new listener, a later show
            // allows it once more.
            private boolean mHasShowDownloadActive;

            @Override
            public void onIdle() {
                DemoTips.getInstance().show("点击广告开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    DemoTips.getInstance()
                            .show(appName + " 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                DemoTips.getInstance().show(appName + " 下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                DemoTips.getInstance().show(appName + " 下载失败，重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                DemoTips.getInstance().show(appName + " 安装完成，点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                DemoTips.getInstance().show(appName + " 下载成功，点击安装");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        if (mNativeExpressAd != null) {
            // Only an ad still held is destroyed; one removed through a dislike was destroyed
            // already.
            mNativeExpressAd.destroy();
        }
    }
}
