// Stand-in for the analytics SDK: an event is written to the log instead of being sent.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";

    /** Logs "name params" under tag "AppLog". */
    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
