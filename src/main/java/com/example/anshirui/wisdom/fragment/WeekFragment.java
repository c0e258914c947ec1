package com.example.anshirui.wisdom.fragment;

import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;

/**
 * 周报 (zbz): the same table as MonthFragment for the week.
 */
public class WeekFragment extends MonthFragment {

    @Override
    protected String url() {
        // Only the endpoint differs; rows are built as in MonthFragment.
        return NetworkConnectionsUtils.zbz;
    }
}
