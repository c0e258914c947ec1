// Stand-in for MPAndroidChart 3.0 written for this project.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Ignored, unlike MPAndroidChart.
     */
    public void setYOffset(float offset) {
    }
}
