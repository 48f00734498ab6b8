// Stand-in for the game SDK's ad base type.
package com.ss.union.sdk.ad.type;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.union.sdk.ad.callback.LGAppDownloadCallback;

public abstract class LGBaseAd {

    public enum InteractionType { BROWSER, LANDING_PAGE, DOWNLOAD, DIAL }

    /** Not kept: there are no downloads here, so download callbacks are never called. */
    public void setDownloadCallback(LGAppDownloadCallback callback) {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Posts action once view is on a window: now if it is, else when it gets attached. */
    static void whenShown(View view, Runnable action) {
        if (view.isAttachedToWindow()) {
            post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(action);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
