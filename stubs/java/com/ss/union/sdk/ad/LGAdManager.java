// Stand-in for the game SDK's ad manager: no ad service, each load answers from its request.
package com.ss.union.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ss.union.sdk.ad.dto.LGFullScreenVideoAdDTO;
import com.ss.union.sdk.ad.dto.LGNativeBannerAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.dto.LGSplashAdDTO;
import com.ss.union.sdk.ad.type.LGFullScreenVideoAd;
import com.ss.union.sdk.ad.type.LGNativeAd;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;
import com.ss.union.sdk.ad.type.LGSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A load with an empty code id fails with onError(-1, "code id is empty"); any other load
 * delivers an ad that keeps its request. Results are posted to the main Looper.
 */
public class LGAdManager {
    /** Each video load is logged under this tag with its code id, orientation and express flag. */
    public static final String TAG = "LGAdManager";
    private static final int ERROR_NO_CODE_ID = -1;
    private static final String NO_CODE_ID = "code id is empty";

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(LGFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGRewardVideoAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<LGNativeAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(LGSplashAd ad);
    }

    public void loadFullScreenVideoAd(LGFullScreenVideoAdDTO dto, FullScreenVideoAdListener listener) {
        logVideoLoad("full-screen", dto.codeID, dto.videoPlayOrientation, dto.isExpressAd);
        post(() -> {
            // No ad network is contacted here, so an empty code id is the only way a load fails.
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
            } else {
                listener.onFullScreenVideoAdLoad(new LGFullScreenVideoAd());
            }
        });
    }

    public void loadRewardVideoAd(LGRewardVideoAdDTO dto, RewardVideoAdListener listener) {
        logVideoLoad("reward", dto.codeID, dto.videoPlayOrientation, dto.isExpressAd);
        post(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
            } else {
                listener.onRewardVideoAdLoad(new LGRewardVideoAd(dto));
            }
        });
    }

    /** Delivers requestAdCount ads, at least one. */
    public void loadNativeAd(LGNativeBannerAdDTO dto, NativeAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            List<LGNativeAd> ads = new ArrayList<>();
            // A count of 0 or below still yields one ad here, since Math.max(1, count) sets the
            // lower bound.
            for (int i = 0; i < Math.max(1, dto.requestAdCount); i++) {
                ads.add(new LGNativeAd(dto));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    /** Delivers as many ads as the slot's ad count. */
    public void loadNativeExpressAd(Context context, AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Unlike loadNativeAd, a slot count of 0 or below yields an empty list here rather
            // than an error.
            for (int i = 0; i < slot.getAdCount(); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadSplashAd(LGSplashAdDTO dto, SplashAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
            } else {
                listener.onSplashAdLoad(new LGSplashAd(dto));
            }
        });
    }

    private static void logVideoLoad(String kind, String codeId, int orientation, boolean express) {
        Log.i(TAG, "load " + kind + " video " + codeId + " orientation=" + orientation + " express=" + express);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
