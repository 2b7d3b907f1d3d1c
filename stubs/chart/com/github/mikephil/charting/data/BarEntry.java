// Stand-in for the chart library: a bar's x position and value.
package com.github.mikephil.charting.data;

import c.c.a.a.d.c_2;

public class BarEntry extends c_2 {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
