/*
 * Handles ad-type entries by opening the matching demo ad screen from the handler's activity. Each
 * call relies on act having been set by init.
 */
package demo.main.func.impl;

import demo.ads.FullScreenActivity;
import demo.ads.NativeBannerActivity;
import demo.ads.NativeExpressActivity;
import demo.ads.RewardVideoActivity;
import demo.ads.SplashSelectActivity;
import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;

public class AdImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_AD;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        // The express variants reuse the full-screen and reward activities and differ only by
        // passing true as the second argument to go. Codes without a case do nothing.
        switch (sub.getFuncCode()) {
            case CODE_AD_FULLSCREEN:
                FullScreenActivity.go(act, false);
                break;
            case CODE_AD_REWARD:
                RewardVideoActivity.go(act, false);
                break;
            case CODE_AD_EXPRESS_FULLSCREEN:
                FullScreenActivity.go(act, true);
                break;
            case CODE_AD_EXPRESS_REWARD:
                RewardVideoActivity.go(act, true);
                break;
            case CODE_AD_SPLASH:
                // The splash, native express and banner screens take only the activity.
                SplashSelectActivity.go(act);
                break;
            case CODE_AD_NATIVE_EXPRESS:
                NativeExpressActivity.go(act);
                break;
            case CODE_AD_BANNER:
                NativeBannerActivity.go(act);
                break;
            default:
                break;
        }
    }
}
