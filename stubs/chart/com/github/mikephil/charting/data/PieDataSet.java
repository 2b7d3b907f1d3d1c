// Stand-in for the chart library: a pie chart's entries with their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    public List<Integer> colors;
    // How the dashboard sets the slices and their value lines; the stand-in draws plain arcs.
    public boolean l;
    public float sliceSpace;
    public float selectionShift;
    public float valueLinePart1OffsetPercentage;
    public float valueLinePart1Length;
    public float valueLinePart2Length;
    public int valueLineColor;
    public ValuePosition xValuePosition;
    public ValuePosition yValuePosition;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public enum ValuePosition { OUTSIDE_SLICE }
}
