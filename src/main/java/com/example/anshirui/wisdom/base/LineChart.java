/*
 * Draws a line chart as a custom View from data handed to setInfo, which must be called before the
 * view first draws because onDraw reads the lists and title without null checks. onLayout records
 * the view size, and onDraw lays everything out as fractions of it. The plot spans 10%–90% of the
 * width, with the baseline at 70% of the height and the top of the scale at 20%. Below the plot
 * sit the category labels, a legend at 85% and a title at 10%.
 */
package com.example.anshirui.wisdom.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.anshirui.wisdom.R;

import java.util.ArrayList;

public class LineChart extends View {
    Paint mPaint;
    String tableName;
    /**
     * Category labels; each one gets an equal-width slot along the x axis, and point j of every
     * line sits in slot j.
     */
    ArrayList<String> horizonList;
    /**
     * Scale labels from bottom to top; label i is drawn i steps above the baseline.
     */
    ArrayList<Integer> verticalList;
    ArrayList<Line> lineList;

    public static final int CIRCLE = 1;
    public static final int RECT = 2;

    public void setInfo(ArrayList<String> list_h, ArrayList<Integer> list_v, ArrayList<Line> lines, String table) {
        this.horizonList = list_h;
        this.verticalList = list_v;
        this.lineList = lines;
        this.tableName = table;
    }

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        // The Paint is rebuilt on every draw. It starts as a thin black stroke for the x axis.
        canvas.drawLine((float) (mWidth * 0.1), (float) (mHeight * 0.7), (float) (mWidth * 0.9), (float) (mHeight * 0.7), mPaint);
        int size = horizonList.size();
        float len = (float) (mWidth * 0.8 / size);
        for (int i = 0; i < size; i++) {
            canvas.drawLine(mWidth * 0.1f + i * len, mHeight * 0.7f, i * len + mWidth * 0.1f, mHeight * 0.72f, mPaint);
        }
        // Closes the last slot, so size categories get size+1 ticks.
        canvas.drawLine(mWidth * 0.1f + size * len, mHeight * 0.7f, size * len + mWidth * 0.1f, mHeight * 0.72f, mPaint);
        int size_v = verticalList.size();
        // With one or no scale label, len2 would divide by zero, so only the axis and ticks are
        // drawn.
        if (size_v <= 1) return;
        mPaint.setColor(getResources().getColor(R.color.gray_cd));
        float len2 = (float) (mHeight * 0.5 / (size_v - 1));
        // Starts at 1 because i = 0 is the black axis itself.
        for (int i = 1; i < size_v; i++) {
            canvas.drawLine(mWidth * 0.1f, mHeight * 0.7f - len2 * i, mWidth * 0.9f, mHeight * 0.7f - len2 * i, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The style stays FILL from here on, so the circle and square markers below are drawn
        // solid.
        mPaint.setStyle(Paint.Style.FILL);
        float text_size = getResources().getDimension(R.dimen.vertical_text_size);
        mPaint.setTextSize(text_size);
        mPaint.setColor(getResources().getColor(R.color.gray_59));
        for (int i = 0; i < size; i++) {
            canvas.drawText(horizonList.get(i), mWidth * 0.1f + i * len + len / 2, mHeight * 0.7f + text_size * 2, mPaint);
        }
        for (int i = 0; i < size_v; i++) {
            canvas.drawText(verticalList.get(i) + "", mWidth * 0.1f - text_size, mHeight * 0.7f - i * len2, mPaint);
        }
        mPaint.setStrokeWidth(1);

        // pixels per value unit; the last vertical label is the top of the scale
        Double max_vertical = verticalList.get(verticalList.size() - 1).doubleValue();
        // Example: height 1000 with labels [0, 50, 100] gives len2 = 250 and len3 = 5. The value
        // 50 then lands at 700 − 250 = 450, on the middle gridline.
        double len3 = mHeight * 0.5 / max_vertical;
        for (int i = 0; i < lineList.size(); i++) {
            mPaint.setColor(lineList.get(i).getColor());
            for (int j = 0; j < lineList.get(i).getList().size(); j++) {
                // Markers are centred in their slot. A circle has radius 6 and a square is 12 px
                // wide. Any other shape value draws no marker.
                switch (lineList.get(i).getShape()) {
                    default:
                        break;
                    case CIRCLE:
                        canvas.drawCircle(mWidth * 0.1f + j * len + len / 2, (float) (mHeight * 0.7f - lineList.get(i).getList().get(j) * len3), 6, mPaint);
                        break;
                    case RECT:
                        canvas.drawRect(mWidth * 0.1f + j * len + len / 2 - 6, (float) (mHeight * 0.7f - lineList.get(i).getList().get(j) * len3) - 6, mWidth * 0.1f + j * len + len / 2 + 6, (float) (mHeight * 0.7f - lineList.get(i).getList().get(j) * len3) + 6, mPaint);
                        break;
                }
            }
        }
        // Connecting segments are drawn in a second pass, after all markers. A line with n points
        // gets n−1 segments.
        for (int i = 0; i < lineList.size(); i++) {
            mPaint.setColor(lineList.get(i).getColor());
            for (int j = 0; j < lineList.get(i).getList().size() - 1; j++) {
                canvas.drawLine(mWidth * 0.1f + j * len + len / 2, (float) (mHeight * 0.7f - lineList.get(i).getList().get(j) * len3), mWidth * 0.1f + (j + 1) * len + len / 2, (float) (mHeight * 0.7f - lineList.get(i).getList().get(j + 1) * len3), mPaint);
            }
        }
        mPaint.setStrokeWidth(1);
        // legend: a sample line segment, its marker and the line name
        for (int i = 0; i < lineList.size(); i++) {
            mPaint.setColor(lineList.get(i).getColor());
            canvas.drawLine(mWidth * 0.1f + 120 * i, mHeight * 0.85f, mWidth * 0.1f + 60 + 120 * i, mHeight * 0.85f, mPaint);
            switch (lineList.get(i).getShape()) {
                default:
                    break;
                case CIRCLE:
                    canvas.drawCircle(mWidth * 0.1f + 120 * i + 30, mHeight * 0.85f, 6, mPaint);
                    break;
                case RECT:
                    canvas.drawRect(mWidth * 0.1f + 120 * i + 30 - 6, mHeight * 0.85f - 6, mWidth * 0.1f + 120 * i + 30 + 6, mHeight * 0.85f + 6, mPaint);
                    break;
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(lineList.get(i).getName(), mWidth * 0.1f + 60 + 120 * i, mHeight * 0.85f, mPaint);
        }
        // Switches back to centred text after the legend's left-aligned names, for the title.
        mPaint.setTextAlign(Paint.Align.CENTER);
        text_size = getResources().getDimension(R.dimen.title_text_size);
        mPaint.setTextSize(text_size);
        canvas.drawText(tableName, mWidth * 0.5f, mHeight * 0.1f, mPaint);

    }

    /**
     * Set in onLayout, which runs before onDraw; until then both are 0.
     */
    private int mWidth, mHeight;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = right - left;
        mHeight = bottom - top;
    }
}
