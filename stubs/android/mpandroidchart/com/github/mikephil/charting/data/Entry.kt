// Stand-in for MPAndroidChart (JitPack only, not served): a chart entry's position and value.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float) {
    constructor(y: Float) : this(0f, y)
}
