/*
 * Shows or dismisses cross-promotion through LGSDK, using x and y coordinates that arrive earlier
 * as strings through ObserverProxy results.
 */
package demo.main.func.impl;

import android.text.TextUtils;

import com.ss.union.game.sdk.LGSDK;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;
import demo.main.func.IObserver;

public class CrossPromotionImpl extends BaseFunctionClick implements IObserver {
    private String x;
    private String y;

    @Override
    protected int getType() {
        return TYPE_CROSS_PROMOTION;
    }

    @Override
    public void onClick(FunctionSubTitle sub) {
        switch (sub.getFuncCode()) {
            case CODE_CROSS_PROMOTION_SHOW:
                float xAxisCoordinates = 0;
                float yAxisCoordinates = 0;

                // An unset or empty coordinate stays 0; a non-numeric string makes
                // Float.parseFloat throw NumberFormatException.
                if (!TextUtils.isEmpty(x)) {
                    xAxisCoordinates = Float.parseFloat(x);
                }

                if (!TextUtils.isEmpty(y)) {
                    yAxisCoordinates = Float.parseFloat(y);
                }

                // The cast truncates toward zero: "12.7" becomes 12, and "-3.9" becomes -3.
                LGSDK.create(act, (int) xAxisCoordinates, (int) yAxisCoordinates);
                break;
            case CODE_CROSS_PROMOTION_DISMISS:
                LGSDK.destroy();
                break;

            default:
                break;
        }
    }

    /**
     * Stores the latest value for each axis code and ignores every other code, so a later result
     * overwrites an earlier one.
     */
    @Override
    public void onChange(String result, int code) {
        if (code == CODE_CROSS_PROMOTION_SET_X_AXIS_COORDINATES) {
            x = result;
        } else if (code == CODE_CROSS_PROMOTION_SET_Y_AXIS_COORDINATES) {
            y = result;
        }
    }
}
