package `in`.pelravex.personalfinancemanager.core.db.model

import androidx.room.ColumnInfo

/**
 * Field names map to the week and amount columns of the spend_week view, which SpendDao.getCategoriesByIds reads, so those
 * columns must not change.
 */
data class SpendWeek(
    @ColumnInfo(name = "week") val week: String,
    @ColumnInfo(name = "amount") val amount: Double
)
