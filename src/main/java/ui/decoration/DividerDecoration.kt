/*
 * Draws a light gray line along the bottom edge of every visible child but the last, without
 * changing item offsets.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration : RecyclerView.ItemDecoration() {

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

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // With three children the range is 0..1, so lines go under the first two only.
        for (i in 0..parent.childCount - 2)
            drawDivider(c, parent.getChildAt(i))
    }

}
