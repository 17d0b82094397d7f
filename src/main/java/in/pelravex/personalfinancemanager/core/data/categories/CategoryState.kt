/*
 * Mutable holder pairing an optional spend with an optional category and a selection flag; equals
 * and hashCode defer to Any, so instances match only by identity.
 */
package `in`.pelravex.personalfinancemanager.core.data.categories

import app.network.api.CategoryEntity
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend

class CategoryState {

    var spend : Spend? = null

    var category : CategoryEntity? = null

    fun updateAmount(amount: Double?){
    }

    var selected = false

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
