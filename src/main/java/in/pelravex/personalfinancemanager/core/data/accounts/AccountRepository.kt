/*
 * Bridges cache DAO queries to observable lists. Each fetch method asks AppServices.cacheDao for a
 * LiveData and adds it as a source of one public MediatorLiveData, whose observer copies every
 * emitted value, null included, into that field. Nothing loads until the matching fetch method
 * runs. A DAO source is observed only while its mediator has active observers, so values flow only
 * while something downstream watches the field.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import `in`.pelravex.personalfinancemanager.core.init.AppServices

class AccountRepository {

    /**
     * Each field is written only by the observer its own fetch method registers.
     */
    val accountLimitList = MediatorLiveData<List<AccountEntity>>()
    val accountSections = MediatorLiveData<List<AccountsByType>>()
    val account = MediatorLiveData<AccountEntity>()
    val accounts = MediatorLiveData<List<AccountEntity>>()
    val bankAccounts = MediatorLiveData<List<AccountEntity>>()
    val creditCardAccounts = MediatorLiveData<List<AccountEntity>>()
    val eWalletAccounts = MediatorLiveData<List<AccountEntity>>()
    val accountNumbers = MediatorLiveData<List<AccountNameNumber>>()

    /**
     * AppServices.cacheDao must be set before this and every other fetch, since the !! throws
     * NullPointerException when it is null.
     */
    fun fetchAccountSeparateSections() {
        accountSections.addSource(
            AppServices.cacheDao!!.getAccountDetails(),
            object : Observer<List<AccountsByType>?> {
                override fun onChanged(accountSeparateSections: List<AccountsByType>?) {
                    accountSections.setValue(accountSeparateSections)
                }
            }
        )
    }

    /**
     * limit is passed unchanged to getAccountsByType, and that query decides what it means.
     */
    fun fetchAccountsWithLimit(limit: Int) {
        accountLimitList.addSource(
            AppServices.cacheDao!!.getAccountsByType(limit),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    accountLimitList.setValue(accountEntities)
                }
            }
        )
    }

    fun fetchAccount(accountId: String) {
        account.addSource(
            AppServices.cacheDao!!.getAccountById(accountId),
            object : Observer<AccountEntity?> {
                override fun onChanged(accountEntities: AccountEntity?) {
                    account.setValue(accountEntities)
                }
            }
        )
    }

    fun fetchAccounts() {
        accounts.addSource(
            AppServices.cacheDao!!.getAllAccounts(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    accounts.setValue(accountEntities)
                }
            }
        )
    }

    /**
     * Feeds bankAccounts from getAccountsActive; in the same way, creditCardAccounts reads
     * getRecentAccounts and eWalletAccounts reads getAccountsSorted.
     */
    fun fetchBankAccounts() {
        bankAccounts.addSource(
            AppServices.cacheDao!!.getAccountsActive(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    bankAccounts.setValue(accountEntities)
                }
            }
        )
    }

    fun fetchCreditCardAccounts() {
        creditCardAccounts.addSource(
            AppServices.cacheDao!!.getRecentAccounts(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    creditCardAccounts.setValue(accountEntities)
                }
            }
        )
    }

    fun fetchEWalletAccounts() {
        eWalletAccounts.addSource(
            AppServices.cacheDao!!.getAccountsSorted(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    eWalletAccounts.setValue(accountEntities)
                }
            }
        )
    }

    /**
     * As in every fetch method, each call registers a new observer. MediatorLiveData throws
     * IllegalArgumentException when the same source is added again with a different observer, so a
     * repeated call works only when the DAO returns a fresh LiveData.
     */
    fun fetchAccountNumbers() {
        accountNumbers.addSource(
            AppServices.cacheDao!!.getAccountSummaries(),
            object : Observer<List<AccountNameNumber>?> {
                override fun onChanged(accountNumberList: List<AccountNameNumber>?) {
                    accountNumbers.setValue(accountNumberList)
                }
            }
        )
    }
}
