/*
 * Draws bar chart bars whose top corners are rounded and bottom corners square, replacing the base
 * renderer's per-data-set drawing. drawDataSet optionally draws full-height shadows first, then
 * has the framework bar buffer compute each bar's pixel rectangle. For each visible bar it sets
 * the color or gradient shader on the render paint and fills the path from createRoundedRectPath,
 * then strokes the same shape with the border paint when a border width is set. cornerRadius is
 * shared by shadows and bars and starts at 0, which yields plain rectangles.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

public class RoundedBarRenderer extends BarChartRenderer {

    /**
     * Reused for every shadow bar instead of allocating; each pass overwrites all four edges
     * before drawing.
     */
    public RectF barRect = new RectF();
    /**
     * Pixel radius used for both x and y; createRoundedRectPath clamps it to half the bar width
     * and height.
     */
    public int cornerRadius;

    public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int indexSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        mShadowPaint.setColor(dataSet.getBarShadowColor());
        // Border drawing is gated on the raw width being positive; the stroke width itself was
        // converted from dp to pixels above.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;
        final float phaseX = mAnimator.getPhaseX();
        final float phaseY = mAnimator.getPhaseY();
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            // Half the bar width in chart units, so each shadow spans from the entry's x minus
            // this to x plus this.
            float barWidth = mChart.getBarData().getBarWidth() / 2f;
            int sampleBarWidth;

            // The animation phase limits how many shadows appear: 10 entries at phaseX 0.5 give 5;
            // the min keeps the count within the entry count.
            sampleBarWidth = (int) (dataSet.getEntryCount() * phaseX);
            float left, right;
            for (int j = 0, count = (int) Math.min(Math.ceil(sampleBarWidth), dataSet.getEntryCount()); j < count; j++) {
                BarEntry e1 = dataSet.getEntryForIndex(j);

                left = e1.getX();
                right = left + barWidth;
                left = left - barWidth;

                barRect.left = left;
                barRect.right = right;
                trans.rectValueToPixel(barRect);
                // Bars ending left of the viewport are skipped, and the loop stops at the first
                // bar starting past its right edge.
                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) continue;
                if (!mViewPortHandler.isInBoundsRight(barRect.left)) break;
                // Shadows fill the whole content height regardless of the entry's value.
                barRect.top = mViewPortHandler.getContentRect().top;
                barRect.bottom = mViewPortHandler.getContentRect().bottom;
                c.drawRoundRect(barRect, cornerRadius, cornerRadius, mShadowPaint);
            }
        }

        // One buffer per data set index; phase, inversion and width are set before feed, which
        // fills buffer.buffer from the data set.
        BarBuffer buffer = mBarBuffers[indexSet];
        buffer.phaseX = phaseX;
        buffer.phaseY = phaseY;
        buffer.inverted = mChart.isInverted(dataSet.getAxisDependency());
        buffer.barWidth = mChart.getBarData().getBarWidth();
        buffer.feed(dataSet);
        // Converts the buffer's chart-unit coordinates to pixels in place, so the values read
        // below are screen positions.
        trans.pointValuesToPixel(buffer.buffer);
        final boolean isSingleColor = dataSet.getColors().size() == 1;
        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }
        // buffer.buffer holds four floats per bar: left, top, right, bottom.
        for (int j = 0; j < buffer.buffer.length; j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;
            // Each bar uses four floats, so shifting right by two gives the bar number: j = 8 is
            // bar 2.
            final int index = j >> 2;
            if (!isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor(index));
            }
            if (dataSet.getGradientColor() != null) {
                // The gradient is vertical, running from the bar's bottom (j + 3) to its top (j +
                // 1) at the same x.
                mRenderPaint.setShader(new LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        dataSet.getGradientColor().getStartColor(), dataSet.getGradientColor().getEndColor(), Shader.TileMode.MIRROR));
            }
            if (dataSet.getGradientColors() != null) {
                // Gradients cycle by bar number: with 3 gradients, bar 4 uses gradient 1; when
                // both gradient settings exist this one is applied last and wins.
                GradientColor gradient = dataSet.getGradientColors().get(index % dataSet.getGradientColors().size());
                mRenderPaint.setShader(new LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
            }
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];

            RectF rectF = new RectF(left, top, right, bottom);
            // Only the top corners are rounded, so bars stay flat where they meet the baseline.
            boolean topLeft = true;
            boolean topRight = true;
            boolean bottomRight = false;
            boolean bottomLeft = false;

            Path path = createRoundedRectPath(rectF, cornerRadius, cornerRadius, topLeft, topRight, bottomRight, bottomLeft);

            c.drawPath(path, mRenderPaint);
            if (drawBorder) {
                left = buffer.buffer[j];
                top = buffer.buffer[j + 1];
                right = buffer.buffer[j + 2];
                bottom = buffer.buffer[j + 3];

                rectF = new RectF(left, top, right, bottom);

                // The border follows exactly the same rounded shape as the fill, but is stroked
                // with the border paint.
                path = createRoundedRectPath(rectF, cornerRadius, cornerRadius, topLeft, topRight, bottomRight, bottomLeft);
                c.drawPath(path, this.mBarBorderPaint);
            }
        }
    }

    public final Path createRoundedRectPath(RectF rectF, float rx, float ry, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        float top = rectF.top;
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;

        Path path = new Path();
        // A negative radius is treated as 0, which gives square corners.
        float radx = rx < 0f ? 0f : rx;
        float rady = ry < 0f ? 0f : ry;
        float width = right - left;
        float height = bottom - top;

        // Clamping keeps opposite corners from overlapping: width 20 with radius 15 gives radx 10
        // and a straight top length cwidth of 0.
        if (radx > width / 2f) radx = width / 2f;
        if (rady > height / 2f) rady = height / 2f;

        float cwidth = width - 2f * radx;
        float cheight = height - 2f * rady;

        // Starts on the right edge one vertical radius below the top, then traces top, left side,
        // bottom and right side in that order using relative moves.
        path.moveTo(right, top + rady);

        if (topRight) {
            // Quadratic curve with its control point at the corner itself, ending one horizontal
            // radius in from the right along the top edge.
            path.rQuadTo(0f, -rady, -radx, -rady);
        } else {
            // An unrounded corner is drawn as two straight segments through the corner point,
            // ending where the curve would have ended so the next segment lines up.
            path.rLineTo(0f, -rady);
            path.rLineTo(-radx, 0f);
        }
        path.rLineTo(-cwidth, 0f);
        if (topLeft) {
            path.rQuadTo(-radx, 0f, -radx, rady);
        } else {
            path.rLineTo(-radx, 0f);
            path.rLineTo(0f, rady);
        }
        path.rLineTo(0f, cheight);

        if (bottomLeft) {
            path.rQuadTo(0f, rady, radx, rady);
        } else {
            path.rLineTo(0f, rady);
            path.rLineTo(radx, 0f);
        }
        path.rLineTo(cwidth, 0f);
        if (bottomRight) {
            path.rQuadTo(radx, 0f, radx, -rady);
        } else {
            path.rLineTo(radx, 0f);
            path.rLineTo(0f, -rady);
        }
        path.rLineTo(0f, -cheight);
        // Closing joins the last segment back to the starting point on the right edge.
        path.close();
        return path;
    }
}
