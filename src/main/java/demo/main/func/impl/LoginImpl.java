/*
 * Handles login-type entries: normal login, account switch, visitor binding and a visitor check,
 * each reporting its outcome as a tip. A successful normal login also starts polling the customer
 * service unread message count, whose results go only to the log.
 */
package demo.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGAccountBindCallback;
import com.ss.union.login.sdk.callback.LGLoginCallback;
import com.ss.union.login.sdk.callback.LGSwitchAccountCallback;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.customer_system.FindUnReadMessageCountCallback;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

public class LoginImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_LOGIN;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        // Login-type codes other than these four do nothing.
        switch (sub.getFuncCode()) {
            case CODE_LOGIN:
                // Callbacks report the error code and message from LGException; the user object is
                // shown through its string form.
                LGSDK.loginNormal(act, new LGLoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        DemoTips.getInstance().show("login success\n" + user);
                        // Polling starts only after a successful normal login, not after a switch
                        // or a bind.
                        pollingCustomerSystemRedNumberSample();
                    }

                    @Override
                    public void onFail(LGException e) {
                        DemoTips.getInstance().show("login onFail:" + e.getError_code() + ",error Msg: " + e.getError_msg());
                    }
                });
                break;
            case CODE_SWITCH_ACCOUNT:
                LGSDK.switchAccount(act, new LGSwitchAccountCallback() {
                    @Override
                    public void onSuccess(User user) {
                        DemoTips.getInstance().show("switch success\n" + user);
                    }

                    @Override
                    public void onFail(LGException e) {
                        DemoTips.getInstance().show("switch onFail:" + e.getError_code() + ",error Msg: " + e.getError_msg());
                    }
                });
                break;
            case CODE_BIND_ACCOUNT:
                // Success and failure tips follow the same pattern as login.
                LGSDK.visitorBindAccount(act, new LGAccountBindCallback() {
                    @Override
                    public void onSuccess(User user) {
                        DemoTips.getInstance().show("bind success\n" + user);
                    }

                    @Override
                    public void onFail(LGException e) {
                        DemoTips.getInstance().show("bind onFail:" + e.getError_code() + ",error Msg: " + e.getError_msg());
                    }
                });
                break;
            case CODE_QUERY_IF_VISITOR_LOGIN:
                // A synchronous query whose boolean result is shown directly.
                boolean isVisitor = LGSDK.isVisitor();
                DemoTips.getInstance().show("isVisitor:" + isVisitor);
                break;
        }
    }

    /**
     * Sets a 180-second polling interval, then starts polling. Each result or failure is logged
     * under the same tag the feedback handler uses.
     */
    private void pollingCustomerSystemRedNumberSample() {
        LGSDK.getCustomerSystemService().setPollingUnreadMessageIntervalSecond(180L);
        LGSDK.getCustomerSystemService().startPollingUnreadMessageCount(new FindUnReadMessageCountCallback() {
            @Override
            public void onUnreadMessageResult(int count) {
                Log.d("LG_CustomSystem", "polling unReadMessageCount success: " + count);
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("LG_CustomSystem", "polling unReadMessageCount fail code=" + code +",msg=" + msg);
            }
        });
    }
}
