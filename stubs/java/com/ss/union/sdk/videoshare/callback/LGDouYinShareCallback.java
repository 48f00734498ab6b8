/* Stand-in for the game SDK's video app share callback (the real SDK is not available). */
package com.ss.union.sdk.videoshare.callback;

import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;

import java.util.ArrayList;

public interface LGDouYinShareCallback {
    void onSuc(LGDouYinShareResult result);

    void onSaveAlbum(ArrayList localIdentifiers);

    void onFail(LGDouYinShareResult result);
}
