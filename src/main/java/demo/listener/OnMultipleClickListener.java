/*
 * Counts rapid clicks on a view. Each click shifts a fixed array of uptime stamps left by one and
 * writes the newest stamp at the end. When the oldest of the last count clicks is still within
 * duration of now, the abstract multipleClick runs and the array is zeroed, so the next burst
 * needs count fresh clicks.
 */
package demo.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 多次快速点击事件（可定义多少次、多长时间内算快速）
 */
public abstract class OnMultipleClickListener implements View.OnClickListener {

    long[] mHits;
    private int mCount;
    private long mDuration;

    public OnMultipleClickListener(int count, long duration) {
        if (count <= 0) {
            throw new IllegalArgumentException("count must > 0");
        }
        if (duration <= 0) {
            throw new IllegalArgumentException("duration must > 0");
        }
        this.mCount = count;
        this.mDuration = duration;
        // With count 1 every click fires, because the copy moves nothing and slot 0 holds the
        // current time.
        mHits = new long[mCount];
    }

    @Override
    public void onClick(View v) {
        //拷贝，向左移动一位，留出最后一位放置最新点击的时间
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //记录最新发生的点击事件
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        //如果最早记录的一次点击仍在时长内，则触发多次点击并重新计算
        if (mHits[0] >= (SystemClock.uptimeMillis() - mDuration)) {
            multipleClick(v);
            // Zeroed slots fail the window test once uptime exceeds duration, so earlier clicks
            // cannot join the next burst.
            resetHits();
        }
    }

    private void resetHits() {
        for (int i = 0; i < mHits.length; i++) {
            mHits[i] = 0;
        }
    }

    public abstract void multipleClick(View v);

}
