/*
 * Draws a filled pie inside the largest square centred in the view, with one wedge per PieData
 * sized by its share of the summed values. Wedges start at twelve o'clock and run clockwise in
 * list order. setData replaces the list reference and requests a redraw.
 */
package com.example.anshirui.wisdom.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.anshirui.wisdom.Molde.PieData;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单饼图：每个 PieData 按数值比例画一块扇形
 */
public class PieChart extends View {
    private List<PieData> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieData> data, int type) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sum = 0;
        for (PieData d : mData) {
            sum += d.value;
        }
        // An empty list, or values that sum to zero or less, draws nothing; this check also keeps
        // the division by sum below away from zero.
        if (sum <= 0) {
            return;
        }
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // For a 400x300 view, r = 150 and the box runs from (50,0) to (350,300).
        mRect.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        float start = -90;
        int[] colors = ColorTemplate.MATERIAL_COLORS;
        for (int i = 0; i < mData.size(); i++) {
            // Values 1 and 3 give sum 4, so the sweeps are 90 and 270 degrees.
            float sweep = mData.get(i).value / sum * 360;
            // Colours repeat from the start of the charting library's palette once there are more
            // slices than colours.
            mPaint.setColor(colors[i % colors.length]);
            canvas.drawArc(mRect, start, sweep, true, mPaint);
            start += sweep;
        }
    }
}
