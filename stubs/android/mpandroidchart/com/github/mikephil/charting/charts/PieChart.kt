// Stand-in for MPAndroidChart's PieChart (JitPack only, not served): draws the slices as a ring of
// arcs in their colours and the centre text inside; a tap selects the slice under it (or clears the selection) and tells the
// listener.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    private var shown: PieData? = null
    /** the data shown: an empty set until some is given */
    var data: PieData
        get() = shown ?: PieData(PieDataSet(emptyList(), null))
        set(value) { shown = value }
    var centerText: CharSequence? = null
        set(value) { field = value; invalidate() }
    var holeRadius = 50f
    var transparentCircleRadius = 55f
    var isRotationEnabled = true
    var rotationAngle = 270f
    private var listener: OnChartValueSelectedListener? = null
    private var selected: Int = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setUsePercentValues(enabled: Boolean) {}
    fun setCenterTextSize(size: Float) {}
    fun setDrawEntryLabels(enabled: Boolean) {}
    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }

    /** null clears the selection */
    fun highlightValues(highs: Array<Highlight>?) {
        selected = highs?.firstOrNull()?.x?.toInt() ?: -1
        invalidate()
    }

    private fun sweeps(): List<Float> {
        val set = data.dataSet
        val values = (0 until set.getEntryCount()).map { set.getEntryForIndex(it).y }
        val total = values.sum()
        return if (total <= 0f) values.map { 0f } else values.map { it / total * 360f }
    }

    /** selects the slice at [index] (-1: none), as a tap on it does */
    fun selectSlice(index: Int) {
        val set = data.dataSet
        if (index !in 0 until set.getEntryCount()) {
            selected = -1
            listener?.onNothingSelected()
        } else {
            selected = index
            val entry = set.getEntryForIndex(index)
            listener?.onValueSelected(entry, Highlight(index.toFloat(), entry.y))
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        var angle = (Math.toDegrees(Math.atan2(dy.toDouble(), dx.toDouble())).toFloat() - rotationAngle + 720f) % 360f
        var index = -1
        sweeps().forEachIndexed { i, sweep -> if (index < 0 && angle < sweep) index = i else angle -= sweep }
        selectSlice(index)
        performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colors = data.dataSet.colors
        val size = minOf(width, height).toFloat()
        val oval = RectF((width - size) / 2 + 8, (height - size) / 2 + 8, (width + size) / 2 - 8, (height + size) / 2 - 8)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = size / 2 * (1 - holeRadius / 100f)
        var start = rotationAngle
        sweeps().forEachIndexed { i, sweep ->
            paint.color = colors.getOrElse(i % maxOf(colors.size, 1)) { 0xFF888888.toInt() }
            paint.alpha = if (selected < 0 || selected == i) 255 else 120
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
        paint.style = Paint.Style.FILL
        paint.alpha = 255
        paint.color = 0xFF212121.toInt()
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = size / 12
        centerText?.lines()?.forEachIndexed { i, line -> canvas.drawText(line, width / 2f, height / 2f + i * paint.textSize * 1.2f, paint) }
    }
}
