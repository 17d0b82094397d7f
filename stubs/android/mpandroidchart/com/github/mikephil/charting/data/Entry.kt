// Stand-in for MPAndroidChart (JitPack only, not served): a chart entry's value.
package com.github.mikephil.charting.data

open class Entry(var y: Float)
