/*
 * Binds the views of one SMS row and reports each checkbox change, with the row's adapter
 * position, through a replaceable callback. Tapping anywhere on the row flips the checkbox, which
 * fires the same callback.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R

class SmsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val senderTextView = itemView.findViewById<TextView>(R.id.senderTextView)
    val bodyTextView = itemView.findViewById<TextView>(R.id.bodyTextView)
    val timeTextView = itemView.findViewById<TextView>(R.id.timeTextView)
    val selectCheckbox = itemView.findViewById<AppCompatCheckBox>(R.id.selectCheckbox)

    /**
     * Starts as a no-op, so changes made before an adapter assigns a callback are dropped.
     */
    var checkedChangeListener: (Int, Boolean) -> Unit = { _, _ -> }

    init {
        selectCheckbox.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener.invoke(adapterPosition, isChecked)
        }
        itemView.setOnClickListener { toggleSelection() }
    }

    private fun toggleSelection() {
        selectCheckbox.isChecked = !selectCheckbox.isChecked
    }

}
