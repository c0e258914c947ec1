// Stand-in for MPAndroidChart 3.0 written for this project: slices drawn with drawArc, then the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private boolean drawHole = true, drawCenterText = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f, rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Does nothing here; MPAndroidChart shows values as percentages.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    /**
     * These transparent-circle setters do nothing here; the library draws a translucent ring round
     * the hole.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    @Override
    protected void drawData(Canvas c) {
        PieDataSet s = data.getDataSetByIndex(0);
        float total = 0, angle = rotationAngle;
        for (PieEntry e : s.getValues()) total += e.getValue();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < s.getEntryCount() && total > 0; i++) {
            float sweep = s.getEntryForIndex(i).getValue() / total * 360f;
            paint.setColor(s.getColor(i));
            c.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            c.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            c.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
