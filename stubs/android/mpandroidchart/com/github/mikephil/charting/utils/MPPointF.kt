// Stand-in for MPAndroidChart (not served): a point.
package com.github.mikephil.charting.utils

class MPPointF(val x: Float, val y: Float)
