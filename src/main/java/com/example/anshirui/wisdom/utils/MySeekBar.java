/*
 * A seek bar that ignores touch: onTouchEvent returns false, so the user cannot drag it, the event
 * stays unconsumed for parent views, and progress changes only from code.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySeekBar extends AppCompatSeekBar {


    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        // Passing seekBarStyle as the default style keeps the standard seek bar look when the view
        // is inflated from XML.
        this(context, attrs, android.R.attr.seekBarStyle);
    }
    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不响应拖动进度条
        return false;
    }


}
