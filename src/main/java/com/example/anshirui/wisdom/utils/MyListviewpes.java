/*
 * A second ListView with the identical onMeasure override: the parent's width spec is kept, while
 * height is measured against a 536870911 AT_MOST cap, so every row is laid out and shown.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListviewpes  extends ListView {

        /**
         * 将高度展开为全部内容的高度，使其可以嵌套在滚动控件中完整显示
         */
        public MyListviewpes(Context context,AttributeSet attrs){
            super (context,attrs);
        }
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }
