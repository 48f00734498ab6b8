/*
 * Exposes two real-name checks from LGSDK's real-name manager as demo buttons. One runs
 * authentication with the current activity, and the other only queries the device's existing
 * status. Both report whether the identity is valid and adult through the log and DemoTips, and
 * any other function code is ignored.
 */
package demo.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGRealNameAuthCallback;
import com.ss.union.sdk.realname.callback.LGCheckDeviceRealNameCallback;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.view.DemoTips;

public class RealNameImpl extends BaseFunctionClick {


    @Override
    public void onClick(FunctionSubTitle func) {
        switch (func.getFuncCode()) {
            case CODE_REAL_NAME_CERTIFICATION:
                // Passes the host activity, unlike the device query below.
                LGSDK.getRealNameManager().realNameAuth(act, new LGRealNameAuthCallback() {
                    @Override
                    public void onSuccess(boolean isValid, boolean isAdult) {
                        Log.e("IFunctionClick", "realNameAuth onSuccess:" + isValid + ".isAdult:" + isAdult);
                        DemoTips.getInstance().show("realNameAuth onSuccess:" + isValid + ".isAdult:" + isAdult);
                    }

                    @Override
                    public void onFail(LGException e) {
                        // On failure, the code and message come from the LGException's fields
                        // rather than from callback parameters.
                        Log.e("IFunctionClick", "realNameAuth onFail: code:" + e.getError_code() + ",msg:" + e.getError_msg());
                        DemoTips.getInstance().show("realNameAuth onFail: code:" + e.getError_code() + ",msg:" + e.getError_msg());
                    }
                });
                break;
            case CODE_QUERY_IF_REAL_NAME_CERTIFICATION:
                // Takes only a callback, and its onFail receives a plain code and message instead
                // of an exception.
                LGSDK.getRealNameManager().checkDeviceRealName(new LGCheckDeviceRealNameCallback() {
                    @Override
                    public void onSuc(boolean isValid, boolean isAdult) {
                        Log.e("IFunctionClick", "isRealNameValid onsuc:" + isValid + ".isAdult:" + isAdult);
                        DemoTips.getInstance().show("isRealNameValid onsuc:" + isValid + ".isAdult:" + isAdult);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e("IFunctionClick", "isRealNameValid onfail:" + code + ",:" + msg);
                        DemoTips.getInstance().show("isRealNameValid onfail:" + code + ",:" + msg);
                    }
                });
                break;
        }
    }

    @Override
    protected int getType() {
        return TYPE_REAL_NAME;
    }
}
