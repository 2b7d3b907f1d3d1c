// Stand-in for the chart library: its Utils' dp to pixel conversion.
package c.c.a.a.k;

import android.content.res.Resources;

public final class g {
    private g() {}

    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
