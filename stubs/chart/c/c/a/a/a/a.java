// Stand-in for the chart library: its bar buffer, which is the app's own BarBuffer under this name.
package c.c.a.a.a;

import app.chart.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class a extends BarBuffer {
    /** The same array as buffer. */
    public final float[] b;
    // c, d, f and g are handed on to phaseX, phaseY, inverted and barWidth when the buffer is filled.
    public float c;
    public float d;
    public boolean f;
    public float g;

    public a(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
        this.b = this.buffer;
    }

    public void b(IBarDataSet dataSet) {
        this.phaseX = this.c;
        this.phaseY = this.d;
        this.inverted = this.f;
        this.barWidth = this.g;
        fillBuffer(dataSet);
    }
}
