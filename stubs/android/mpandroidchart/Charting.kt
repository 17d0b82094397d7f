// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the
// members the EMI calculator calls. A chart renderer is not rebuilt: the chart keeps its data and
// axes settings and draws nothing.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData

/** Stand-in: a view holding a combined bar and line chart's data. */
class CombinedChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private var description = Description()
    private val legend = Legend()
    private val xAxis = XAxis()
    private val axisLeft = YAxis()
    private val axisRight = YAxis()
    private var chartData: CombinedData? = null

    fun getDescription(): Description = description
    fun setDescription(description: Description) { this.description = description }
    fun getLegend(): Legend = legend
    fun getXAxis(): XAxis = xAxis
    fun getAxisLeft(): YAxis = axisLeft
    fun getAxisRight(): YAxis = axisRight
    fun setData(data: CombinedData) { chartData = data }
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setDrawBarShadow(enabled: Boolean) {}
    fun setHighlightFullBarEnabled(enabled: Boolean) {}
    fun setDrawOrder(order: Array<DrawOrder>) {}
    fun setPinchZoom(enabled: Boolean) {}
    fun setTouchEnabled(enabled: Boolean) {}
}
