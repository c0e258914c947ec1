/*
 * A GridView that measures itself as tall as all its rows, so inside a scrolling parent it shows
 * every item instead of scrolling on its own.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    /**
     * 将高度展开为全部内容的高度，使其可以嵌套在滚动控件中完整显示
     */

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 gives 536870911, which fits in a MeasureSpec's size bits; with AT_MOST
        // the grid reports its full content height instead of the parent's limit.
        int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
