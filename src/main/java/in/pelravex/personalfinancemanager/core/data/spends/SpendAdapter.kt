/*
 * Shows a flat list of SpendAndCategory rows in ItemViewHolders. setItems replaces the backing
 * list and dispatches a DiffUtil result so only changed rows update. onBindViewHolder then fills
 * each row from the spend and its category.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.utils.SpendDiffCallback
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.loadImage
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.utils.dateMonthYear

class SpendAdapter(private val clearBackground: Boolean = false) :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Only setItems changes this list, always together with a dispatched diff.
     */
    private var items = ArrayList<SpendAndCategory>()

    /**
     * Debit amounts show as given in the debit colour; any other type, null included, uses the
     * credit colour and the amountFormat string.
     */
    private fun styleAmount(context: Context, view: TextView, amount: String?, type: String?) {
        if (type == "debit") {
            view.setTextColor(ContextCompat.getColor(context, R.color.debit))
            view.text = amount
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.credit))
            view.text = context.getString(R.string.amountFormat, amount)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // Applied on every bind when the flag is set, so recycled holders stay without a
        // background.
        if (clearBackground) holder.container.background = null

        val spendAndCategory = items[position]

        val spend = spendAndCategory.spendEntity

        val consider = spend?.consider

        // A null consider is treated like false, so the not-spend icon shows.
        if (consider == true) {
            holder.notSpendIcon.visibility = View.GONE
        } else {
            holder.notSpendIcon.visibility = View.VISIBLE
        }

        holder.categoryImageView.loadImage(spendAndCategory.categoryEntity?.iconUrl)

        // Tint is set only when a colour exists, so otherwise a recycled holder keeps its previous
        // tint; Color.parseColor throws on an unparseable string.
        spendAndCategory.categoryEntity?.color?.let {
            ViewCompat.setBackgroundTintList(
                holder.categoryImageView,
                ColorStateList.valueOf(Color.parseColor(it))
            )
        }

        holder.nameText.text = spend?.merchant?.capitalize()
        holder.dateText.text = spend?.time?.dateMonthYear()

        val amount = spend?.amount?.let { formatCurrency(it) }?.noDecimal()

        val type = spend?.type

        styleAmount(holder.itemView.context, holder.amountText, amount, type)

        // A null tag makes this comparison false, so the row shows the tag text, which is then
        // null.
        if (spend?.tag.equals("Regular")) {
            holder.accountText.text = spend?.accountNumber
        } else {
            holder.accountText.text = spend?.tag
        }

        // Empty when there is no spend, so openDetails gets an empty id rather than an unset
        // lateinit.
        holder.spendId = spend?.id ?: ""
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.spend_item, parent, false)
        return ItemViewHolder(layout)
    }

    fun setItems(spendList: List<SpendAndCategory>) {
        // The diff must be computed before the list is cleared, since the callback receives this
        // same list object as the old list.
        val categoryDiffCallback = SpendDiffCallback(items, spendList)
        val categoryDiffResult = DiffUtil.calculateDiff(categoryDiffCallback)
        items.apply {
            clear()
            addAll(spendList)
            categoryDiffResult.dispatchUpdatesTo(this@SpendAdapter)
        }
    }

}
