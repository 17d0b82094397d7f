package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.utils.formatDayMonth
import lib.core.res.ids.LayoutIds

class TransactionSmsAdapter : RecyclerView.Adapter<SmsViewHolder>() {

    private var items = ArrayList<SmsContent>()
    private val analytics: FirebaseAnalytics by lazy(SmsAnalyticsProvider)

    /**
     * Create a new [SmsViewHolder] based on the sms layout item resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsViewHolder {
        return SmsViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_missing_transaction_sms, parent, false))
    }

    /**
     * Return the number of SMS items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Update the [isChecked] state of the item at the provided [position] and log the
     * change to analytics.
     */
    private fun updateSmsChecked(position: Int, isChecked: Boolean) {
        // The checked state lives on the item rather than the view, so recycled rows show the
        // right value after onBindViewHolder.
        items[position].checked = isChecked
        val smsBundle = Bundle().apply {
            putBoolean("analytics_extra_sms_checked", isChecked)
            // -1 marks an item that has no date.
            putLong("analytics_extra_sms_time", items[position].timeInMillis ?: -1L)
            putString("analytics_extra_sms_sender", items[position].sender)
        }
        analytics.logEvent("pfm_missing_transactions", smsBundle)
    }

    /**
     * Add the data stored in the [smsContentList]'s into the required adapter [items] list.
     * And update the [RecyclerView.Adapter.onCreateViewHolder] view holders to display
     * these attached list items.
     */
    fun setItems(smsContentList: ArrayList<SmsContent>) {
        // Keeps the caller's list itself, not a copy, and earlier check marks go with the old
        // list.
        items = smsContentList
        notifyDataSetChanged()
    }

    /**
     * Return the items the user has checked.
     */
    fun getCheckedItems(): ArrayList<SmsContent> {
        // Builds a new list holding the same item objects. It is empty when nothing is checked.
        val checkedList = ArrayList<SmsContent>()
        items.forEach {
            if (it.checked) {
                checkedList.add(it)
            }
        }
        return checkedList
    }

    /**
     * Bind the provided view properties of the Sms Message object for each SMS item in the
     * required Recyclerview.
     */
    override fun onBindViewHolder(holder: SmsViewHolder, position: Int) {
        holder.senderTextView.text = items[position].sender
        holder.bodyTextView.text = items[position].smsBody
        holder.timeTextView.text = items[position].timeInMillis?.let { formatDayMonth(it) }
        // Set before this binding's listener is attached.
        holder.checkedChangeListener = { _, _ -> }
        holder.selectCheckbox.isChecked = items[position].checked
        holder.checkedChangeListener = { pos, isChecked ->
            updateSmsChecked(pos, isChecked)
        }
    }
}
