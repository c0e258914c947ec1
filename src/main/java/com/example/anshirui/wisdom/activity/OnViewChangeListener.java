/*
 * Callback type whose single method receives an int naming a view.
 */
package com.example.anshirui.wisdom.activity;

public interface OnViewChangeListener {
        // 当前View发生改变时调用此方法
        public void OnViewChange(int view);
}
