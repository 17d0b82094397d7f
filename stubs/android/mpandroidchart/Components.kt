// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): axes,
// legend and description settings, kept and not drawn.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.IAxisValueFormatter

open class AxisBase {
    var axisMinimum = 0f
        private set
    var axisMaximum = 0f
        private set
    var valueFormatter: IAxisValueFormatter? = null
    fun setAxisMinValue(min: Float) { axisMinimum = min }
    fun setAxisMaxValue(max: Float) { axisMaximum = max }
    fun setDrawGridLines(enabled: Boolean) {}
    fun setDrawLabels(enabled: Boolean) {}
    fun setGranularity(granularity: Float) {}
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    fun setPosition(position: XAxisPosition) {}
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

