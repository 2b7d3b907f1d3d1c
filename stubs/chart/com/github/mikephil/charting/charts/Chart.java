// Stand-in for the chart library: what the bar and pie charts share.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;

/**
 * The library's Chart is a generic ViewGroup holding its data; this stub is a plain View.
 */
public abstract class Chart extends View {
    protected final ChartAnimator animator = new ChartAnimator(animation -> invalidate());
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        animator.animateY(durationMillis, easing);
    }
}
