// Stand-in for MPAndroidChart (not served): one pie slice, a value with its label.
package com.github.mikephil.charting.data

class PieEntry(value: Float, val label: String?) : Entry(value)
