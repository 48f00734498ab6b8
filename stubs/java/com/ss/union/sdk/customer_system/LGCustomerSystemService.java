/* Stand-in for the game SDK's customer system (the real SDK is not available): a Toast, and polling that finds nothing unread. */
package com.ss.union.sdk.customer_system;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class LGCustomerSystemService {
    private long intervalSecond = 60;
    private Handler polling;

    public void openCustomerSystem(Activity activity, OpenCustomerSystemCallback callback) {
        Toast.makeText(activity, "Customer system", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).post(callback::onSuc);
    }

    public void setPollingUnreadMessageIntervalSecond(long second) {
        if (second > 0) {
            intervalSecond = second;
        }
    }

    /** Posts the unread count (0) now and then every interval; a new start replaces the earlier polling. */
    public void startPollingUnreadMessageCount(final FindUnReadMessageCountCallback callback) {
        if (polling != null) {
            polling.removeCallbacksAndMessages(null);
        }
        final Handler handler = polling = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUnreadMessageResult(0);
                handler.postDelayed(this, intervalSecond * 1000L);
            }
        });
    }
}
