// Stand-in for the chart library: a bar's x position and value.
package com.github.mikephil.charting.data;

public class BarEntry {
    /** The y value. */
    private final float y;
    /** The x value. */
    private final float x;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
