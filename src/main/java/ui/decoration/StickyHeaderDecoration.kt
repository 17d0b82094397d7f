/*
 * Draws a pinned header over the top of a RecyclerView, built fresh on each frame from the
 * listener. onDrawOver takes the first visible child's adapter position and asks the listener for
 * its header position. It then inflates and binds that header, and measures and lays it out, which
 * also stores headerHeight for findHeaderBelow. If the child crossing the header's bottom edge is
 * itself a header, the pinned one is shifted up so the incoming header pushes it off; otherwise it
 * is drawn at the top.
 */
package ui.decoration

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    private val listener: StickyHeaderListener
) : RecyclerView.ItemDecoration() {

    private var headerHeight = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        super.onDrawOver(c, parent, state)

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // With no adapter position for the top child there is no header to resolve, so drawing is
        // skipped.
        if (topChildPosition == RecyclerView.NO_POSITION)
            return

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        val currentHeader = createHeader(headerPosition, parent)

        measureHeader(parent, currentHeader)

        val headerBelow = findHeaderBelow(parent, currentHeader.bottom, headerPosition)

        if (headerBelow != null && listener.isHeader(parent.getChildAdapterPosition(headerBelow)))
            drawPushedHeader(c, currentHeader, headerBelow)
        else
            drawHeader(c, currentHeader)

    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun measureHeader(parent: ViewGroup, header: View) {
        // Width is exact to the list and height is unbounded, so the header can take its natural
        // height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        header.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                header.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                header.layoutParams.height
            )
        )

        // Stored so findHeaderBelow can offset header children by the pinned header's height.
        headerHeight = header.measuredHeight
        header.layout(0, 0, header.measuredWidth, headerHeight)
    }

    private fun findHeaderBelow(view: RecyclerView, headerBottom: Int, currentHeaderPos: Int): View? {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val childBottom = if (currentHeaderPos != i && listener.isHeader(view.getChildAdapterPosition(child)))
                headerHeight - child.height
            else 0
            val bottom = if (child.top > 0) child.bottom + childBottom else child.bottom
            if (bottom > headerBottom && child.top <= headerBottom)
                return child
        }
        return null
    }

    private fun createHeader(position: Int, view: RecyclerView): View {
        val resId = listener.getHeaderLayoutId(position)
        val header = LayoutInflater.from(view.context)
            .inflate(resId, view, false)

        listener.bindHeader(header, position)

        return header
    }

    private fun drawPushedHeader(c: Canvas, currentHeader: View, headerBelow: View) {
        c.save()
        // Moves the header up so its bottom meets the incoming header's top; for example,
        // headerBelow.top 30 and height 50 draw it at y = -20.
        c.translate(0f, (headerBelow.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

}
