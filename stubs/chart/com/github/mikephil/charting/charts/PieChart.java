// Stand-in for the chart library: a pie chart that draws one arc per entry in its data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.List;

import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart {
    private final RectF extraOffsets = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    /**
     * The library starts the first slice at 270 degrees, at the top; this stub starts at 0 until
     * set.
     */
    private float rotationAngle;
    /**
     * The library turns rotation and highlight-per-tap on by default; here both start off and
     * change nothing.
     */
    private boolean rotationEnabled;
    private boolean highlightPerTapEnabled;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /** Where the first arc starts, in degrees. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    /** Space in dp between the view's edges and the pie. */
    public void setExtraLeftOffset(float offset) {
        extraOffsets.left = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        extraOffsets.top = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraOffsets.right = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraOffsets.bottom = Utils.convertDpToPixel(offset);
    }

    // The stand-in draws no text, hole or highlight and takes no touch.
    public void setUsePercentValues(boolean enabled) {}

    public void setDragDecelerationFrictionCoef(float coefficient) {}

    public void setDrawHoleEnabled(boolean enabled) {}

    public void setDrawCenterText(boolean enabled) {}

    public void setCenterText(String text) {}

    public void setCenterTextTypeface(Typeface typeface) {}

    public void setCenterTextSize(float size) {}

    public void setEntryLabelTypeface(Typeface typeface) {}

    public void setEntryLabelColor(int color) {}

    public void setEntryLabelTextSize(float size) {}

    public void highlightValues(Object[] highlights) {}

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        List<PieEntry> entries = data.dataSet.entries;
        float total = 0f;
        for (PieEntry entry : entries) total += entry.value;
        if (total <= 0f) return;
        RectF oval = new RectF(extraOffsets.left, extraOffsets.top,
                getWidth() - extraOffsets.right, getHeight() - extraOffsets.bottom);
        float inset = Math.abs(oval.width() - oval.height()) / 2f;
        if (oval.width() > oval.height()) oval.inset(inset, 0f); else oval.inset(0f, inset);
        float angle = rotationAngle;
        for (int index = 0; index < entries.size(); index++) {
            // animateY grows the arcs from nothing to their shares.
            float sweep = entries.get(index).value / total * 360f * animator.getPhaseY();
            List<Integer> colors = data.dataSet.colors;
            paint.setColor(colors.get(index % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
