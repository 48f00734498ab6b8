/*
 * Base for the per-feature click handlers. A handler claims an entry when the entry's function
 * code falls in its type's range; otherwise it gives the shared background-music codes a chance to
 * run. init must come before onClick so that act is set, and destroy clears it.
 */
package demo.main.func;

import android.app.Activity;

import com.ss.union.game.sdk.LGSDK;

import demo.main.bean.FunctionSubTitle;

public abstract class BaseFunctionClick implements IFunctionClick {
    protected Activity act;

    public void init(Activity act) {
        this.act = act;
    }

    public void destroy() {
        this.act = null;
    }

    protected abstract int getType();


    @Override
    public boolean handleClick(FunctionSubTitle sub) {
        if (sub == null) {
            return isCommonFunction(null);
        }

        if (getFunctionType(sub) != getType()) {
            return isCommonFunction(sub);
        }

        return true;
    }

    /**
     * Integer division by CODE_INTERVAL: code 4003 yields type 4.
     */
    private int getFunctionType(FunctionSubTitle sub) {
        return sub.getFuncCode() / CODE_INTERVAL;
    }

    protected String concat(int code, String msg) {
        return "code=" + code + " || msg =" + msg;
    }

    /**
     * Returns true after starting or stopping music for the two test codes, and false for every
     * other code, including null.
     */
    private boolean isCommonFunction(FunctionSubTitle sub) {
        if (sub != null) {
            if (CODE_TEST_MUSIC_PLAY == sub.getFuncCode()) {
                LGSDK.playBackgroundMusic();
                return true;
            } else if (CODE_TEST_MUSIC_STOP == sub.getFuncCode()) {
                LGSDK.stopBackgroundMusic();
                return true;
            }
        }
        return false;
    }
}
