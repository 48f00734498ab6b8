/*
 * Opens a fixed web page in the SDK browser for any entry of its type.
 */
package demo.main.func.impl;

import android.app.Activity;

import com.ss.union.game.sdk.LGSDK;

import demo.main.bean.FunctionSubTitle;
import demo.main.func.BaseFunctionClick;

public class AppreciationImpl extends BaseFunctionClick {
    private Activity activity;

    public AppreciationImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected int getType() {
        return TYPE_APPRECIATION;
    }

    /**
     * Ignores the entry's code and uses the activity given to the constructor rather than act from
     * init.
     */
    @Override
    public void onClick(FunctionSubTitle sub) {
        String url = "https://portal.example/uapp/front/community?from=2";
        LGSDK.startBrowser(activity, url);
    }
}
