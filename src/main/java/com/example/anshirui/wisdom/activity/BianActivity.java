/*
 * Reuses the add form for editing. After the parent's onCreate builds the views, it retitles the
 * screen, points url at the edit endpoint and fills each field from the Intent extras.
 */
package com.example.anshirui.wisdom.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;

/**
 * Edits the address passed in the extras (bianji); AdministrationActivity reloads on return.
 */
public class BianActivity extends AddActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_a)).setText("编辑收货地址");
        url = NetworkConnectionsUtils.bianji;
        ua_id = getIntent().getStringExtra("ua_id");
        ed_name.setText(getIntent().getStringExtra("name"));
        ed_phone.setText(getIntent().getStringExtra("phone"));
        ed_addr.setText(getIntent().getStringExtra("home"));
        ed_pro.setText(getIntent().getStringExtra("provincename"));
        ed_city.setText(getIntent().getStringExtra("cityname"));
        ed_dist.setText(getIntent().getStringExtra("districtnname"));
        // Only the extra "1" checks the box; a missing or different value leaves it unchecked.
        cb_def.setChecked("1".equals(getIntent().getStringExtra("isdefault")));
    }
}
