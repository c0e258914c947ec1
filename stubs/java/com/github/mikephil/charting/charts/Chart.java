// Stand-in for MPAndroidChart 3.0 written for this project: keeps what the code sets and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setDescription(Description d) {
        description = d;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /**
     * The listener is dropped, so value-selected callbacks never fire, unlike MPAndroidChart.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    /**
     * No animation runs in any animate method here. The chart just redraws at once, where
     * MPAndroidChart animates over the given milliseconds.
     */
    public void animateX(int ms) {
        invalidate();
    }

    public void animateY(int ms) {
        invalidate();
    }

    public void animateY(int ms, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int msX, int msY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        if (data != null) {
            drawData(c);
        } else if (!TextUtils.isEmpty(noDataText)) {
            paint.setColor(Color.rgb(247, 189, 51));
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    protected abstract void drawData(Canvas c);
}
