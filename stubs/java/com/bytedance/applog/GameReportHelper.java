// Stand-in for the analytics SDK's game events: each builds its parameters and hands them to AppLog.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        send("register", "method", method, "is_success", isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        send("log_in", "method", method, "is_success", isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        send("purchase", "content_type", contentType, "content_name", contentName, "content_id", contentId,
                "content_num", contentNumber, "payment_channel", paymentChannel, "currency", currency,
                "is_success", isSuccess, "currency_amount", currencyAmount);
    }

    public static void onEventAccessAccount(String type, boolean isSuccess) {
        send("access_account", "account_type", type, "is_success", isSuccess);
    }

    public static void onEventQuest(String questId, String questType, String questName, int questNo,
                                    boolean isSuccess, String description) {
        send("quest", "quest_id", questId, "quest_type", questType, "quest_name", questName, "quest_no", questNo,
                "is_success", isSuccess, "description", description);
    }

    public static void onEventUpdateLevel(int level) {
        send("update_level", "level", level);
    }

    public static void onEventCreateGameRole(String roleId) {
        send("create_gamerole", "gamerole_id", roleId);
    }

    public static void onEventCheckOut(String contentType, String contentName, String contentId, int contentNumber,
                                       boolean isVirtualCurrency, String virtualCurrency, String currency,
                                       boolean isSuccess, int currencyAmount) {
        send("check_out", "content_type", contentType, "content_name", contentName, "content_id", contentId,
                "content_num", contentNumber, "is_virtual_currency", isVirtualCurrency,
                "virtual_currency", virtualCurrency, "currency", currency, "is_success", isSuccess,
                "currency_amount", currencyAmount);
    }

    public static void onEventAddToFavorite(String contentType, String contentName, String contentId,
                                            int contentNumber, boolean isSuccess) {
        send("add_to_favourite", "content_type", contentType, "content_name", contentName, "content_id", contentId,
                "content_num", contentNumber, "is_success", isSuccess);
    }

    public static void onEventAccessPaymentChannel(String paymentChannel, boolean isSuccess) {
        send("access_payment_channel", "payment_channel", paymentChannel, "is_success", isSuccess);
    }

    public static void onEventAddCart(String contentType, String contentName, String contentId, int contentNumber,
                                      boolean isSuccess) {
        send("add_cart", "content_type", contentType, "content_name", contentName, "content_id", contentId,
                "content_num", contentNumber, "is_success", isSuccess);
    }

    public static void onEventViewContent(String contentType, String contentName, String contentId) {
        send("view_content", "content_type", contentType, "content_name", contentName, "content_id", contentId);
    }

    /** keysAndValues: key, value, key, value... */
    private static void send(String event, Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event ends in this package's AppLog, which only writes it to the Android log. The
        // analytics SDK's AppLog records and reports the event instead.
        AppLog.onEventV3(event, params);
    }
}
