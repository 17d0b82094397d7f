/*
 * Feeds a list of DropDownItem entries to a spinner, showing each entry's text in a recycled row
 * and letting callers find an entry's position by its value.
 */
package `in`.pelravex.lending.kyc.screens.address.a

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.i.DropDownItem
import java.util.Locale

internal class SpinnerAdapter(context: Context, dataSource: List<DropDownItem>) : BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var items: List<DropDownItem> = dataSource

    /**
     * Matches on value, not display text, ignoring case under the default locale, e.g. "ABC" finds
     * value "abc"; returns -1 when nothing matches.
     */
    fun findIndexByName(name: String): Int {
        return items.indexOfFirst {
            it.value.toLowerCase(Locale.getDefault()) == (name.toLowerCase(Locale.getDefault()))
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): DropDownItem {
        return this.items[position]
    }

    /**
     * The position itself serves as the row id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder
        // Inflates a row and stores its holder in the tag only when no recycled view is given;
        // otherwise reuses the holder already kept in that tag.
        if (convertView == null) {
            view = inflater.inflate(KycLayouts.spinnerRow, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        val item = this.items[position]
        holder.textView.text = item.text
        return view
    }

    private class ItemHolder(row: View) {
        val textView: CheckedTextView = row.findViewById(KycIds.spinnerItem)
    }
}
