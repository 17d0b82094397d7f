package `in`.pelravex.personalfinancemanager.core.utils

import androidx.recyclerview.widget.DiffUtil

import `in`.pelravex.personalfinancemanager.core.data.spends.SpendAndCategory

class SpendDiffCallback(
        private val oldItems: List<SpendAndCategory>,
        private val newItems: List<SpendAndCategory>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Compares only id, category name and the consider flag. Changes to other fields won't
     * trigger a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].spendEntity?.id == newItems[newItemPosition].spendEntity?.id
                && oldItems[oldItemPosition].categoryEntity?.name ==
                newItems[newItemPosition].categoryEntity?.name
                && oldItems[oldItemPosition].spendEntity?.consider == newItems[newItemPosition].spendEntity?.consider)
    }

    /**
     * Identity is merchant plus category name. Two spends sharing both count as the same item,
     * and null matches null.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].spendEntity?.merchant == newItems[newItemPosition].spendEntity?.merchant
                && oldItems[oldItemPosition].categoryEntity?.name ==
                newItems[newItemPosition].categoryEntity?.name)
    }

}
