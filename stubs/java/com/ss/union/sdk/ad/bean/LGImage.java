// Stand-in for the game SDK's ad image: a URL.
package com.ss.union.sdk.ad.bean;

import android.text.TextUtils;

public class LGImage {
    private final String imageUrl;

    public LGImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl);
    }
}
