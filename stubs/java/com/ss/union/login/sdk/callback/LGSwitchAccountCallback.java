/* Stand-in for the game SDK's account switch callback (the real SDK is not available). */
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.model.User;

public interface LGSwitchAccountCallback {
    void onSuccess(User user);

    void onFail(LGException e);
}
