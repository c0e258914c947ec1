// Stand-in for MPAndroidChart 3.0 written for this project.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet set) {
        super(set);
    }
}
