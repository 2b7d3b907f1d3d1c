// Stand-in for the chart library: the bar renderer a BarChart draws its data through (BarChartRenderer).
package c.c.a.a.j;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public abstract class b {
    public final BarDataProvider f;
    public final ChartAnimator b;
    public final ViewPortHandler a_4;
    // Bar, background bar and border paints.
    public final Paint c_4 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** One buffer per data set, filled anew on each draw. */
    public BarBuffer[] h;

    public b(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.f = chart;
        this.b = animator;
        this.a_4 = viewPortHandler;
        this.j.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas canvas) {
        List<IBarDataSet> dataSets = f.getBarData().dataSets;
        h = new BarBuffer[dataSets.size()];
        for (int index = 0; index < dataSets.size(); index++) {
            h[index] = new BarBuffer(dataSets.get(index).getEntryCount() * 4, dataSets.size(), false);
            j(canvas, dataSets.get(index), index);
        }
    }

    /** Draws one data set. */
    public abstract void j(Canvas c, IBarDataSet dataSet, int indexSet);
}
