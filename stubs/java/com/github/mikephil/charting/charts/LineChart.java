// Stand-in for MPAndroidChart 3.0 written for this project: one polyline per data set, scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Draws one plain polyline per data set in its first color. The axes above are kept but never
     * drawn, while MPAndroidChart also draws axes, labels and value circles.
     */
    @Override
    protected void drawData(Canvas c) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        for (LineDataSet s : data.getDataSets()) {
            float min = 0, max = 0, xMax = 1;
            for (Entry e : s.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
                xMax = Math.max(xMax, e.getX());
            }
            Path p = new Path();
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                float x = e.getX() / xMax * getWidth();
                float y = getHeight() - (e.getY() - min) / Math.max(max - min, 1) * getHeight();
                if (i == 0) p.moveTo(x, y);
                else p.lineTo(x, y);
            }
            paint.setColor(s.getColor(0));
            c.drawPath(p, paint);
        }
    }
}
