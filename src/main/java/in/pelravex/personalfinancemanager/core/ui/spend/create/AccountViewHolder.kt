/*
 * Wraps one account chip row. A click on the row first sends a local broadcast describing the
 * selection, then logs an analytics event. Both are built from the chip's label as it stands at
 * click time.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.create

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics

import `in`.pelravex.personalfinancemanager.core.init.appContext

import lib.core.res.ids.ViewIds

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val accountChip = itemView.findViewById<Chip>(ViewIds.accountChip)

    /**
     * Written by the adapter on each bind and null before the first bind; the broadcast sends
     * whatever value it holds when the row is clicked.
     */
    var accountHash: String? = null

    init {
        itemView.setOnClickListener {
            sendSelectionBroadcast()
            logChipClickEvent()
        }
    }

    private fun sendSelectionBroadcast() {
        val intent = Intent("action-selected-account-changed")
        with(intent) {
            putExtra("bundle-extra-account-name-number", accountChip.text.toString())
            putExtra("bundle-extra-account-hash", accountHash)
            // adapterPosition is read at click time, so it can be RecyclerView.NO_POSITION (-1) if
            // the row is being removed or the data is pending a rebind.
            putExtra("bundle-extra-account-position", adapterPosition)
        }
        LocalBroadcastManager.getInstance(itemView.context).also {
            it.sendBroadcast(intent)
        }
    }

    private fun logChipClickEvent() {
        with(FirebaseAnalytics.getInstance(appContext)) {
            logEvent(
                "pfm_account_chip_click", Bundle().apply {
                    putString(
                        "analytics_extra_account_name_number",
                        accountChip.text.toString()
                    )
                })
        }
    }
}
