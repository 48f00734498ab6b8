// Stand-in for the game SDK's reward video ad: no video, showing reports its events.
package com.ss.union.sdk.ad.type;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;

public class LGRewardVideoAd extends LGBaseAd {
    private final LGRewardVideoAdDTO request;
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public LGRewardVideoAd(LGRewardVideoAdDTO request) {
        this.request = request;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports onAdShow, onVideoComplete, onRewardVerify(true, the request's amount and name),
     * onAdClose, in that order, to the callback set now.
     */
    public void showRewardVideoAd(Activity activity) {
        InteractionCallback cb = callback;
        if (cb == null) {
            return;
        }
        post(() -> {
            cb.onAdShow();
            cb.onVideoComplete();
            cb.onRewardVerify(true, request.rewardAmount, request.rewardName);
            cb.onAdClose();
        });
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showRewardVideoAd(activity);
    }
}
