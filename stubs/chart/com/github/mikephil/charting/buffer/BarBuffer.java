// Stand-in for the chart library: its bar buffer, which is the app's own BarBuffer under this name.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer extends app.chart.BarBuffer {
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    public void feed(IBarDataSet dataSet) {
        fillBuffer(dataSet);
    }
}
