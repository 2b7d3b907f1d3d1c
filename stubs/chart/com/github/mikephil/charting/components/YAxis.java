// Stand-in for the chart library: a chart's y axis, which the stand-in does not draw.
package com.github.mikephil.charting.components;

public class YAxis {
    /** Drawing flags the dashboard clears, under the library's obfuscated names. */
    public boolean q, r, s, u, v, D;

    public enum AxisDependency { LEFT }
}
