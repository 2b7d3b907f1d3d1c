// Stand-in for the chart library: a chart entry.
package c.c.a.a.d;

public class c {
    /** The y value. */
    public final float n;
    /** The x value. */
    public final float p;

    public c(float x, float y) {
        this.p = x;
        this.n = y;
    }
}
