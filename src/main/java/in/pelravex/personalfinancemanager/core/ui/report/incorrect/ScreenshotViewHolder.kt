/*
 * Holds the image view for one screenshot row or for the picker tile. Only the picker tile gets a
 * click listener. Tapping it sends a local broadcast that any receiver registered with
 * LocalBroadcastManager for that action can use to start image selection.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import lib.core.res.ids.ViewIds

class ScreenshotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal val screenshotImageView: AppCompatImageView =
        itemView.findViewById(ViewIds.attachScreenshotImageView)

    private fun sendSelectImageBroadcast() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(itemView.context)
        // Receivers must match this exact action string. The intent carries no extras.
        val intent = Intent("personal-finance-manager-action-incorrect-select-image")
        localBroadcastManager.sendBroadcast(intent)
    }

    fun clearClickListener() {
        screenshotImageView.setOnClickListener(null)
    }

    fun setClickListener() {
        screenshotImageView.setOnClickListener { sendSelectImageBroadcast() }
    }
}
