// Stand-in for MPAndroidChart (not served): a selected entry, x being its index in the data set.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float)
