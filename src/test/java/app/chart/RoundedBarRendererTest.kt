package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.chart.render.RoundedBarRenderer
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Under this Robolectric setup Path.computeBounds(RectF) leaves the rect empty; the deprecated form works.
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class RoundedBarRendererTest {
    /**
     * Only the bounds of each path are kept. Nothing is drawn, since super is not called.
     */
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)) {
        val paths = ArrayList<RectF>()

        override fun drawPath(path: Path, paint: Paint) {
            paths += RectF().also { path.computeBounds(it, true) }
        }
    }

    /**
     * A fixed phaseY scales the bar heights without running an animation.
     */
    private class Phase(private val phaseY: Float) : ChartAnimator(null) {
        override fun getPhaseY() = phaseY
    }

    // Two bars at x 0 and 1 on a 120 x 120 chart whose content area is 10..110 both ways: x runs
    // from -0.5 to 1.5 (50 px a unit) and the bars are 0.8 wide (40 px).
    private fun draw(y0: Float, y1: Float, phaseY: Float, inverted: Boolean): Pair<FloatArray, RecordingCanvas> {
        val context = RuntimeEnvironment.getApplication()
        val chart = object : BarChart(context, null) {
            override fun isInverted(axis: YAxis.AxisDependency?) = inverted
        }
        val dataSet = BarDataSet(listOf(BarEntry(0f, y0), BarEntry(1f, y1)), "bars")
        dataSet.colors = listOf(0xffe57373.toInt(), 0xff81c784.toInt())
        chart.data = BarData(listOf(dataSet))
        val renderer = RoundedBarRenderer(chart, Phase(phaseY), chart.viewPortHandler)
        // A radius of 16 fits within half of the 40 px bar width, so the path should cover the
        // full bar.
        renderer.cornerRadius = 16
        chart.renderer = renderer
        // Offsets of 10 on a 120 px chart give a content area of 10..110.
        chart.setViewPortOffsets(10f, 10f, 10f, 10f)
        chart.layout(0, 0, 120, 120)
        val canvas = RecordingCanvas()
        chart.draw(canvas)
        // The buffer holds left, top, right, bottom for each bar: four floats a bar.
        return renderer.mBarBuffers[0].buffer to canvas
    }

    private fun assertOnePathPerBarInside(buffer: FloatArray, canvas: RecordingCanvas) {
        assertEquals(2, canvas.paths.size)
        for ((bar, bounds) in canvas.paths.withIndex()) {
            // Each path must cover exactly its bar's rectangle, so rounding neither grows nor
            // shrinks a bar.
            assertArrayEquals(buffer.copyOfRange(4 * bar, 4 * bar + 4),
                floatArrayOf(bounds.left, bounds.top, bounds.right, bounds.bottom), 0.01f)
            assertTrue(RectF(10f, 10f, 110f, 110f).contains(bounds))
        }
    }

    @Test
    fun phaseScalesPositiveBarsUpAndNegativeBarsDownFromZero() {
        // y runs from -2 to 8 (10 px a unit), so zero is at 90; at phase 0.5 the bars reach 4 and -1
        val (buffer, canvas) = draw(8f, -2f, 0.5f, inverted = false)
        // Bar 0 is centred at 10 + 0.5 * 50 = 35, so it runs from 15 to 55, with its top at 90 - 4
        // * 10 = 50. Bar 1 is centred at 85, so it runs from 65 to 105, with its bottom at 90 + 10
        // = 100.
        assertArrayEquals(floatArrayOf(15f, 50f, 55f, 90f, 65f, 90f, 105f, 100f), buffer, 0.01f)
        assertOnePathPerBarInside(buffer, canvas)
    }

    @Test
    fun invertedAxisHangsBarsFromTheTop() {
        // y runs from 0 at the top to 8 at the bottom (12.5 px a unit)
        val (buffer, canvas) = draw(8f, 4f, 1f, inverted = true)
        // Both bars start at 10, the top edge. 8 ends at 10 + 8 * 12.5 = 110, and 4 ends at 60.
        assertArrayEquals(floatArrayOf(15f, 10f, 55f, 110f, 65f, 10f, 105f, 60f), buffer, 0.01f)
        assertOnePathPerBarInside(buffer, canvas)
    }

    @Test
    fun roundedRectPathCapsTheRadiiAtHalfASide() {
        val chart = BarChart(RuntimeEnvironment.getApplication(), null)
        val renderer = RoundedBarRenderer(chart, chart.animator, chart.viewPortHandler)
        // Uncapped, radii of 30 on a 20 x 20 square would start the path at y 30 and end the top
        // arc at x -10.
        val bounds = RectF()
        renderer.createRoundedRectPath(RectF(0f, 0f, 20f, 20f), 30f, 30f, true, true, false, false)
            .computeBounds(bounds, true)
        // The radii are capped at 10, half of the 20 px side, so the bounds stay the square.
        assertEquals(RectF(0f, 0f, 20f, 20f), bounds)
    }
}
