// Stand-in for the chart library: a chart's content area (ViewPortHandler).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    /** The content area in pixels. */
    protected final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    /** Whether x is not left of the content area. */
    public boolean isInBoundsLeft(float x) {
        // No one-pixel slack here, unlike the library.
        return mContentRect.left <= x;
    }

    /** Whether x is not right of the content area. */
    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right;
    }
}
