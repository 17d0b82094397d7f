/*
 * Draws a coloured strip, an icon and a text label behind a RecyclerView row while it is swiped,
 * with dragging disabled. onChildDraw picks a side from the sign of dX. drawSwipeLeft or
 * drawSwipeRight then fills the shared fields: background bounds, icon bounds, swipeColor and
 * actionLabel. After that it paints them and places the label against the icon's bounds before the
 * default drawing. The helpers must run before any painting because the painting code reads the
 * fields they set.
 */
package `in`.pelravex.personalfinancemanager.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lib.core.res.ids.ColorIds
import lib.core.res.ids.DimenIds
import lib.core.res.ids.DrawableIds

/**
 * The zero means no drag directions, and END limits swipes to the end side of the row.
 */
open class SwipeActionCallback(private val context: Context) : ItemTouchHelper.SimpleCallback(
    0, ItemTouchHelper.END
) {
    private val icon: Drawable? = ContextCompat.getDrawable(context, DrawableIds.actionIcon)
    private val background = ColorDrawable()
    /**
     * This is 0 until the first swipe frame, and it keeps the last side's colour between frames.
     */
    private var swipeColor = 0
    private val textPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = context.resources.getDimensionPixelSize(DimenIds.labelTextSize).toFloat()
    }
    /**
     * Set by drawSwipeLeft or drawSwipeRight and read by drawLabel in the same frame; null falls
     * back to an empty string.
     */
    private var actionLabel: String? = null

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    private fun drawLabel(c: Canvas, textX: Float, centerY: Float) {
        // The y passed to drawText is the baseline, so the baseline sits one descent below the
        // icon's vertical centre.
        c.drawText(actionLabel ?: "", textX, centerY + textPaint.descent(), textPaint)
    }

    private fun drawSwipeLeft(viewHolder: RecyclerView.ViewHolder, dX: Float) {
        swipeColor = ContextCompat.getColor(context, ColorIds.swipeLeftColor)

        val itemView = viewHolder.itemView
        // dX is negative here, so the strip grows leftward from the right edge; with right 1080
        // and dX -300 it spans 780 to 1080.
        background.setBounds(
            itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom
        )
        icon?.let {
            // This centres the icon vertically: a 120 px row with a 48 px icon gives a margin of
            // 36. The same margin is used as the inset from the right edge.
            val iconMargin = (itemView.bottom - itemView.top - it.intrinsicHeight) / 2
            it.setBounds(
                itemView.right - iconMargin - it.intrinsicWidth,
                itemView.top + iconMargin,
                itemView.right - iconMargin,
                itemView.top + iconMargin + it.intrinsicHeight
            )
        }
        actionLabel = "Not an Expense"
    }

    private fun drawSwipeRight(viewHolder: RecyclerView.ViewHolder, dX: Float) {
        swipeColor = ContextCompat.getColor(context, ColorIds.swipeRightColor)

        val itemView = viewHolder.itemView
        // dX is positive here, so the strip grows rightward from the row's left edge by dX pixels.
        background.setBounds(
            itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom
        )
        icon?.let {
            val iconMargin = (itemView.bottom - itemView.top - it.intrinsicHeight) / 2
            it.setBounds(
                itemView.left + iconMargin,
                itemView.top + iconMargin,
                itemView.left + iconMargin + it.intrinsicWidth,
                itemView.top + iconMargin + it.intrinsicHeight
            )
        }
        actionLabel = "Categorize"
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // When dX is 0, the strip and icon are given empty bounds so nothing is drawn.
        if (dX < 0) {
            drawSwipeLeft(viewHolder, dX)
        } else if (dX > 0) {
            drawSwipeRight(viewHolder, dX)
        } else {
            background.setBounds(0, 0, 0, 0)
            icon?.setBounds(0, 0, 0, 0)
        }

        // The colour is applied only after a helper has run, so the current side's colour is used.
        background.color = swipeColor
        background.draw(c)
        icon?.draw(c)

        if (dX < 0) {
            // Subtracting the measured text width makes the label end exactly at the icon's left
            // edge.
            drawLabel(
                c,
                (icon?.bounds?.left ?: 0).toFloat() - textPaint.measureText(actionLabel ?: ""),
                icon?.bounds?.exactCenterY() ?: 0f
            )
        } else if (dX > 0) {
            // The label starts at the icon's right edge and extends rightward.
            drawLabel(
                c,
                (icon?.bounds?.right ?: 0).toFloat(),
                icon?.bounds?.exactCenterY() ?: 0f
            )
        }
        // The default implementation then offsets the row by dX, so it is drawn over the
        // background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
