/*
 * Pairs one Spend with its CategoryEntity; either may be null.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import app.network.api.CategoryEntity

data class SpendAndCategory(
    val spendEntity: Spend? = null,
    val categoryEntity: CategoryEntity? = null,
)
