/*
 * Makes each account row clickable. A click broadcasts the row's displayed text and its adapter
 * position through LocalBroadcastManager.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect.account

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import lib.core.res.ids.ViewIds

class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        // The listener is set before radioButton is assigned. It is only invoked on a later click,
        // after construction has finished.
        view.setOnClickListener {
            sendAccountSelectedBroadcast()
        }
    }

    internal val radioButton: MaterialRadioButton = view.findViewById(ViewIds.accountCheckRadioButton)

    private fun sendAccountSelectedBroadcast() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(itemView.context)
        val intent = Intent("action-account-selected").apply {
            putExtra(
                "bundle-account-name-number",
                radioButton.text.toString()
            )
            putExtra(
                "bundle-account-position",
                adapterPosition
            )
        }
        localBroadcastManager.sendBroadcast(intent)
    }

}
