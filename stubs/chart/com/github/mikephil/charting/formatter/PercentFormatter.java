// Stand-in for the chart library: the pie's value formatter, unused as the stand-in draws no value text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {
    public PercentFormatter(PieChart chart) {}
}
