// Stand-in for MPAndroidChart (not served): the data a PieChart shows.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet)
