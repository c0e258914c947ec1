/*
 * Pull-to-refresh container. setRefreshHelper must run first: it measures the helper's header with
 * no constraints and records that height as origin, arrived and refreshing height. It then inserts
 * the header at index 0 and hides it behind a negative top margin. A touch is taken over only for
 * a downward drag beyond the touch slop while the second child cannot scroll up. onTouchEvent then
 * reveals half the drag and switches between states 2 and 3. On release it either pins the header
 * at the refreshing height in state 4 or snaps back, and callers leave state 4 with
 * onCompleteRefresh.
 */
package com.example.anshirui.wisdom.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新布局：纵向 LinearLayout，第一个子 View 是 RefreshHelper 给的头布局，
 * 用负的 topMargin 藏起来；内容在顶部时下拉即露出头布局。
 */
public class RefreshView extends LinearLayout {
    private RefreshHelper mHelper;
    private View mHeader;
    private int mOriginHeight, mNormalHeight, mRefreshingHeight, mArrivedHeight;
    /**
     * Starts at 1; while 4, both touch methods return false, so no new pull can begin until
     * onCompleteRefresh.
     */
    private int mState = 1;
    private float mDownY;
    /**
     * Minimum downward travel in pixels before a drag counts as a pull.
     */
    private final int mSlop;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHelper(RefreshHelper helper) {
        mHelper = helper;
        mHeader = helper.onInitRefreshHeaderView();
        // An UNSPECIFIED spec lets the header report its natural height before it has a parent.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(spec, spec);
        mOriginHeight = mHeader.getMeasuredHeight();
        mNormalHeight = 0;
        // By default a release triggers a refresh once the header is fully shown, and refreshing
        // keeps it fully shown; the setters below can change both.
        mRefreshingHeight = mArrivedHeight = mOriginHeight;
        helper.onInitRefreshHeight(mOriginHeight);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With normal height 0, topMargin becomes -mOriginHeight, so the header sits just above
        // the top edge.
        showHeader(mNormalHeight);
    }

    /**
     * These setters take effect on the next drag, release or completion; they do not move the
     * header now.
     */
    public void setRefreshNormalHeight(int height) {
        mNormalHeight = height;
    }

    public void setRefreshingHeight(int height) {
        mRefreshingHeight = height;
    }

    public void setRefreshArrivedStateHeight(int height) {
        mArrivedHeight = height;
    }

    public int getOriginRefreshHeight() {
        return mOriginHeight;
    }

    public void onCompleteRefresh() {
        showHeader(mNormalHeight);
        setState(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Also false before setRefreshHelper, so until then the layout behaves as a plain
        // LinearLayout.
        if (mHelper == null || mState == 4) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Child 1 is the content after the header; content that can still scroll up keeps the
            // gesture.
            View content = getChildCount() > 1 ? getChildAt(1) : null;
            return ev.getY() - mDownY > mSlop && (content == null || !content.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHelper == null || mState == 4) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Shows half the finger travel, never less than the normal height: with normal 0
                // and arrived 120, a 300 px drag shows 150 and gives state 3, and a 200 px drag
                // shows 100 and gives state 2.
                int height = mNormalHeight + (int) Math.max(0, (ev.getY() - mDownY) / 2);
                showHeader(height);
                setState(height >= mArrivedHeight ? 3 : 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release in state 3 starts the refresh; otherwise onCompleteRefresh hides the
                // header and returns to state 1, notifying the helper.
                if (mState == 3) {
                    showHeader(mRefreshingHeight);
                    setState(4);
                } else {
                    onCompleteRefresh();
                }
                break;
        }
        // Past the guard, every action returns true, so after taking ACTION_DOWN this view keeps
        // receiving MOVE and UP.
        return true;
    }

    // 头布局露出 height 像素
    private void showHeader(int height) {
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        // With origin 120, height 0 gives topMargin -120 (hidden) and 150 gives +30, so the header
        // is fully shown with a 30 px gap above it.
        lp.topMargin = height - mOriginHeight;
        mHeader.setLayoutParams(lp);
    }

    private void setState(int state) {
        // Repeated MOVE events in the same state do not call the helper again.
        if (state != mState) {
            mState = state;
            mHelper.onRefreshStateChanged(mHeader, state);
        }
    }
}
