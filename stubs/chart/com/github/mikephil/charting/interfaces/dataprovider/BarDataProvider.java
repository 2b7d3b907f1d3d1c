// Stand-in for the chart library: what a bar renderer asks of its chart (BarDataProvider).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider {
    /** Whether a full-height background bar is drawn behind each bar. */
    boolean isDrawBarShadowEnabled();

    BarData getBarData();

    /** The transformer from values to pixels for the axis. */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /** Whether the axis is inverted. */
    boolean isInverted(YAxis.AxisDependency axis);
}
