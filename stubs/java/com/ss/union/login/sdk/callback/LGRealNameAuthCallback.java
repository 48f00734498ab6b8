/* Stand-in for the game SDK's real name callback (the real SDK is not available). */
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.LGException;

public interface LGRealNameAuthCallback {
    void onSuccess(boolean isValid, boolean isAdult);

    void onFail(LGException e);
}
