// Stand-in for the chart library: a bar chart's data sets.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData {
    public final List<IBarDataSet> dataSets;
    /** The bar width in x units. */
    private float mBarWidth = 0.8f;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
