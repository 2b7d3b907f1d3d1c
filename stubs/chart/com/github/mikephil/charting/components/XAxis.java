// Stand-in for the chart library: a chart's x axis, which the stand-in does not draw.
package com.github.mikephil.charting.components;

public class XAxis {
    /** Drawing flags the dashboard clears, under the library's obfuscated names. */
    public boolean q, r, s, u, v;
}
