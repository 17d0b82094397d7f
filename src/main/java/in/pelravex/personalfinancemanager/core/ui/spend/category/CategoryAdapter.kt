/*
 * Backs a RecyclerView of spending categories. setCategories swaps in a whole list and redraws it.
 * onBindViewHolder fills each CategoryViewHolder with a name, an icon and a tint, and stores the
 * name on the holder so its click broadcasts can carry it.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.network.api.CategoryEntity

import `in`.pelravex.personalfinancemanager.core.utils.loadImage

import com.valteto.mobile.hfc.R

class CategoryAdapter : RecyclerView.Adapter<CategoryViewHolder>() {

    private var categories = listOf<CategoryEntity>()

    /**
     * Replaces the list by reference and redraws every row, because no per-item diff is computed.
     */
    fun setCategories(categoryList: List<CategoryEntity>) {
        categories = categoryList
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CategoryEntity? {
        return categories.getOrNull(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CategoryViewHolder {
        return CategoryViewHolder(itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.holder_category, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * The color string must be one Color.parseColor accepts, such as "#4CAF50", or binding throws.
     */
    override fun onBindViewHolder(viewHolder: CategoryViewHolder, position: Int) {
        viewHolder.nameView.text = categories[position].displayName
        viewHolder.iconView.loadImage(categories[position].iconUrl)
        ViewCompat.setBackgroundTintList(viewHolder.iconView, ColorStateList.valueOf(Color.parseColor(categories[position].color)))
        viewHolder.displayName = categories[position].displayName
    }

    /**
     * Although the return type is nullable, indexOfFirst returns -1 rather than null when no
     * displayName matches.
     */
    fun indexOfCategory(displayName: String?): Int? {
        return categories.indexOfFirst { it.displayName == displayName }
    }

}
