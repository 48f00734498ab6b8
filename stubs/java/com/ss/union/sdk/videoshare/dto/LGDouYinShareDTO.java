/* Stand-in for the game SDK's video app share request (the real SDK is not available). */
package com.ss.union.sdk.videoshare.dto;

import android.app.Activity;
import android.os.Environment;

import com.bytedance.sdk.open.aweme.base.TikTokMicroAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LGDouYinShareDTO {
    public enum Type {
        PICTURE, VIDEO
    }

    public Type type;
    public Activity activity;
    public String backClassName;
    public List<String> pathList = new ArrayList<>();
    public TikTokMicroAppInfo dyMicroAppInfo;

    /** The share folder on external storage, ending in a separator; "" when storage is not mounted. */
    public static String getShareFilePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return new File(Environment.getExternalStorageDirectory(), "lg_share").getAbsolutePath() + File.separator;
    }
}
