// Stand-in for the chart library: the phases a chart draws with; animateY takes phaseY from 0 to 1.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    // Nothing animates along x.
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> phaseY = (float) animation.getAnimatedValue());
        animator.addUpdateListener(listener);
        animator.start();
    }
}
