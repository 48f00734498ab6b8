/* Stand-in for the game SDK's high quality video share callback (the real SDK is not available). */
package com.ss.union.sdk.videoshare.callback;

public interface LGHighQualityVideoShareCallback {
    void onSuccess();

    void onFail(int errno, String errmsg);
}
