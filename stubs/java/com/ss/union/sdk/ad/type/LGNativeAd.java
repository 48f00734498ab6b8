// Stand-in for the game SDK's native ad: placeholder content made from its code id.
package com.ss.union.sdk.ad.type;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.sdk.ad.bean.LGImage;
import com.ss.union.sdk.ad.dto.LGNativeBannerAdDTO;
import com.ss.union.sdk.ad.views.LGAdDislike;

import java.util.Collections;
import java.util.List;

public class LGNativeAd extends LGBaseAd {
    private static final String[] DISLIKE_REASONS = {"Not interested", "Seen it too often", "Poor quality"};

    private final LGNativeBannerAdDTO request;

    public interface AdInteractionCallback {
        void onAdClicked(View view, LGNativeAd ad);

        void onAdCreativeClick(View view, LGNativeAd ad);

        void onAdShow(LGNativeAd ad);
    }

    public LGNativeAd(LGNativeBannerAdDTO request) {
        this.request = request;
    }

    public String getTitle() {
        return "Ad " + request.codeID;
    }

    public String getDescription() {
        return "Placeholder ad for code id " + request.codeID;
    }

    public List<LGImage> getImageList() {
        return Collections.singletonList(new LGImage("file:///android_asset/byte_dance1.jpg"));
    }

    public LGImage getIcon() {
        return new LGImage("file:///android_asset/byte_dance2.jpg");
    }

    public InteractionType getInteractionType() {
        return InteractionType.LANDING_PAGE;
    }

    /** Only download ads use it, and this is a landing page ad. */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public LGAdDislike getDislikeDialog(Activity activity) {
        return new LGAdDislike(activity, DISLIKE_REASONS);
    }

    /**
     * onAdShow once the container is on a window; clicks on clickViews report onAdClicked, on
     * creativeViews onAdCreativeClick. The dislike view is left to the caller.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, AdInteractionCallback callback) {
        whenShown(container, () -> callback.onAdShow(this));
        for (View v : clickViews) {
            v.setOnClickListener(view -> post(() -> callback.onAdClicked(view, this)));
        }
        for (View v : creativeViews) {
            v.setOnClickListener(view -> post(() -> callback.onAdCreativeClick(view, this)));
        }
    }
}
