/*
 * A single-field row type that maps the account_type column to accountType.
 */
package `in`.pelravex.personalfinancemanager.core.db.model

import androidx.room.ColumnInfo

data class AccountType(
    @ColumnInfo(name = "account_type") var accountType: String
)
