// Stand-in for MPAndroidChart 3.0 written for this project.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Each enum keeps one constant; the library's have more.
     */
    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    public void setVerticalAlignment(LegendVerticalAlignment a) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
    }

    public void setOrientation(LegendOrientation o) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }
}
