package com.example.anshirui.wisdom.fragment;

import android.view.View;

import com.example.anshirui.wisdom.R;

/**
 * A picture page of HomeFragment's header pager.
 */
public class BlankFragmentOne extends BaseDiscoverFragment {

    @Override
    public View initView() {
        // Static page: it only inflates its layout, with no data.
        return View.inflate(mActivity, R.layout.blank_one, null);
    }
}
