/*
 * Turns Fragment view creation into a single initView hook whose result is returned as the root,
 * ignoring the inflater and container. The host Activity saved in onAttach is available to
 * initView because onAttach runs before onCreateView. getContext and getChildFragmentManager are
 * answered from that Activity and from this fragment's own manager.
 */
package com.example.anshirui.wisdom.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有页面碎片的基类：子类在 initView 里建好根布局。
 * support-v4 r7 没有 getContext() 和 getChildFragmentManager()，这里补上。
 */
public abstract class BaseDiscoverFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set before onCreateView, so every subclass can inflate with mActivity inside initView.
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    public abstract View initView();

    public Context getContext() {
        return mActivity;
    }

    // r7 没有子 FragmentManager，用宿主 Activity 的
    public FragmentManager getChildFragmentManager() {
        // Fragments added through this manager join the same manager this fragment is registered
        // with, not a nested one.
        return getFragmentManager();
    }
}
