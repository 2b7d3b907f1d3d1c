// Stand-in for the chart library: a bar entry, as RoundedBarRenderer casts the entries it draws.
package c.c.a.a.d;

public class c_2 extends c {
    public c_2(float x, float y) {
        super(x, y);
    }
}
