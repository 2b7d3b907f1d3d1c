// Stand-in for the chart library: maps values to pixels in the content area (Transformer).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Linear only: unlike the library's matrices, zoom and scroll are never applied.
 */
public class Transformer {
    private final RectF content;
    private final float xMin;
    private final float xMax;
    private final float yMin;
    private final float yMax;
    private final boolean inverted;

    public Transformer(RectF content, float xMin, float xMax, float yMin, float yMax, boolean inverted) {
        this.content = content;
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        this.inverted = inverted;
    }

    /** Maps x, y pairs in place. */
    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i < points.length; i += 2) {
            points[i] = x(points[i]);
            points[i + 1] = y(points[i + 1]);
        }
    }

    public void rectValueToPixel(RectF rect) {
        rect.set(x(rect.left), y(rect.top), x(rect.right), y(rect.bottom));
    }

    private float x(float value) {
        return content.left + (value - xMin) / (xMax - xMin) * content.width();
    }

    // An inverted axis has its minimum at the top.
    private float y(float value) {
        float height = (value - yMin) / (yMax - yMin) * content.height();
        return inverted ? content.top + height : content.bottom - height;
    }
}
