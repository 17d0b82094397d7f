// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): axes,
// legend and description settings that the combined chart draws by.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.IAxisValueFormatter

open class AxisBase {
    var axisMinimum = 0f
        private set
    var axisMaximum = 0f
        private set
    /** true once a maximum is set; otherwise the chart fits its data */
    var isAxisMaxCustom = false
        private set
    var valueFormatter: IAxisValueFormatter? = null
    var isDrawGridLinesEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set
    var granularity = 1f
    fun setAxisMinValue(min: Float) { axisMinimum = min }
    fun setAxisMaxValue(max: Float) { axisMaximum = max; isAxisMaxCustom = true }
    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawLabels(enabled: Boolean) { isDrawLabelsEnabled = enabled }

    /** the label of [value]: the formatter's, else the value itself */
    fun label(value: Float): String = valueFormatter?.getFormattedValue(value, this) ?: value.toInt().toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}
