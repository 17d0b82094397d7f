// Stand-in for MPAndroidChart (not served): the slices of a pie with their colours.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.utils.MPPointF

class PieDataSet(private val entries: List<PieEntry>, val label: String?) {
    var sliceSpace = 0f
    var iconsOffset = MPPointF(0f, 0f)
    var selectionShift = 0f
    var colors: List<Int> = emptyList()
    var drawValues = true
        private set

    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    fun getEntryForIndex(index: Int): PieEntry = entries[index]
    fun getEntryCount(): Int = entries.size
}
