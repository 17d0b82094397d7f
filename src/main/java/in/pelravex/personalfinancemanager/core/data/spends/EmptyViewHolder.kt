package `in`.pelravex.personalfinancemanager.core.data.spends

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for a row of an unknown view type; it shows the empty layout and binds nothing.
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
