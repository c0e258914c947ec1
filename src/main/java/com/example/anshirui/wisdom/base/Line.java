package com.example.anshirui.wisdom.base;

import java.util.List;

/**
 * One line of LineChart: name, colour, point shape (LineChart.CIRCLE or RECT) and values.
 */
public class Line {
    private String name;
    private int color;
    private int shape;
    /**
     * Point values of this line in order; shape decides how each point is drawn.
     */
    private List<Integer> list;

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getShape() {
        return shape;
    }

    public List<Integer> getList() {
        return list;
    }
}
