/* Stand-in for the game SDK's real name service (the real SDK is not available): no identity service here. */
package com.ss.union.sdk.realname;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGRealNameAuthCallback;
import com.ss.union.sdk.realname.callback.LGCheckDeviceRealNameCallback;

public class LGRealNameManager {

    public void realNameAuth(Activity activity, final LGRealNameAuthCallback callback) {
        final LGException error = new LGException(-1, "real name service not available");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(error));
    }

    public void checkDeviceRealName(final LGCheckDeviceRealNameCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuc(false, false));
    }
}
