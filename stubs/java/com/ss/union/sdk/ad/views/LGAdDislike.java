// Stand-in for the game SDK's dislike dialog: lists reasons and reports the one picked.
package com.ss.union.sdk.ad.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows the reasons as an AlertDialog list and posts a pick or a cancel to the main looper; the
 * callback is read only when that post runs.
 */
public class LGAdDislike {
    private final Activity activity;
    private final String[] reasons;
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }

    public LGAdDislike(Activity activity, String[] reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    public void setDislikeInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        new AlertDialog.Builder(activity)
                .setItems(reasons, (dialog, which) -> report(which))
                .setOnCancelListener(dialog -> report(-1))
                .show();
    }

    /** position -1 is a cancel. */
    private void report(int position) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (position < 0) {
                callback.onCancel();
            } else {
                callback.onSelected(position, reasons[position]);
            }
        });
    }
}
