/*
 * Feeds a RecyclerView a flat list of CategoryState rows. Entries whose spend itemType is "header"
 * act as month headers and all others as spend rows. The same header layout is bound as an in-list
 * row and, through the StickyHeaderListener methods, as a pinned header. Tapping a spend row
 * toggles its selection, which is kept in selectedIds, in each row's selected flag and in the
 * shared selectionMode flag, and is reported through onSelectionChanged. clearSelection resets all
 * three.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.loadImage
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.utils.dateMonthYear
import com.valteto.mobile.hfc.R
import ui.decoration.StickyHeaderListener
import pfm.sdk.app.ui.selection.CounterAction

class SpendsAdapter(private val regularFilter: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderListener {

    /**
     * Spend ids of the selected rows; setItems leaves them as they are, and only deselecting rows
     * or clearSelection removes them.
     */
    val selectedIds = arrayListOf<String>()
    private val viewTypeHeader = 1
    private val viewTypeItem = 2
    private var items : List<CategoryState> = emptyList()
    /**
     * Receives whether any row is still selected and how a selection counter should change; the
     * default does nothing.
     */
    var onSelectionChanged: (Boolean, CounterAction) -> Unit = {_,_->}
    companion object {
        /**
         * Lives in the companion, so one flag is shared by every adapter instance.
         */
        var selectionMode = false
    }

    override fun isHeader(position: Int): Boolean {
        return items[position].spend?.itemType == "header"
    }

    override fun getHeaderLayoutId(position: Int): Int {
        return R.layout.item_spend_header
    }

    override fun bindHeader(view: View?, position: Int) {
        view?.findViewById<TextView>(R.id.transactionMonthTextView)?.text = items[position].spend?.merchant
        view?.findViewById<TextView>(R.id.monthSpendTextView)?.text = items[position].spend?.amount?.let { formatCurrency(it) }?.noDecimal()
    }


    /**
     * Walks back to the nearest header: with rows [header, spend, spend, header, spend], position
     * 2 gives 0 and position 4 gives 3; with no header before it, the result is 0.
     */
    override fun getHeaderPositionForItem(position: Int): Int {
        var pos = position
        while (!isHeader(pos)) {
            pos--
            if (pos < 0) return 0
        }
        return pos
    }

    override fun getItemCount() = items.size

    /**
     * Only the exact string "header" picks the header type; any other or null itemType, including
     * a null spend, gives a spend row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].spend?.itemType) {
            "header" -> viewTypeHeader
            else -> viewTypeItem
        }
    }

    fun clearSelection() {
        selectionMode = false
        selectedIds.clear()
        items.forEach { it.selected = false }
        // A full rebind is needed so rows that showed the checkbox drawable reload their category
        // icon.
        notifyDataSetChanged()
        onSelectionChanged.invoke(false, CounterAction.RESET)
    }

    fun getItemAt(position: Int): CategoryState? {
        return if (position < items.size) {
            items[position]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].spend
        // Computed once for both row types; null when the spend or its amount is null.
        val amount = data?.amount?.let { formatCurrency(it) }?.noDecimal()

        when(getItemViewType(position)) {
            viewTypeHeader -> {
                with(holder as HeaderViewHolder) {
                    monthText.text = data?.merchant
                    monthSpendText.text = amount
                }
            }
            viewTypeItem -> {
                with(holder as ItemViewHolder) {
                    // Color.parseColor throws on a malformed colour string; a null colour passes a
                    // null list, which removes the tint.
                    ViewCompat.setBackgroundTintList(categoryImageView, items[position].category?.color?.let {
                        ColorStateList.valueOf(Color.parseColor(it))
                    })

                    if (data?.consider == true) {
                        notSpendIcon.visibility = View.GONE
                    } else {
                        notSpendIcon.visibility = View.VISIBLE
                    }

                    // Selected rows show the checkbox drawable instead of the category icon, so
                    // recycled views follow the stored flag.
                    if (!items[position].selected) {
                        categoryImageView.loadImage(items[position].category?.iconUrl)
                    } else {
                        categoryImageView.loadImage(null, ContextCompat.getDrawable(categoryImageView.context, R.drawable.bg_checkbox))
                    }
                    nameText.text = data?.merchant?.trim()
                    dateText.text = data?.time?.dateMonthYear()
                    with(itemView.context) {
                        styleAmount(amountText, amount, data?.type)
                    }
                    // Under the regular filter, a row whose tag is not "Regular" shows its tag;
                    // every other row shows its category.
                    if (regularFilter && !data?.tag.equals("Regular")) {
                        accountText.text = data?.tag
                    } else {
                        accountText.text = data?.category
                    }
                    spendId = data?.id ?: ""
                    setupItemClick(this, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeHeader -> HeaderViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_spend_header, parent, false))
            // Spend rows use the regular payment layout; the else branch is reached only for view
            // types that getItemViewType never returns.
            viewTypeItem -> ItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_regular_payment, parent, false))
            else ->  EmptyViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_empty, parent, false))
        }
    }

    private fun setupItemClick(holder: ItemViewHolder, position: Int) {
        with(holder) {
            // With regularFilter set, a tap changes no icon, id list or callback, but the row's
            // selected flag is still flipped below.
            onClick = {
                if (regularFilter) {
                    // Categories should not be selected for Regular Payment Data
                } else {
                    if (items[position].selected) {
                        // deselect
                        holder.categoryImageView.loadImage(items[position].category?.iconUrl)
                        items[position].spend?.id?.let {
                            selectedIds.remove(it)
                        }
                        // Deselecting the last row reports RESET and leaves selection mode;
                        // otherwise the counter is decremented.
                        if (selectedIds.size == 0) {
                            onSelectionChanged.invoke(false, CounterAction.RESET)
                            SpendsAdapter.selectionMode = false
                        } else {
                            onSelectionChanged.invoke(true, CounterAction.DECREMENT)
                        }
                    } else {
                        // select
                        holder.categoryImageView.loadImage(null, ContextCompat.getDrawable(holder.categoryImageView.context, R.drawable.bg_checkbox))
                        items[position].spend?.id?.let {
                            selectedIds.add(it)
                        }
                        onSelectionChanged.invoke(true, CounterAction.INCREMENT)
                        SpendsAdapter.selectionMode = true
                    }
                }
                items[position].selected = !items[position].selected
            }
        }
    }

    /**
     * Debit amounts are shown unchanged in the debit colour; any other or null type uses the
     * credit colour and wraps the amount in the item_amount_value string.
     */
    private fun Context.styleAmount(view: TextView, amount: String?, type: String?) {
        if (type == "debit") {
            view.setTextColor(ContextCompat.getColor(this, R.color.color_debit))
            view.text = amount
        } else {
            view.setTextColor(ContextCompat.getColor(this, R.color.color_credit))
            view.text = getString(R.string.item_amount_value, amount)
        }
    }
    /**
     * Keeps the given list reference and rebinds every row; selectedIds and selectionMode stay
     * unchanged.
     */
    fun setItems(items: List<CategoryState>) {
        this.items = items
        notifyDataSetChanged()
    }
}
