/* Stand-in for the game SDK's float ball (the real SDK is not available): a placeholder ball and the ad-volume mode. */
package com.ss.union.vapp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.sdk.ad.callback.LGAdVolumeRewardCallBack;

public class LGFloatBallUtils {
    private static View ball;
    private static boolean adVolumeMode;

    /** Adds a small placeholder ball to the activity's content, replacing an earlier one. */
    public static void createBall(Activity activity) {
        if (ball != null && ball.getParent() != null) {
            ((ViewGroup) ball.getParent()).removeView(ball);
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.GRAY);
        ball = new View(activity);
        ball.setBackground(shape);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ball, new ViewGroup.LayoutParams(size, size));
    }

    /** Enters the ad-volume mode and rewards once, while a ball exists and the mode is not on already. */
    public static void tryShowAdVolumeInRewardVideoScene(Activity activity, LGAdVolumeRewardCallBack callback) {
        if (ball == null || adVolumeMode) {
            return;
        }
        adVolumeMode = true;
        new Handler(Looper.getMainLooper()).post(callback::onReward);
    }

    public static void exitAdVolumeMode() {
        adVolumeMode = false;
    }
}
