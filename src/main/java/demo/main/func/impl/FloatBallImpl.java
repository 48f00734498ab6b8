/*
 * Creates the floating ball and drives its reward-video-scene calls through LGFloatBallUtils, with
 * one method per function code.
 */
package demo.main.func.impl;

import com.ss.union.sdk.ad.callback.LGAdVolumeRewardCallBack;
import com.ss.union.vapp.LGFloatBallUtils;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

public class FloatBallImpl extends BaseFunctionClick {

    /**
     * Per-handler flag that is never reset. After the first show, later show clicks on this
     * handler instance do nothing, even across destroy and init.
     */
    private boolean hasCreated = false;

    @Override
    protected int getType() {
        return TYPE_FLOAT_BALL;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        int code = sub.getFuncCode();
        switch (code) {
            case CODE_FLOAT_BALL_SHOW:
                showFloatBall();
                break;
            case CODE_FLOAT_BALL_ENTER_REWARD_AD_PAGE:
                enterRewardAdPage();
                break;
            case CODE_FLOAT_BALL_EXIT_REWARD_AD_PAGE:
                exitRewardAdPage();
                break;
            default:
                break;
        }
    }

    private void showFloatBall() {
        if (!hasCreated) {
            // 只创建一次悬浮球
            LGFloatBallUtils.createBall(act);
            hasCreated = true;
        }
    }

    private void enterRewardAdPage() {
        // The tip is shown only from onReward, when the SDK reports the reward; the call itself
        // returns nothing to check.
        LGFloatBallUtils.tryShowAdVolumeInRewardVideoScene(act, new LGAdVolumeRewardCallBack() {
            @Override
            public void onReward() {
                // 免广告卷使用成功
                DemoTips.getInstance().show("悬浮球激励视频免广告卷使用成功，通知cp发放奖励");
            }
        });
    }

    /**
     * Takes no activity, unlike the other two calls.
     */
    private void exitRewardAdPage() {
        LGFloatBallUtils.exitAdVolumeMode();
    }
}
