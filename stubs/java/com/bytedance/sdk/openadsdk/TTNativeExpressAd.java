// Stand-in for the ad SDK's native express ad: a placeholder view of the slot's express size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * render() builds the view and reports onRenderSuccess; the view reports onAdShow when attached
 * to a window and onAdClicked when clicked; its close mark shows the dislike dialog.
 */
public class TTNativeExpressAd {
    /** Interaction type: a landing page (4 would be a download ad). */
    private static final int LANDING_PAGE = 3;
    private static final String[] DISLIKE_REASONS = {"Not interested", "Seen it too often", "Poor quality"};

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Dialog dislikeDialog;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Rendering here always succeeds and never calls onRenderFail, whereas the SDK's rendering can
     * fail and report that through onRenderFail.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressWidth * density),
                (int) (slot.expressHeight * density)));
        frame.setBackgroundColor(Color.LTGRAY);
        TextView text = new TextView(context);
        text.setText("Ad " + slot.getCodeId());
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView closeMark = new TextView(context);
        closeMark.setText("\u00d7"); // a multiplication sign
        closeMark.setPadding(24, 8, 24, 8);
        closeMark.setOnClickListener(v -> showDislike());
        frame.addView(closeMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.setOnClickListener(v -> post(() -> {
            if (listener != null) {
                listener.onAdClicked(v, LANDING_PAGE);
            }
        }));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(() -> {
                    if (listener != null) {
                        listener.onAdShow(v, LANDING_PAGE);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view = frame;
        post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(frame, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** Null until render(). */
    public View getExpressAdView() {
        return view;
    }

    /**
     * Fixed at 3 for every ad here. The SDK returns the interaction type of the ad it actually
     * loaded.
     */
    public int getInteractionType() {
        return LANDING_PAGE;
    }

    /**
     * Always the same three reasons, as new objects on each call. The SDK returns the reasons
     * delivered with the ad.
     */
    public List<FilterWord> getFilterWords() {
        List<FilterWord> words = new ArrayList<>();
        for (String reason : DISLIKE_REASONS) {
            words.add(new FilterWord(reason));
        }
        return words;
    }

    /** The close mark shows this dialog (it takes precedence over a dislike callback). */
    public void setDislikeDialog(Dialog dialog) {
        this.dislikeDialog = dialog;
    }

    /** Without a dialog, the close mark lists the filter words and reports the one picked. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    /** Not kept: there are no downloads here. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        listener = null;
    }

    private void showDislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            TTAdDislike.DislikeInteractionCallback cb = dislikeCallback;
            new AlertDialog.Builder(dislikeActivity)
                    .setItems(DISLIKE_REASONS, (dialog, which) -> post(() -> cb.onSelected(which, DISLIKE_REASONS[which])))
                    .setOnCancelListener(dialog -> post(cb::onCancel))
                    .show();
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
