// Stand-in for the chart library: a pie chart's data set.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    // The stand-in draws no value text.
    public void setValueFormatter(PercentFormatter formatter) {}

    public void setValueTextSize(float size) {}

    public void setValueTextColor(int color) {}

    public void setValueTypeface(Typeface typeface) {}
}
