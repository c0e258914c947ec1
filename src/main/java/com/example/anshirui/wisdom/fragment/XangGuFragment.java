package com.example.anshirui.wisdom.fragment;

import android.view.View;

import com.example.anshirui.wisdom.R;

/**
 * Static description of the service item, below XangQinActivity's carousel.
 */
public class XangGuFragment extends BaseDiscoverFragment {

    @Override
    public View initView() {
        // Static page: it only inflates its layout, with no data.
        return View.inflate(mActivity, R.layout.xanggu_fragment, null);
    }
}
