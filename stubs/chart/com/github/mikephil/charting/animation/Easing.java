// Stand-in for the chart library: the easing the charts animate with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {}

    public static final TimeInterpolator EaseInOutExpo = input -> {
        if (input == 0f || input == 1f) return input;
        return input < 0.5f
                ? (float) Math.pow(2, 20 * input - 10) / 2f
                : (2f - (float) Math.pow(2, 10 - 20 * input)) / 2f;
    };
}
