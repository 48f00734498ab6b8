/*
 * Drives the demo's pay and pay-support buttons through LGSDK and echoes each result code and
 * message with DemoTips. A pay amount arrives through onChange and is kept in price, which pay and
 * queryPaySupport both read through getAmount. If no amount has been entered before a tap, the
 * default of 1 is used.
 */
package demo.main.func.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ss.union.game.sdk.LGSDK;
import com.ss.union.login.sdk.callback.LGPayCallback;
import com.ss.union.login.sdk.callback.LGPaySupportCallback;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.main.func.IObserver;
import demo.utils.LGDemoUtils;
import demo.view.DemoTips;

public class PayImpl extends BaseFunctionClick implements IObserver {

    /**
     * Passed as the last argument to generateSign, next to the "MD5" method name.
     */
    private static final String PAY_KEY = "sdk_demo_pay_key";
    private String price;

    @Override
    public void onClick(FunctionSubTitle func) {
        switch (func.getFuncCode()) {
            case CODE_PAY:
                pay();
                break;
            case CODE_QUERY_SUPPORT_PAY:
                queryPaySupport();
                break;
        }
    }

    private void pay() {
        // A new order number is built on each call from a fixed prefix plus the current
        // millisecond, so two taps get different orders unless they land in the same millisecond.
        String sign = LGDemoUtils.generateSign(getOpenId(), getOrderNo(), getSubject(),
                getAmount(), getNotify_url(), "product_01",
                null, 0L, 0, null, "MD5", PAY_KEY);
        LGSDK.tryPay(act, sign, new LGPayCallback() {
            @Override
            public void onPayResult(int code, String msg) {
                DemoTips.getInstance().show("code=" + code + " || msg =" + msg);
            }
        });
    }

    private void queryPaySupport() {
        // The amount must be a plain integer string, because Long.parseLong throws
        // NumberFormatException for input such as "1.5" or "abc".
        long amount = Long.parseLong(getAmount());
        LGSDK.queryPaySupport(act, amount, new LGPaySupportCallback() {
            @Override
            public void onResponse(int error_code, String error_msg) {
                Log.e("IFunctionClick", "onResponse: error_code =" + error_code + " error_msg =" + error_msg);
                DemoTips.getInstance().show("code=" + error_code + " || msg =" + error_msg);
            }
        });
    }

    @Override
    protected int getType() {
        return TYPE_PAY;
    }

    private String getSubject() {
        return "老哥牌猪蹄子";
    }

    private String getNotify_url() {
        return "https://tt.test";
    }

    private String getAmount() {
        // Null or empty input falls back to "1". For example, price "" yields "1", while price
        // "600" is passed through unchanged.
        return TextUtils.isEmpty(price) ? "1" : price;
    }

    private String getOrderNo() {
        return "sdk_test_jjofae" + System.currentTimeMillis();
    }

    private String getOpenId() {
        SharedPreferences pref = act.getSharedPreferences("LG_USER_INFO", Context.MODE_PRIVATE);
        // Returns an empty string when nothing is stored under LAST_OPEN_ID.
        return pref.getString("LAST_OPEN_ID", "");
    }

    @Override
    public void onChange(String text, int code) {
        // Other observer codes are ignored, so only the pay-amount input changes price.
        if (code == CODE_INPUT_PAY_AMOUNT) {
            this.price = text;
        }
    }
}
