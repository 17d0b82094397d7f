// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): chart
// entries and data sets, kept as given.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.github.mikephil.charting.data

import com.github.mikephil.charting.components.YAxis

class BarEntry(x: Float, val yVals: FloatArray) : Entry(x, yVals.sum())

open class DataSet<T : Entry>(val entries: List<T>, val label: String) {
    fun setDrawValues(enabled: Boolean) {}
    fun setAxisDependency(dependency: YAxis.AxisDependency) {}
    fun setColor(color: Int) {}
    fun setColors(colors: IntArray) {}
    val xMax: Float get() = entries.maxOfOrNull { it.x } ?: 0f
}

class BarDataSet(entries: List<BarEntry>, label: String) : DataSet<BarEntry>(entries, label) {
    fun setStackLabels(labels: Array<String>) {}
}

class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    fun setLineWidth(width: Float) {}
    fun setDrawCircles(enabled: Boolean) {}
    fun setCircleColor(color: Int) {}
    fun setCircleRadius(radius: Float) {}
    fun setFillColor(color: Int) {}
    fun setMode(mode: Mode) {}
}

open class ChartData<S : DataSet<*>> {
    val dataSets = ArrayList<S>()
    fun addDataSet(set: S) { dataSets.add(set) }
    val xMax: Float get() = dataSets.maxOfOrNull { it.xMax } ?: 0f
}

class BarData : ChartData<BarDataSet>() {
    fun setBarWidth(width: Float) {}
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
}
