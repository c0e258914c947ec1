/*
 * Measures the list with an AT_MOST height large enough to hold every row, so inside a scrolling
 * parent it takes its full content height.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExpandableListViewForScrollView extends ExpandableListView {
    /**
     * 将高度展开为全部内容的高度，使其可以嵌套在滚动控件中完整显示
     */
    public ExpandableListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two because MeasureSpec keeps the mode in the top two bits, leaving 30
        // bits for the size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
