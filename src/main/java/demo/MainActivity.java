package demo;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yidong.jzzc.android.ohayoo.R;

import demo.base.BaseActivity;
import demo.main.adapter.FuncAdapter;
import demo.main.func.FunctionCall;
import demo.utils.DemoFunctionUtils;
import demo.view.DemoTips;

import k7.xsdk.android.AdsActivity;

/**
 * The start screen: the list of the SDK's functions.
 */
public class MainActivity extends BaseActivity {
    private static MainActivity sInstance;
    /**
     * The application DemoTips and the ads plugin were set up for; one per process.
     */
    private static Application sStartedApplication;

    /**
     * The running main activity, which the ad bridge shows its ads on.
     */
    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        if (sStartedApplication != getApplication()) {
            sStartedApplication = getApplication();
            DemoTips.getInstance().init(getApplication());
            AdsActivity.getInstance().initAdsSetting();
        }
        // Handlers exist before any entry is tapped, so inputs typed first reach them.
        FunctionCall.getInstance(this);
        setContentView(R.layout.demo_activity_main);
        RecyclerView rvFunc = findViewById(R.id.rv_func);
        rvFunc.setLayoutManager(new LinearLayoutManager(this));
        rvFunc.setAdapter(new FuncAdapter(DemoFunctionUtils.build(this)));
    }
}
