/*
 * Static helpers shared by the demo. They hold a locale and a debug flag, which DemoFunctionUtils
 * combines to decide on test entries; copy assets whose names start with a fixed prefix into the
 * share directory; and build a signed order JSON. generateSign fills the order fields with
 * defaults. getSign then puts all fields into a TreeMap, and buildSign wraps the sorted k=v&...
 * string in the key on both ends before md5Encrypt hashes it to 32 lowercase hex characters.
 * Smaller helpers give the DCIM path, hide system bars, convert dp to pixels and format dates.
 */
package demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LG 工具类
 */
public class LGDemoUtils {
    public final static String TAG = LGDemoUtils.class.getSimpleName();

    /**
     * Current demo locale, Locale.CHINA until setLocale changes it; isChinaLocal and useChinese
     * both compare against it by reference.
     */
    private static Locale sCurLocale = Locale.CHINA;
    /**
     * Debug switch, false until setDebug(true) is called.
     */
    private static boolean isDebug = false;


    /**
     * Returns "" when external storage is not mounted; otherwise it returns the absolute external
     * root plus DCIM with a trailing separator, e.g. root /sdcard gives /sdcard/DCIM/.
     */
    public static String getShareDir() {
        String shareDir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            shareDir = root + File.separator + Environment.DIRECTORY_DCIM + File.separator;
        }
        return shareDir;
    }

    public static void hideBottomUIMenu(Activity activity) {
        // API 11 and below get no change, and 12 to 18 hide only the navigation bar. API 19 and up
        // also hide the status bar and use sticky immersive mode, where bars swiped into view hide
        // again on their own.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // The flags are combined into one mask because each setSystemUiVisibility call
            // replaces the whole visibility state.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 创建输出目录并拷贝以 byte_dance 开头的资源文件
     *
     * @param context   上下文
     * @param outputDir 输出目录
     * @return 是否成功
     */
    public static boolean copyAssets(Context context, String outputDir) {
        AssetManager assetManager = context.getAssets();

        String[] files = null;
        try {
            // Lists only the root of the assets folder, so files in asset subfolders are never
            // considered.
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
            return false;
        }

        File dir = new File(outputDir);
        // Creates any missing parent directories so the FileOutputStream below can open its
        // target.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (String filename : files) {
            // Only names with the fixed prefix are copied; every other root asset is skipped.
            if (!filename.startsWith("byte_dance")) {
                continue;
            }

            // try-with-resources closes both streams even when a read or write fails. An existing
            // file with the same name is overwritten, not appended to.
            try (InputStream in = assetManager.open(filename);
                 OutputStream out = new FileOutputStream(new File(outputDir, filename))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
                // The first failing file ends the method with false; files copied before it stay
                // in place.
                return false;
            }
        }
        return true;
    }

    /**
     * 检测app权限
     *
     * @param activity
     * @return 是否有SD卡写权限
     */
    private static boolean hasExternalStoragePermission(Activity activity) {
        int perm = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stays false until a copy succeeds, so checkAndCopyAssets retries on each call until then and
     * does nothing afterwards. It lives only in static memory, so it resets when the process
     * restarts.
     */
    private static boolean copyVideoSuccess = false;

    /**
     * 拷贝视频资源
     *
     * @param activity
     */
    public static void checkAndCopyAssets(Activity activity) {
        boolean hasWritePermission = hasExternalStoragePermission(activity);
        // Without write permission no copy is tried and the flag stays false, so a later call made
        // after the permission is granted still copies.
        if (hasWritePermission && !copyVideoSuccess) {
            Log.d("", "has write permission but copy file fail ,retry");
            // The target path comes from the SDK share DTO, and the result of copyAssets becomes
            // the new flag value.
            copyVideoSuccess = copyAssets(activity, LGDouYinShareDTO.getShareFilePath());
        }
    }

    /**
     * 生成带签名的订单 JSON
     *
     * @param openId 用户唯一标志
     * @param orderNo 订单号
     * @param subject 商品标题
     * @param totalAmount 商品价格
     * @param notifyUrl 支付成功后的通知地址
     * @param productId 商品 ID
     * @param body 商品描述
     * @param tradeTime 交易时间，不大于 0 时取当前时间
     * @param validTime 订单有效时间，不大于 0 时取 600
     * @param customCallbackInfo 自定义信息
     * @param signType 签名类型，为空时取 MD5
     * @param signKey 签名 key
     * @return 订单 JSON 字符串，出错时为 null
     */
    public static String generateSign(@NonNull String openId, @NonNull String orderNo, @NonNull String subject,
                                String totalAmount, @NonNull String notifyUrl, @NonNull String productId,
                                String body, long tradeTime, int validTime, String customCallbackInfo, String signType, String signKey) {
        // Fields are added only when present, then the sign is computed over everything added so
        // far. The sign itself is put last, so it is not part of its own input.
        JSONObject jsonObject = new JSONObject();
        try {
            // Empty or null required fields are left out rather than rejected, so they also drop
            // out of the signed string.
            if (!TextUtils.isEmpty(openId)) {
                jsonObject.put("open_id", openId);
            }
            if (!TextUtils.isEmpty(orderNo)) {
                jsonObject.put("order_no", orderNo);
            }
            if (!TextUtils.isEmpty(subject)) {
                jsonObject.put("subject", subject);
            }
            if (!TextUtils.isEmpty(totalAmount)) {
                // total_amount is stored as a number, e.g. "100" becomes 100; getSign later reads
                // it back as the text 100.
                jsonObject.put("total_amount", Long.parseLong(totalAmount));
            }
            if (!TextUtils.isEmpty(notifyUrl)) {
                jsonObject.put("notify_url", notifyUrl);
            }
            if (!TextUtils.isEmpty(productId)) {
                jsonObject.put("product_id", productId);
            }
            // body and custom_callback_info are always present, as "" when not given, so they
            // always take part in signing.
            if (!TextUtils.isEmpty(body)) {
                jsonObject.put("body", body);
            } else {
                jsonObject.put("body", "");
            }
            // A tradeTime of 0 or less is replaced by the current time in milliseconds.
            if (tradeTime <= 0) {
                tradeTime = System.currentTimeMillis();
            }
            jsonObject.put("trade_time", tradeTime);
            // A validTime of 0 or less becomes 600 (10 * 60).
            if (validTime <= 0) {
                validTime = 10 * 60;
            }
            jsonObject.put("valid_time", validTime);
            if (!TextUtils.isEmpty(customCallbackInfo)) {
                jsonObject.put("custom_callback_info", customCallbackInfo);
            } else {
                jsonObject.put("custom_callback_info", "");
            }
            if (!TextUtils.isEmpty(signType)) {
                jsonObject.put("sign_type", signType);
            } else {
                jsonObject.put("sign_type", "MD5");
            }
            // With an empty signKey the JSON is returned without a sign field.
            if (!TextUtils.isEmpty(signKey)) {
                jsonObject.put("sign", getSign(jsonObject, signKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A null return means a put threw JSONException.
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * 生成sign
     *
     * @param jsonObject json 订单对象
     * @param signKey sign_key
     * @return 签名串
     */
    public static String getSign(JSONObject jsonObject, String signKey) {
        // TreeMap orders keys by String.compareTo, so the signed string does not depend on the
        // JSON's own key order; e.g. body comes before open_id.
        Map<String, String> signMap = new TreeMap<>();
        String key;
        Iterator<?> i = jsonObject.keys();
        while (i.hasNext()) {
            key = (String) i.next();
            // optString turns each value into text, so numbers such as trade_time are signed in
            // their decimal form.
            signMap.put(key, jsonObject.optString(key));
        }
        return buildSign(signMap, signKey);
    }

    /**
     * 生成签名：key + 按键排序的 k=v&... + key 的 MD5
     *
     * @param signMap 签名参数
     * @param signKey 签名key
     * @return 签名字符串
     */
    private static String buildSign(Map<String, String> signMap, String signKey) {
        Set<Map.Entry<String, String>> paraSet = signMap.entrySet();
        // Starting with the key puts it at both ends of the string; e.g. key k and map {a=1, b=2}
        // give ka=1&b=2k before hashing.
        StringBuilder toSignBuilder = new StringBuilder(signKey);
        Map.Entry<String, String> entry;
        Iterator<?> iterator = paraSet.iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry<String, String>) iterator.next();
            // The separator is left off after the last pair, so the string never ends with &.
            if (iterator.hasNext()) {
                toSignBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            } else {
                toSignBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        toSignBuilder.append(signKey);
        return md5Encrypt(toSignBuilder.toString());
    }

    /**
     * MD5 摘要
     *
     * @param toSign 要摘要的字符串
     * @return 十六进制摘要字符串
     */
    private static String md5Encrypt(String toSign) {
        // Empty input gives "" without hashing.
        if (TextUtils.isEmpty(toSign))
            return "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] info = digest.digest(toSign.getBytes());
            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : info) {
                // b & 0xff maps the signed byte to 0..255, e.g. -1 becomes 255 and gives ff rather
                // than a sign-extended value.
                String hex = Integer.toHexString(b & 0xff);
                // Pads single digits so each byte takes two characters, e.g. 10 gives 0a; the 16
                // digest bytes yield 32 characters.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                hexBuilder.append(hex);
            }
            return hexBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Also returned when MD5 is unavailable, so "" covers both empty input and failure.
        return "";
    }


    public static Locale getLocale() {
        return sCurLocale;
    }

    public static void setLocale(Locale locale) {
        sCurLocale = locale;
    }

    public static boolean isChinaLocal() {
        return sCurLocale == Locale.CHINA;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean useChinese() {
        return sCurLocale == Locale.CHINA;
    }

    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density, and the cast truncates; e.g. 10 dp
        // at density 2.75 gives 27.5, which returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getDate(long dateTime, String format) {
        try {
            // Each call creates a new SimpleDateFormat using the default locale; a pattern it
            // cannot parse throws, and the method then returns "".
            return new SimpleDateFormat(format).format(new Date(dateTime));
        } catch (Exception e) {
            return "";
        }
    }
}
