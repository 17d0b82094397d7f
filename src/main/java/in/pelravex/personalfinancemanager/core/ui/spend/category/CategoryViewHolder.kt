/*
 * Holds one category row and turns taps into app-local broadcasts. A click sends the category name
 * and adapter position, while a long press sends only the name. Each tap also logs an analytics
 * event with the name. Listeners are attached once in init and read displayName when the tap
 * happens, so the adapter must have bound the holder first.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import `in`.pelravex.personalfinancemanager.core.init.appContext

import com.valteto.mobile.hfc.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayName: String

    val nameView: TextView = itemView.findViewById(R.id.txtCategoryName)

    val iconView: AppCompatImageView = itemView.findViewById(R.id.categoryImageView)

    private fun broadcastLongPress() {
        LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(
            Intent("action-selected-long-press-category-name")
                .putExtra("bundle-extra-category-name", displayName)
        )
    }

    /**
     * adapterPosition is read when the click fires, so it is the current position and can be -1
     * while that position is unresolved.
     */
    private fun broadcastCategoryChanged() {
        LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(
            Intent("action-selected-category-changed")
                .putExtra("bundle-extra-category-name", displayName)
                .putExtra("bundle-extra-category-position", adapterPosition)
        )
    }

    private val onLongClickListener = View.OnLongClickListener {
        broadcastLongPress()
        logRelabelLongClick()
        // Returning true consumes the long press, so the plain click listener does not also fire.
        return@OnLongClickListener true
    }

    private val onClickListener = View.OnClickListener {
        broadcastCategoryChanged()
        logRelabelClick()
    }

    private fun logRelabelClick() {
        FirebaseAnalytics.getInstance(appContext)
            .logEvent("pfm_relabel_sheet_category_click", Bundle().apply {
                putString("analytics_extra_category_name", displayName)
            })
    }

    private fun logRelabelLongClick() {
        FirebaseAnalytics.getInstance(appContext)
            .logEvent("pfm_relabel_sheet_category_long_click", Bundle().apply {
                putString("analytics_extra_category_name", displayName)
            })
    }


    /**
     * Must stay below the listener properties, because initializers run in declaration order;
     * placed earlier, it would attach listeners that are still null.
     */
    init {
        itemView.setOnClickListener(onClickListener)
        itemView.setOnLongClickListener(onLongClickListener)
    }

}
