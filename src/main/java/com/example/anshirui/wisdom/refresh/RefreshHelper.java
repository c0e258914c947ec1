/*
 * RefreshView calls these in order: header view once, its measured height once, then each state
 * change.
 */
package com.example.anshirui.wisdom.refresh;

import android.view.View;

/**
 * RefreshView 的回调：提供头布局、设置各状态高度、状态变化
 * (1 正常, 2 下拉刷新, 3 松开刷新, 4 正在刷新)。
 */
public interface RefreshHelper {
    View onInitRefreshHeaderView();

    boolean onInitRefreshHeight(int height);

    void onRefreshStateChanged(View headerView, int refreshState);
}
