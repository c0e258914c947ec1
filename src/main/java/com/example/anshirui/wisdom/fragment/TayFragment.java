/*
 * Keeps MonthFragment's request and display flow but posts to NetworkConnectionsUtils.ribao, hides
 * head_a, and shows one name per row.
 */
package com.example.anshirui.wisdom.fragment;

import android.view.View;

import com.example.anshirui.wisdom.Molde.TayDataModel;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报 (ribao): one line of the day's report per row, without the table header.
 */
public class TayFragment extends MonthFragment {

    @Override
    public View initView() {
        // The request has already started inside super.initView, and it uses this class's url()
        // because the call is virtual.
        View view = super.initView();
        view.findViewById(R.id.head_a).setVisibility(View.GONE);
        return view;
    }

    @Override
    protected String url() {
        return NetworkConnectionsUtils.ribao;
    }

    @Override
    protected List<String> rows(JsonElement data) {
        List<String> rows = new ArrayList<String>();
        // data must be a JSON array of TayDataModel; only each element's name is shown.
        for (TayDataModel m : new Gson().fromJson(data, TayDataModel[].class)) {
            rows.add(m.name);
        }
        return rows;
    }
}
