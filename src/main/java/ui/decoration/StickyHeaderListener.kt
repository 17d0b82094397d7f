package ui.decoration

import android.view.View

/**
 * What StickyHeaderDecoration asks of the list it decorates: which rows are headers, the header
 * row above an item, and how to inflate and bind it.
 */
interface StickyHeaderListener {
    fun isHeader(position: Int): Boolean
    fun getHeaderLayoutId(position: Int): Int
    fun bindHeader(view: View?, position: Int)
    fun getHeaderPositionForItem(position: Int): Int
}
