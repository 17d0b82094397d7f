// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): chart
// entries and data sets with the colours and sizes they are drawn in.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.github.mikephil.charting.data

import com.github.mikephil.charting.components.YAxis

/** a stacked bar: its value is the sum of the stack */
class BarEntry(x: Float, val yVals: FloatArray) : Entry(x, yVals.sum())

open class DataSet<T : Entry>(val entries: List<T>, val label: String) {
    private var colorList: IntArray = intArrayOf(0xFF607D8B.toInt())
    val colors: IntArray get() = colorList
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setAxisDependency(dependency: YAxis.AxisDependency) {}
    fun setColor(color: Int) { colorList = intArrayOf(color) }
    fun setColors(colors: IntArray) { colorList = colors }
    val xMax: Float get() = entries.maxOfOrNull { it.x } ?: 0f
    /** the highest value drawn: a line's point or a bar's whole stack */
    val yMax: Float get() = entries.maxOfOrNull { it.y } ?: 0f
}

class BarDataSet(entries: List<BarEntry>, label: String) : DataSet<BarEntry>(entries, label) {
    private var labels: Array<String> = emptyArray()
    val stackLabels: Array<String> get() = labels

    fun setStackLabels(labels: Array<String>) { this.labels = labels }
}

class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var lineWidth = 1f
    var isDrawCirclesEnabled = true
        private set
    var circleColor = 0xFF607D8B.toInt()
    var circleRadius = 4f
    var fillColor = 0
    var mode = Mode.LINEAR

    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
}

open class ChartData<S : DataSet<*>> {
    val dataSets = ArrayList<S>()
    fun addDataSet(set: S) { dataSets.add(set) }
    val xMax: Float get() = dataSets.maxOfOrNull { it.xMax } ?: 0f
    val yMax: Float get() = dataSets.maxOfOrNull { it.yMax } ?: 0f
}

class BarData : ChartData<BarDataSet>() {
    var barWidth = 0.85f
}

class LineData : ChartData<LineDataSet>()

class CombinedData {
    var lineData: LineData? = null
        private set
    var barData: BarData? = null
        private set

    fun setData(data: LineData) { lineData = data }
    fun setData(data: BarData) { barData = data }
    fun getXMax(): Float = maxOf(lineData?.xMax ?: 0f, barData?.xMax ?: 0f)
    fun getYMax(): Float = maxOf(lineData?.yMax ?: 0f, barData?.yMax ?: 0f)
}
