// Stand-in for the chart library: a chart's touch handling (the stand-in charts take no touch).
package com.github.mikephil.charting.listener;

import android.view.View;

public abstract class ChartTouchListener<T> implements View.OnTouchListener {}
