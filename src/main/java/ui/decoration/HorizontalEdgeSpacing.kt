/*
 * Adds left spacing before the first item and right spacing after the last, for horizontal lists.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalEdgeSpacing(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lastPosition = parent.adapter?.itemCount?.minus(1) ?: 0
        val itemPosition = parent.getChildLayoutPosition(view)
        // Position 0 is matched first, so a one-item list gets only the left gap.
        when (itemPosition) {
            0 -> outRect.left = spacing
            lastPosition -> outRect.right = spacing
        }
    }

}
