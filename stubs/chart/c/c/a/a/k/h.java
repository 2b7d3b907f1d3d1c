// Stand-in for the chart library: a chart's content area (ViewPortHandler).
package c.c.a.a.k;

import android.graphics.RectF;

public class h {
    /** The content area in pixels. */
    public final RectF b = new RectF();

    /** Whether x is not left of the content area. */
    public boolean e(float x) {
        return b.left <= x;
    }

    /** Whether x is not right of the content area. */
    public boolean f(float x) {
        return x <= b.right;
    }
}
