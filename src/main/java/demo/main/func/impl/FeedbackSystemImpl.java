/*
 * Opens the SDK's user feedback page or its customer service screen, depending on the entry's
 * code.
 */
package demo.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.customer_system.OpenCustomerSystemCallback;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

public class FeedbackSystemImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_FEEDBACK_SYSTEM;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        // Other codes of this type fall to the default branch and do nothing.
        switch (sub.getFuncCode()) {
            case CODE_USER_FEEDBACK:
                // Unlike the customer service call, this one takes no result callback.
                LGSDK.openUserFeedback(act);
                break;
            case CODE_CUSTOMER_SYSTEM:
                // Success is only logged; failure is both logged and shown as a tip with the code
                // and message.
                LGSDK.getCustomerSystemService().openCustomerSystem(act,new OpenCustomerSystemCallback() {
                    @Override
                    public void onSuc() {
                        Log.d("LG_CustomSystem", "openCustomerSystemSuccess");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e("LG_CustomSystem", "code=" + code + "---msg=" + msg);

                        DemoTips.getInstance().show("open onFail: code=" + code + ",msg=" + msg);
                    }
                });
               break;
            default:
                break;
        }
    }
}
