/*
 * Maps three settings buttons onto LGSDK calls: turning the personalized-ad block on, turning it
 * off, and triggering a crash through the SDK.
 */
package demo.main.func.impl;

import com.ss.union.game.sdk.LGSDK;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

public class SettingsImpl extends BaseFunctionClick {

    @Override
    public void onClick(FunctionSubTitle func) {
        switch (func.getFuncCode()) {
            case CODE_BLOCK_PERSONALIZED_ADS:
                // true blocks personalized ads and false lifts the block. The tip only confirms
                // which call was made, not its outcome.
                LGSDK.blockPersonalizedAds(true);
                DemoTips.getInstance().show("屏蔽个性化广告推荐");
                break;
            case CODE_UNBLOCK_PERSONALIZED_ADS:
                LGSDK.blockPersonalizedAds(false);
                DemoTips.getInstance().show("不屏蔽个性化广告推荐");
                break;
            case CODE_TRIGGER_CRASH:
                LGSDK.triggerCrash();
                break;
        }
    }

    @Override
    protected int getType() {
        return TYPE_SETTINGS;
    }
}
