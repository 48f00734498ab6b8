/* Stand-in for the game SDK's login callback (the real SDK is not available). */
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.model.User;

public interface LGLoginCallback {
    void onSuccess(User user);

    void onFail(LGException e);
}
