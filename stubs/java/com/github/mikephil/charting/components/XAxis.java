// Stand-in for MPAndroidChart 3.0 written for this project.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored, unlike MPAndroidChart.
     */
    public void setPosition(XAxisPosition pos) {
    }
}
