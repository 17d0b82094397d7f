/*
 * Adds extra bottom space after the final list item and draws a light gray line under each visible
 * child except the last.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private fun drawDivider(c: Canvas, child: View) {
        c.drawLine(
            child.getX(),
            child.getY() + child.getHeight(),
            child.getX() + child.getWidth(),
            child.getY() + child.getHeight(),
            Paint().apply {
                color = Color.LTGRAY
            }
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildLayoutPosition(view)
        val itemCount = parent.adapter?.itemCount!!
        // Only the last adapter position gets the bottom gap; with 5 items, position 4 matches
        // itemCount-1.
        if (itemPosition == itemCount-1)
            outRect.bottom = spacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The range ends at childCount - 2 so the last visible child gets no line; with one or
        // zero children nothing is drawn.
        for (i in 0..parent.childCount - 2)
            drawDivider(c, parent.getChildAt(i))
    }

}
