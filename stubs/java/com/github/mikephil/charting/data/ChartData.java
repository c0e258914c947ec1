// Stand-in for MPAndroidChart 3.0 written for this project.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();

    public ChartData(T set) {
        dataSets.add(set);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int i) {
        return dataSets.get(i);
    }

    /**
     * Ignored here; the library formats every set's value labels with it.
     */
    public void setValueFormatter(PercentFormatter f) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
