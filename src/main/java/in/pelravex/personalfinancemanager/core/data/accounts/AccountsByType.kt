/*
 * Data holder that pairs one account type with a list of account entities.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import `in`.pelravex.personalfinancemanager.core.db.model.AccountType

data class AccountsByType(
    val accountType: AccountType,
    val accountList: List<AccountEntity>
)
