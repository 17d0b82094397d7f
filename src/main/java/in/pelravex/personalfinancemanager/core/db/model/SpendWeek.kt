package `in`.pelravex.personalfinancemanager.core.db.model

import androidx.room.ColumnInfo

/**
 * Field names map to the week_date and amount aliases in SpendDao.getCategoriesByIds, so those
 * aliases must not change.
 */
data class SpendWeek(
    @ColumnInfo(name = "week_date") val week: String,
    @ColumnInfo(name = "amount") val amount: Double
)
