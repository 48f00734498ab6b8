// Stand-in for the game SDK's splash ad: a plain placeholder view.
package com.ss.union.sdk.ad.type;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ss.union.sdk.ad.dto.LGSplashAdDTO;

/**
 * Builds a gray TextView naming the request's code ID on the first getSplashView call; the
 * callback is read only when an event fires, so setting it later still takes effect.
 */
public class LGSplashAd extends LGBaseAd {
    private final LGSplashAdDTO request;
    private InteractionCallback callback;
    private View splashView;

    public interface InteractionCallback {
        void onAdShow();

        void onAdClicked();
    }

    public LGSplashAd(LGSplashAdDTO request) {
        this.request = request;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /** The same view each call: onAdShow once it is on a window, onAdClicked on each click. */
    public View getSplashView() {
        if (splashView == null) {
            TextView view = new TextView(request.context);
            view.setText("Splash ad " + request.codeID);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.setTextColor(Color.BLACK);
            view.setOnClickListener(v -> post(() -> {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }));
            whenShown(view, () -> {
                if (callback != null) {
                    callback.onAdShow();
                }
            });
            splashView = view;
        }
        return splashView;
    }
}
