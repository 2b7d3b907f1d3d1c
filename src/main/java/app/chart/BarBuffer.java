/*
 * Turns the entries of a bar data set into a flat float array, four values per bar (left, top,
 * right, bottom), scaled by the animation phases. fillBuffer writes each bar through addBar, which
 * advances index. Resetting index after the loop makes the next fill overwrite from the start.
 */
package app.chart;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public int index = 0;
    public float phaseX = 1.0F;
    public float phaseY = 1.0F;
    public final float[] buffer;
    public boolean horizontal;
    public boolean inverted;
    public float barWidth;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        this.index = 0;
        this.buffer = new float[size];
        this.horizontal = false;
        this.inverted = false;
        this.barWidth = 1;
        this.horizontal = containsStacks;

    }

    public void fillBuffer(IBarDataSet dataSet) {
        // phaseX limits how many entries are drawn: 10 entries with phaseX 0.5 gives 5 bars,
        // because the loop runs while i < 5.0.
        float size = dataSet.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2.0f;

        for(int i = 0; i < size; i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (e == null)
                continue;

            float x = e.getX();
            float y = e.getY();

            // The bar is centred on x, so barWidth 1 at x = 3 spans 2.5 to 3.5.
            float left = x - barWidthHalf;
            float right = x + barWidthHalf;

            float top;
            float bottom;

            // Zero is always one edge. With y = 4 the bar runs from 0 to 4; inverted swaps which
            // of top and bottom holds the value.
            if (inverted) {
                bottom = y >= 0.0f ? y : 0.0f;
                top = y <= 0.0f ? y : 0.0f;
            } else {
                top = y >= 0.0f ? y : 0.0f;
                bottom = y <= 0.0f ? y : 0.0f;
            }

            // multiply the height of the rect with the phase
            if (top > 0.0f)
                top *= phaseY;
            else
                bottom *= phaseY;

            addBar(left, top, right, bottom);

        }
        index = 0;
    }

    /**
     * The buffer must have room for four floats per bar written since the last reset, or the
     * writes throw ArrayIndexOutOfBoundsException.
     */
    public void addBar(float left, float top, float right, float bottom) {
        this.buffer[index++] = left;
        this.buffer[index++] = top;
        this.buffer[index++] = right;
        this.buffer[index++] = bottom;

    }
}
