// Stand-in for the chart library: a bar data set as the renderer and BarBuffer read it (IBarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet {
    /** The axis the set is drawn against. */
    YAxis.AxisDependency getAxisDependency();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    // Bar border colour and width.
    int getBarBorderColor();

    float getBarBorderWidth();

    /** Background bar colour. */
    int getBarShadowColor();

    List<Integer> getColors();

    // The first colour, and the colour of bar index.
    int getColor();

    int getColor(int index);

    // Gradient fills, or null: one for every bar, or one a bar in turn.
    GradientColor getGradientColor();

    List<GradientColor> getGradientColors();
}
