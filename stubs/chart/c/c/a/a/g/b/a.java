// Stand-in for the chart library: a bar data set as the renderer and BarBuffer read it (IBarDataSet).
package c.c.a.a.g.b;

import java.util.List;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.model.GradientColor;

public interface a {
    /** The axis the set is drawn against. */
    YAxis.AxisDependency I();

    int M();

    BarEntry a0(int index);

    // Bar border colour and width.
    int l0();

    float m();

    /** Background bar colour. */
    int l();

    List<Integer> e0();

    // The first colour, and the colour of bar index.
    int R();

    int v0(int index);

    // Gradient fills, or null: one for every bar, or one a bar in turn.
    GradientColor C();

    List<GradientColor> j();
}
