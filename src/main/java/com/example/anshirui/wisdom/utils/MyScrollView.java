/*
 * A ScrollView that reports its vertical scroll offset to at most one listener each time the
 * framework calls computeScroll.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {


    @Override
    public void computeScroll() {
        super.computeScroll();

        // computeScroll runs as part of drawing, not only when the offset changes, so the same y
        // can be reported repeatedly; the check covers the time before a listener is set or after
        // null is passed.
        if(listener != null){
            listener.onScroll(getScrollY());
        }

    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    private OnScrollListener listener;

    public interface OnScrollListener{

        void onScroll(int y);

    }


    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }
}
