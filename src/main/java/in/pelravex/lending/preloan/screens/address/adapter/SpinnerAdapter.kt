/*
 * Backs a dropdown widget with a fixed list of DropDownItem objects, read only and never changed
 * after construction. getView inflates a row only when the widget offers no recycled view and
 * stores a holder in the row's tag, so reused rows skip the findViewById lookup. Rows show each
 * item's value, while indexOfName searches each item's text.
 */
package `in`.pelravex.lending.preloan.screens.address.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import `in`.pelravex.lending.preloan.LayoutResources
import `in`.pelravex.lending.preloan.ViewIds
import `in`.pelravex.lending.preloan.network.DropDownItem
import java.util.Locale

internal class SpinnerAdapter(context: Context, dataSource: List<DropDownItem>) : BaseAdapter() {
    private var items: List<DropDownItem> = dataSource
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // Position of the first item whose text equals the name, ignoring case; -1 if none matches
    fun indexOfName(name: String): Int {
        // Both sides are lowercased with the default locale, so the match depends on the device
        // language; find stops at the first match.
        val index =
            items.find { it.text.lowercase(Locale.getDefault()) == name.lowercase(Locale.getDefault()) }

        return if (index != null) {
            items.indexOf(index)
        } else {
            -1
        }
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DropDownItem = items[position]

    /**
     * The position doubles as the id, so an id names a slot in the list rather than a particular
     * item.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var rowView = convertView
        val holder: ItemHolder

        if (rowView == null) {
            rowView = inflater.inflate(LayoutResources.spinnerItem, parent, false)
            holder = ItemHolder(rowView)
            rowView.tag = holder
        } else {
            // A recycled row is assumed to carry an ItemHolder tag, which holds only for rows
            // created in the branch above.
            holder = rowView.tag as ItemHolder
        }

        // The row shows value, not the text that indexOfName compares against.
        holder.label.text = items[position].value
        return rowView!!
    }

    private class ItemHolder(row: View) {
        val label: CheckedTextView = row.findViewById(ViewIds.spinnerItem)
    }
}
