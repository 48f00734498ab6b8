/*
 * Loads one splash ad under a fixed code id when its single button is tapped, and once the ad
 * arrives puts the ad's view in the container from the base layout. Load errors and each show or
 * click of the ad are reported through DemoTips. The container holds only the latest ad, because
 * it is cleared before each add.
 */
package demo.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.dto.LGSplashAdDTO;
import com.ss.union.sdk.ad.type.LGSplashAd;
import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseAdActivity;
import demo.view.DemoTips;

/**
 * Demo page that loads one splash ad and shows it in ad_custom_container.
 */
public class SplashSelectActivity extends BaseAdActivity {
    /**
     * Code id sent with every splash load request from this page.
     */
    public static final String SAMPLE_CODE_ID = "945726412";

    private FrameLayout mSplashContainer;

    public static void go(Context context) {
        context.startActivity(new Intent(context, SplashSelectActivity.class));
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        return new DemoPageTitle(R.string.demo_splash_ad, R.string.demo_splash_ad_en);
    }

    @Override
    protected void initContent() {
        super.initContent();
        // The container is looked up before the button exists, since onSplashAdLoad writes into it
        // later.
        mSplashContainer = findViewById(R.id.ad_custom_container);
        View viewLoad = createButton(R.string.demo_load_splash_ad);
        // This is the only button on the page, so its divider line is hidden.
        viewLoad.findViewById(R.id.divide_line).setVisibility(View.GONE);
        ll.addView(viewLoad);
        viewLoad.setOnClickListener(v -> loadSplashAd());
    }

    private void loadSplashAd() {
        LGSplashAdDTO dto = new LGSplashAdDTO();
        dto.context = this;
        dto.codeID = SAMPLE_CODE_ID;
        // The listener is called later; onError tips read like "code=<code> || msg =<message>",
        // built by concat.
        LGSDK.getAdManager().loadSplashAd(dto, new LGAdManager.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BaseAdActivity", "onError: code:" + code + ",message:" + message);
                DemoTips.getInstance().show(concat(code, message));
            }

            @Override
            public void onSplashAdLoad(LGSplashAd ad) {
                DemoTips.getInstance().show("onSplashAdLoad");
                ad.setInteractionCallback(new LGSplashAd.InteractionCallback() {
                    @Override
                    public void onAdShow() {
                        DemoTips.getInstance().show("SplashAd show");
                    }

                    @Override
                    public void onAdClicked() {
                        DemoTips.getInstance().show("SplashAd click");
                    }
                });
                // Clearing first keeps only the newest ad if the button is tapped again; the
                // container starts gone in the base layout, so it is made visible after the view
                // is added.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
                mSplashContainer.setVisibility(View.VISIBLE);
            }
        });
    }
}
