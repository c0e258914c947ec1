// Stand-in for MPAndroidChart 3.0 written for this project.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
