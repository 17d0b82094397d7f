// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the
// members the EMI calculator calls. The combined chart draws its data plainly: stacked bars in
// their data set's colours, lines through their points (with circles), the left axis' and x
// axis' labels from their formatters, grid lines and a legend below.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData

/** Stand-in: a combined bar and line chart. */
class CombinedChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private var description = Description()
    private val legend = Legend()
    private val xAxis = XAxis()
    private val axisLeft = YAxis()
    private val axisRight = YAxis()
    private var chartData: CombinedData? = null
    private var drawOrder = arrayOf(DrawOrder.BAR, DrawOrder.LINE)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = context.resources.displayMetrics.density

    fun getDescription(): Description = description
    fun setDescription(description: Description) { this.description = description }
    fun getLegend(): Legend = legend
    fun getXAxis(): XAxis = xAxis
    fun getAxisLeft(): YAxis = axisLeft
    fun getAxisRight(): YAxis = axisRight
    fun getData(): CombinedData? = chartData
    fun setData(data: CombinedData) { chartData = data }
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setDrawBarShadow(enabled: Boolean) {}
    fun setHighlightFullBarEnabled(enabled: Boolean) {}
    fun setDrawOrder(order: Array<DrawOrder>) { drawOrder = order }
    fun setPinchZoom(enabled: Boolean) {}
    fun setTouchEnabled(enabled: Boolean) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = chartData ?: return
        paint.textSize = 10 * density
        val legendHeight = if (legend.isWordWrapEnabled || legendItems().isNotEmpty()) 18 * density else 0f
        val top = 8 * density
        val bottom = height - 16 * density - legendHeight
        val left = if (axisLeft.isDrawLabelsEnabled) 48 * density else 8 * density
        val right = width - 8 * density
        if (right <= left || bottom <= top) return

        val xMin = xAxis.axisMinimum
        val xMax = if (xAxis.isAxisMaxCustom) xAxis.axisMaximum else data.getXMax() + 0.5f
        val yMin = axisLeft.axisMinimum
        val yMax = (data.getYMax() * 1.1f).takeIf { it > yMin } ?: (yMin + 1f)
        fun px(x: Float) = left + (x - xMin) / (xMax - xMin) * (right - left)
        fun py(y: Float) = bottom - (y - yMin) / (yMax - yMin) * (bottom - top)

        // left axis: four steps of grid lines and labels
        paint.style = Paint.Style.FILL
        for (i in 0..4) {
            val y = yMin + (yMax - yMin) * i / 4
            if (axisLeft.isDrawGridLinesEnabled) {
                paint.color = 0xFFE0E0E0.toInt(); paint.strokeWidth = 1f
                canvas.drawLine(left, py(y), right, py(y), paint)
            }
            if (axisLeft.isDrawLabelsEnabled) {
                paint.color = 0xFF424242.toInt()
                paint.textAlign = Paint.Align.RIGHT
                canvas.drawText(axisLeft.label(y), left - 4 * density, py(y) + 4 * density, paint)
            }
        }
        // x axis line and a label per granularity step
        paint.color = 0xFF424242.toInt()
        canvas.drawLine(left, bottom, right, bottom, paint)
        if (xAxis.isDrawLabelsEnabled) {
            paint.textAlign = Paint.Align.CENTER
            val step = maxOf(xAxis.granularity, 1f)
            var x = kotlin.math.ceil(xMin)
            while (x <= xMax) {
                canvas.drawText(xAxis.label(x), px(x), bottom + 12 * density, paint)
                x += step
            }
        }

        for (order in drawOrder) when (order) {
            DrawOrder.BAR -> data.barData?.let { bars ->
                paint.style = Paint.Style.FILL
                for (set in bars.dataSets) for (entry in set.entries) {
                    val stack = (entry as? BarEntry)?.yVals ?: floatArrayOf(entry.y)
                    var base = 0f
                    stack.forEachIndexed { i, value ->
                        paint.color = set.colors[i % set.colors.size]
                        canvas.drawRect(px(entry.x - bars.barWidth / 2), py(base + value), px(entry.x + bars.barWidth / 2), py(base), paint)
                        base += value
                    }
                }
            }
            DrawOrder.LINE -> data.lineData?.let { lines ->
                for (set in lines.dataSets) {
                    if (set.entries.isEmpty()) continue
                    val path = Path()
                    set.entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = set.lineWidth * density
                    paint.color = set.colors[0]
                    canvas.drawPath(path, paint)
                    if (set.isDrawCirclesEnabled) {
                        paint.style = Paint.Style.FILL
                        paint.color = set.circleColor
                        set.entries.forEach { canvas.drawCircle(px(it.x), py(it.y), set.circleRadius * density, paint) }
                    }
                }
            }
            else -> Unit
        }

        // legend below the chart: a square of each colour with its label
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        var x = left
        val y = height - 6 * density
        for ((color, label) in legendItems()) {
            paint.color = color
            canvas.drawRect(x, y - 8 * density, x + 8 * density, y, paint)
            paint.color = 0xFF424242.toInt()
            canvas.drawText(label, x + 12 * density, y, paint)
            x += 12 * density + paint.measureText(label) + 12 * density
        }
    }

    /** (colour, label) of each bar stack part and each line */
    private fun legendItems(): List<Pair<Int, String>> {
        val data = chartData ?: return emptyList()
        val items = ArrayList<Pair<Int, String>>()
        data.barData?.dataSets?.forEach { set ->
            set.stackLabels.forEachIndexed { i, label -> items += set.colors[i % set.colors.size] to label }
        }
        data.lineData?.dataSets?.forEach { set -> if (set.label.isNotEmpty()) items += set.colors[0] to set.label }
        return items
    }
}
