// Stand-in for the chart library: a bar chart that draws its data through the renderer it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart implements BarDataProvider {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final RectF viewPortOffsets = new RectF();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private BarData data;
    private BarChartRenderer renderer;
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Pixels between the view's edges and the content area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets.set(left, top, right, bottom);
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    // The stand-in has no zoom, no scaling and no chart border.
    public void setPinchZoom(boolean enabled) {}

    public void setScaleEnabled(boolean enabled) {}

    public void setDrawBorders(boolean enabled) {}

    // Nothing turns on background bars or inverts an axis.
    @Override
    public boolean isDrawBarShadowEnabled() {
        return false;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /**
     * x spans every entry with half an x unit on each side (half a bar width when the bars are
     * fitted); y spans zero and every value.
     */
    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // This stub builds a new transformer on every call; the library's chart keeps one per
        // axis.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (IBarDataSet dataSet : data.dataSets) {
            for (int index = 0; index < dataSet.getEntryCount(); index++) {
                BarEntry entry = dataSet.getEntryForIndex(index);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        float side = fitBars ? data.getBarWidth() / 2f : 0.5f;
        return new Transformer(viewPortHandler.getContentRect(), xMin - side, xMax + side, yMin, yMax > yMin ? yMax : yMin + 1f, isInverted(axis));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the data is drawn here; the library's chart also draws axes, grid lines, the
        // description and the legend.
        if (data == null || renderer == null) return;
        viewPortHandler.getContentRect().set(viewPortOffsets.left, viewPortOffsets.top,
                getWidth() - viewPortOffsets.right, getHeight() - viewPortOffsets.bottom);
        renderer.drawData(canvas);
    }
}
