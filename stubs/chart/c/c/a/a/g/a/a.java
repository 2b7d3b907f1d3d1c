// Stand-in for the chart library: what a bar renderer asks of its chart (BarDataProvider).
package c.c.a.a.g.a;

import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public interface a {
    /** Whether a full-height background bar is drawn behind each bar. */
    boolean b();

    BarData getBarData();

    /** The transformer from values to pixels for the axis. */
    Transformer c(YAxis.AxisDependency axis);

    /** Whether the axis is inverted. */
    boolean a(YAxis.AxisDependency axis);
}
