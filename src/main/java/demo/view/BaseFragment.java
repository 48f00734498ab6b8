/*
 * Gives fragments shared helpers for closing the host activity, popping the back stack, resizing
 * views in dp and reading the orientation, and turns configuration changes into an orientation
 * callback. The orientation is first recorded in onActivityCreated. onConfigurationChanged
 * compares each new configuration against the recorded value, so subclasses hear only real flips
 * through onOrientationChanged. mLayoutState is refreshed after that hook has run.
 */
package demo.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import demo.utils.LGDemoUtils;

import java.util.Objects;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
    public enum LayoutState {
        PORTRAIT,
        LANDSCAPE
    }

    /**
     * Starts as PORTRAIT whatever the real orientation is, and changes only in
     * onConfigurationChanged after onOrientationChanged has run, so the hook still sees the
     * previous state.
     */
    protected LayoutState mLayoutState = LayoutState.PORTRAIT;// 用于标记布局状态

    // 尚未记录方向时的初始值
    private int mOrientation = -100;

    protected void finishUI() {
        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    protected void back() {
        // With an empty back stack nothing is popped.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 记录上次方向
        mOrientation = getActivity().getResources().getConfiguration().orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The value -100 matches no Configuration orientation constant, so a change that arrives
        // before onActivityCreated always counts as new. A change that keeps the same orientation
        // returns here.
        if (mOrientation == newConfig.orientation) {
            return;
        }
        // 屏幕方向已改变，且和上次纪录的方向不一样，更新当前方向
        mOrientation = newConfig.orientation;
        onOrientationChanged(mOrientation == Configuration.ORIENTATION_PORTRAIT);

        mLayoutState = isPortrait() ? LayoutState.PORTRAIT : LayoutState.LANDSCAPE;
    }

    /**
     * 当旋转的方向发生变化
     *
     * @param isToPort true:是竖向； false:横向
     */
    protected void onOrientationChanged(boolean isToPort) {

    }

    protected void adjustHeight(View view, int dp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // requireNonNull throws when the fragment has no context. setLayoutParams is called again
        // so the view requests a new layout with the changed height.
        lp.height = LGDemoUtils.dp2px(Objects.requireNonNull(getContext()), dp);
        view.setLayoutParams(lp);
    }

    protected void adjustWidth(View view, int dp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = LGDemoUtils.dp2px(Objects.requireNonNull(getContext()), dp);
        view.setLayoutParams(lp);
    }

    protected boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
