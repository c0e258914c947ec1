package com.example.anshirui.wisdom.activity;

import android.support.v4.app.Fragment;

import com.example.anshirui.wisdom.fragment.QinYuFragment;

/**
 * 预警评估: hosts QinYuFragment, which reads "ur_id" from this Intent.
 */
public class YuJActivity extends SheepkNise {
    /**
     * Header text set by SheepkNise.onCreate.
     */
    @Override
    protected String title() {
        return "预警评估";
    }

    /**
     * Receives the "ur_id" argument that SheepkNise sets.
     */
    @Override
    protected Fragment fragment() {
        return new QinYuFragment();
    }
}
