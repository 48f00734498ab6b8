// Stand-in for the game SDK's full-screen video ad: no video, showing reports its events.
package com.ss.union.sdk.ad.type;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;

public class LGFullScreenVideoAd extends LGBaseAd {
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /** Reports onAdShow, onVideoComplete, onAdClose, in that order, to the callback set now. */
    public void showFullScreenVideoAd(Activity activity) {
        InteractionCallback cb = callback;
        if (cb == null) {
            return;
        }
        post(() -> {
            cb.onAdShow();
            cb.onVideoComplete();
            cb.onAdClose();
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
