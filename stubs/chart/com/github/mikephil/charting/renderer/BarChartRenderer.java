// Stand-in for the chart library: the bar renderer a BarChart draws its data through (BarChartRenderer).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public abstract class BarChartRenderer {
    public final BarDataProvider mChart;
    public final ChartAnimator mAnimator;
    public final ViewPortHandler mViewPortHandler;
    // Bar, background bar and border paints.
    public final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** One buffer per data set, filled anew on each draw. */
    public BarBuffer[] mBarBuffers;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        this.mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas canvas) {
        List<IBarDataSet> dataSets = mChart.getBarData().dataSets;
        mBarBuffers = new BarBuffer[dataSets.size()];
        for (int index = 0; index < dataSets.size(); index++) {
            mBarBuffers[index] = new BarBuffer(dataSets.get(index).getEntryCount() * 4, dataSets.size(), false);
            // Every set is drawn here, while the library skips sets that are not visible.
            drawDataSet(canvas, dataSets.get(index), index);
        }
    }

    /** Draws one data set. */
    public abstract void drawDataSet(Canvas c, IBarDataSet dataSet, int indexSet);
}
