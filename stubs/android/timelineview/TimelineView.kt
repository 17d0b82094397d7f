// Stand-in for com.github.vipulasri:timelineview (not served): a vertical timeline row, a marker
// with a line above and below it. Only the members the app calls.
package com.github.vipulasri.timelineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

open class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var marker: Drawable? = null
    private var lineType = LineType.NORMAL
    private val linePaint = Paint().apply { color = Color.GRAY; strokeWidth = 4f }

    fun setMarker(marker: Drawable?) {
        this.marker = marker
        invalidate()
    }

    /** which lines the row draws: [LineType] of the row's view type */
    fun initLine(viewType: Int) {
        lineType = viewType
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val size = minOf(width, height, 48)
        val top = (height - size) / 2
        if (lineType == LineType.NORMAL || lineType == LineType.END) canvas.drawLine(cx, 0f, cx, top.toFloat(), linePaint)
        if (lineType == LineType.NORMAL || lineType == LineType.START) canvas.drawLine(cx, (top + size).toFloat(), cx, height.toFloat(), linePaint)
        marker?.let {
            it.setBounds((cx - size / 2).toInt(), top, (cx + size / 2).toInt(), top + size)
            it.draw(canvas)
        }
    }

    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLYONE = 3
    }

    companion object {
        /** the row's view type: first, last, only or a middle row */
        @JvmStatic
        fun getTimeLineViewType(position: Int, totalSize: Int): Int = when {
            totalSize == 1 -> LineType.ONLYONE
            position == 0 -> LineType.START
            position == totalSize - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}
