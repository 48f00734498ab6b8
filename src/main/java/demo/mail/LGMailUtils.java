/*
 * Turns a JSON array string into Mail objects and keeps each mail's read flag. The flags live as
 * one JSON object, mapping mail id to a boolean, stored as a string under a single key in a
 * private preferences file. Saving one flag reads the whole map, changes one entry and writes it
 * all back.
 */
package demo.mail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import demo.mail.bean.Mail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LGMailUtils {

    public static final String KEY_MAIL_READ_STATE = "mail_read_state";
    public static final String SP_MAIL = "demo_mail";

    /**
     * Empty or null input gives an empty list. Any failure, such as bad JSON or an element that is
     * not an object, stops parsing and returns the mails built before it, so the result can be
     * partial.
     */
    public static List<Mail> buildMails(String originMails) {
        List<Mail> mails = new ArrayList<>();
        if (TextUtils.isEmpty(originMails)) {
            return mails;
        }
        try {
            JSONArray mailArray = new JSONArray(originMails);
            for (int i = 0; i < mailArray.length(); i++) {
                JSONObject mailJson = (JSONObject) mailArray.get(i);
                Mail mail = Mail.parse(mailJson);
                mails.add(mail);
            }
        } catch (Exception e) {

        }
        return mails;
    }


    /**
     * Returns an empty object when nothing is stored or when the stored text is not valid JSON, so
     * callers never get null.
     */
    public static JSONObject loadReadState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_MAIL, Context.MODE_PRIVATE);
        String content = sp.getString(KEY_MAIL_READ_STATE, "");
        if (TextUtils.equals(content, "")) {
            return new JSONObject();
        }
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void saveReadState(Context context, JSONObject readInfo) {
        if (readInfo == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_MAIL, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, while the in-memory preferences update at
        // once.
        sp.edit().putString(KEY_MAIL_READ_STATE, readInfo.toString()).apply();
    }

    /**
     * If put fails, the error is printed and the unchanged map is still written back.
     */
    public static void saveReadState(Context context, String mailId, boolean hasRead) {
        JSONObject readInfo = loadReadState(context);
        try {
            readInfo.put(mailId, hasRead);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveReadState(context, readInfo);
    }

}
