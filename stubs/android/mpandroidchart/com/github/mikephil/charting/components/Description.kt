// Stand-in for MPAndroidChart (not served): a chart's description text switch.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}
