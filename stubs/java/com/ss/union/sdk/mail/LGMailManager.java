/* Stand-in for the game SDK's mail server (the real SDK is not available): an in-memory mailbox. */
package com.ss.union.sdk.mail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LGMailManager {
    private final Map<Integer, JSONObject> mailbox = new LinkedHashMap<>();

    /**
     * Puts a copy of a mail in the mailbox, as the server's operator would: id, title, content,
     * bonuses [{id, count}], start_time and end_time in seconds, is_ack, forever. The same id replaces.
     */
    public synchronized void putMail(JSONObject mail) {
        try {
            mailbox.put(mail.getInt("id"), new JSONObject(mail.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException("a mail needs an int id", e);
        }
    }

    public void fetchMail(Context context, final LGMailFetchCallBack callback) {
        final String list;
        synchronized (this) {
            list = new JSONArray(mailbox.values()).toString();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }

    /** Marks every id acknowledged, or none when one of them is not in the mailbox. */
    public void ackMail(Context context, int[] ids, final LGMailAckCallBack callback) {
        final String error = ack(ids);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onFail(-1, error);
            }
        });
    }

    private synchronized String ack(int[] ids) {
        for (int id : ids) {
            if (!mailbox.containsKey(id)) {
                return "no mail with id " + id;
            }
        }
        try {
            for (int id : ids) {
                mailbox.get(id).put("is_ack", true);
            }
        } catch (JSONException e) {
            return e.getMessage();
        }
        return null;
    }
}
