/* Stand-in for the game SDK's entry point (the real SDK is not available): plain local answers, see STANDINS.md. */
package com.ss.union.game.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGAccountBindCallback;
import com.ss.union.login.sdk.callback.LGLoginCallback;
import com.ss.union.login.sdk.callback.LGPayCallback;
import com.ss.union.login.sdk.callback.LGPaySupportCallback;
import com.ss.union.login.sdk.callback.LGSwitchAccountCallback;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.customer_system.LGCustomerSystemService;
import com.ss.union.sdk.mail.LGMailManager;
import com.ss.union.sdk.realname.LGRealNameManager;
import com.ss.union.sdk.videoshare.callback.LGDouYinShareCallback;
import com.ss.union.sdk.videoshare.callback.LGHighQualityVideoShareCallback;
import com.ss.union.sdk.videoshare.callback.LGScreenRecordCallback;
import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;
import com.ss.union.sdk.videoshare.dto.enums.LGScreenRecordOperate;
import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;
import com.ss.union.sdk.videoshare.result.LGScreenRecordResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONObject;

public class LGSDK {
    private static final String TAG = "LGSDK";
    /** The video app's package; sharing needs it installed. */
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private static final LGMailManager MAIL_MANAGER = new LGMailManager();
    private static final LGRealNameManager REAL_NAME_MANAGER = new LGRealNameManager();
    private static final LGCustomerSystemService CUSTOMER_SYSTEM_SERVICE = new LGCustomerSystemService();
    private static LGAdManager adManager;

    /** Current user's open id, null while nobody is logged in. */
    private static String openId;
    private static boolean visitor;
    private static String recordState = "idle";
    private static View crossPromotionView;
    private static boolean musicPlaying;
    private static boolean personalizedAdsBlocked;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static String getSDKVersion() {
        // Returns a fixed string here rather than the version of any real SDK build.
        return "1.0.0-standin";
    }

    public static synchronized LGAdManager getAdManager() {
        if (adManager == null) {
            adManager = new LGAdManager();
        }
        return adManager;
    }

    public static LGMailManager getMailManager() {
        return MAIL_MANAGER;
    }

    public static LGRealNameManager getRealNameManager() {
        return REAL_NAME_MANAGER;
    }

    public static LGCustomerSystemService getCustomerSystemService() {
        return CUSTOMER_SYSTEM_SERVICE;
    }

    // Accounts

    public static void loginNormal(Activity activity, final LGLoginCallback callback) {
        // Login shows no page and contacts no service here: each call mints a new random guest id,
        // stores it under LAST_OPEN_ID, and onFail is never called.
        final User user = newGuest(activity);
        post(() -> callback.onSuccess(user));
    }

    public static void switchAccount(Activity activity, final LGSwitchAccountCallback callback) {
        if (openId == null) {
            final LGException error = new LGException(-1, "nobody is logged in");
            post(() -> callback.onFail(error));
            return;
        }
        final User user = newGuest(activity);
        post(() -> callback.onSuccess(user));
    }

    public static void visitorBindAccount(Activity activity, final LGAccountBindCallback callback) {
        if (openId == null || !visitor) {
            final LGException error = openId == null ? new LGException(-1, "nobody is logged in")
                    : new LGException(-2, "the account is bound already");
            post(() -> callback.onFail(error));
            return;
        }
        visitor = false;
        final User user = new User(openId, false);
        post(() -> callback.onSuccess(user));
    }

    public static boolean isVisitor() {
        return openId != null && visitor;
    }

    private static User newGuest(Context context) {
        openId = UUID.randomUUID().toString().replace("-", "");
        visitor = true;
        context.getSharedPreferences("LG_USER_INFO", Context.MODE_PRIVATE).edit()
                .putString("LAST_OPEN_ID", openId).apply();
        return new User(openId, true);
    }

    // Pay: never paid

    public static void tryPay(Activity activity, String order, final LGPayCallback callback) {
        // No payment is ever made here: a parseable order with a non-empty sign gets -2, anything
        // else gets -1.
        String error;
        try {
            error = new JSONObject(order).optString("sign").isEmpty() ? "bad order: no sign" : null;
        } catch (Exception e) {
            error = "bad order: not a JSON object";
        }
        final int code = error == null ? -2 : -1;
        final String msg = error == null ? "unpaid: no billing service here" : error;
        post(() -> callback.onPayResult(code, msg));
    }

    public static void queryPaySupport(Activity activity, long amount, final LGPaySupportCallback callback) {
        final int code = amount <= 0 ? -1 : -2;
        final String msg = amount <= 0 ? "bad amount: " + amount : "pay not supported for amount " + amount;
        post(() -> callback.onResponse(code, msg));
    }

    // Pages, views, flags

    public static void openUserFeedback(Activity activity) {
        // Shows only a toast here instead of a feedback page.
        Toast.makeText(activity, "User feedback", Toast.LENGTH_SHORT).show();
    }

    public static void startBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Puts a small placeholder view at x, y in the activity's content, replacing an earlier one. */
    public static void create(Activity activity, int x, int y) {
        destroy();
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setX(x);
        view.setY(y);
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new ViewGroup.LayoutParams(size, size));
        crossPromotionView = view;
    }

    public static void destroy() {
        if (crossPromotionView != null && crossPromotionView.getParent() != null) {
            ((ViewGroup) crossPromotionView.getParent()).removeView(crossPromotionView);
        }
        crossPromotionView = null;
    }

    public static void playBackgroundMusic() {
        musicPlaying = true;
        // Only flips and logs the flag here; no audio is played or stopped.
        Log.d(TAG, "background music playing: " + musicPlaying);
    }

    public static void stopBackgroundMusic() {
        musicPlaying = false;
        Log.d(TAG, "background music playing: " + musicPlaying);
    }

    public static void blockPersonalizedAds(boolean block) {
        personalizedAdsBlocked = block;
        // Only stored and logged here; no ad request reads this flag.
        Log.d(TAG, "personalized ads blocked: " + personalizedAdsBlocked);
    }

    public static void triggerCrash() {
        throw new RuntimeException("crash triggered by LGSDK.triggerCrash()");
    }

    public static void requestPermissionIfNecessary(Activity activity) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    // Screen recording: idle -> recording <-> paused -> idle

    public static LGScreenRecordResult checkSupScreenRecord() {
        // Reports support here without checking the device.
        return new LGScreenRecordResult(0, "screen recording supported");
    }

    public static void screenRecordOperate(Activity activity, LGScreenRecordOperate operate, final LGScreenRecordCallback callback) {
        final LGScreenRecordResult result = record(operate);
        post(() -> {
            if (result.getErrNo() == 0) {
                callback.onSuc(result);
            } else {
                callback.onFail(result);
            }
        });
    }

    private static LGScreenRecordResult record(LGScreenRecordOperate operate) {
        String from = operate == LGScreenRecordOperate.START ? "idle"
                : operate == LGScreenRecordOperate.RESUME ? "paused" : "recording";
        boolean allowed = operate == LGScreenRecordOperate.STOP ? !recordState.equals("idle") : recordState.equals(from);
        if (!allowed) {
            return new LGScreenRecordResult(-1, "cannot " + operate + " while " + recordState);
        }
        recordState = operate == LGScreenRecordOperate.STOP ? "idle"
                : operate == LGScreenRecordOperate.PAUSE ? "paused" : "recording";
        LGScreenRecordResult result = new LGScreenRecordResult(0, operate + " done");
        if (operate == LGScreenRecordOperate.STOP) {
            String folder = LGDouYinShareDTO.getShareFilePath();
            File file = new File(folder, "screen_record_video.mp4");
            try {
                if (folder.isEmpty()) {
                    throw new IOException("storage not mounted");
                }
                file.getParentFile().mkdirs();
                // Nothing is captured here: STOP writes an empty file and reports its path as the
                // recording.
                new FileOutputStream(file).close();
            } catch (IOException e) {
                return new LGScreenRecordResult(-2, "cannot write " + file + ": " + e.getMessage());
            }
            result.recordFilePath = file.getAbsolutePath();
        }
        return result;
    }

    // Share to the video app

    public static boolean checkSupDouYinShare(Context context) {
        try {
            context.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void douYinShare(LGDouYinShareCallback callback, LGDouYinShareDTO dto) {
        share(dto.activity, dto, callback);
    }

    public static void quickShareToDouYin(Activity activity, LGDouYinShareDTO dto, LGDouYinShareCallback callback) {
        share(activity, dto, callback);
    }

    private static void share(Context context, LGDouYinShareDTO dto, final LGDouYinShareCallback callback) {
        final LGDouYinShareResult result = shareResult(context, dto);
        post(() -> {
            if (result.getErrNo() == 0) {
                callback.onSuc(result);
            } else {
                callback.onFail(result);
            }
        });
    }

    private static LGDouYinShareResult shareResult(Context context, LGDouYinShareDTO dto) {
        for (String path : dto.pathList) {
            if (!new File(path).isFile()) {
                return new LGDouYinShareResult(-1004, "not a file: " + path);
            }
        }
        // Nothing is sent to the video app here: success only means each path is an existing file
        // and the package is installed.
        return checkSupDouYinShare(context) ? new LGDouYinShareResult(0, "shared")
                : new LGDouYinShareResult(-1005, DOUYIN_PACKAGE + " is not installed");
    }

    public static void highQualityVideoShare(Activity activity, final LGHighQualityVideoShareCallback callback) {
        final boolean installed = checkSupDouYinShare(activity);
        post(() -> {
            if (installed) {
                // Succeeds here whenever the app is installed, without opening it.
                callback.onSuccess();
            } else {
                callback.onFail(-1005, DOUYIN_PACKAGE + " is not installed");
            }
        });
    }
}
