/*
 * Sums the measured height of every row plus the dividers between rows and sets that total as the
 * ListView's layout height.
 */
package com.example.anshirui.wisdom.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 按全部行的高度设置 ListView 的高度；还没有适配器时什么也不做。
 */
public class ListViewParamsUtils {
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) is UNSPECIFIED in both directions, so each row reports its natural
            // size.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 50 px with 2 px dividers give 150 + 2 * 2 = 154; no rows give 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
