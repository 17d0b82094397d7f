package `in`.pelravex.personalfinancemanager.core.data.accounts

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import `in`.pelravex.personalfinancemanager.core.init.AppServices

/**
 * Holds one MediatorLiveData per account query. Each fetch method attaches a DAO query as a
 * source, and AccountViewModel observes these fields.
 */
class AccountRepository {

    val accountLimitList = MediatorLiveData<List<AccountEntity>>()
    val accountSections = MediatorLiveData<List<AccountsByType>>()
    val account = MediatorLiveData<AccountEntity>()
    val accounts = MediatorLiveData<List<AccountEntity>>()
    val bankAccounts = MediatorLiveData<List<AccountEntity>>()
    val creditCardAccounts = MediatorLiveData<List<AccountEntity>>()
    val eWalletAccounts = MediatorLiveData<List<AccountEntity>>()
    val accountNumbers = MediatorLiveData<List<AccountNameNumber>>()

    /**
     * accountsDao() is force-unwrapped, so calling any fetch before AppServices.AppContainer can
     * supply a DAO throws NullPointerException.
     */
    fun fetchAccountSeparateSections() {
        accountSections.addSource(
            AppServices.AppContainer.accountsDao()!!.getAccountDetails(),
            object : Observer<List<AccountsByType>?> {
                override fun onChanged(accountSeparateSections: List<AccountsByType>?) {
                    accountSections.o(accountSeparateSections)
                }
            }
        )
    }

    /**
     * Each call adds another source and none is removed here, so repeated calls keep every earlier
     * query attached to the same LiveData. limit goes straight to getAccountsByType.
     */
    fun fetchAccountsWithLimit(limit: Int) {
        accountLimitList.addSource(
            AppServices.AppContainer.accountsDao()!!.getAccountsByType(limit),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    accountLimitList.o(accountEntities)
                }
            }
        )
    }

    fun fetchAccount(accountId: String) {
        account.addSource(
            AppServices.AppContainer.accountsDao()!!.getAccountById(accountId),
            object : Observer<AccountEntity?> {
                override fun onChanged(accountEntities: AccountEntity?) {
                    account.o(accountEntities)
                }
            }
        )
    }

    fun fetchAccounts() {
        accounts.addSource(
            AppServices.AppContainer.accountsDao()!!.getAllAccounts(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    accounts.o(accountEntities)
                }
            }
        )
    }

    /**
     * Fed by getAccountsActive(); the list holds exactly what that query returns, with no
     * filtering done here.
     */
    fun fetchBankAccounts() {
        bankAccounts.addSource(
            AppServices.AppContainer.accountsDao()!!.getAccountsActive(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    bankAccounts.o(accountEntities)
                }
            }
        )
    }

    /**
     * Fed by getRecentAccounts(); the list holds exactly what that query returns.
     */
    fun fetchCreditCardAccounts() {
        creditCardAccounts.addSource(
            AppServices.AppContainer.accountsDao()!!.getRecentAccounts(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    creditCardAccounts.o(accountEntities)
                }
            }
        )
    }

    /**
     * Fed by getAccountsSorted(); the list holds exactly what that query returns.
     */
    fun fetchEWalletAccounts() {
        eWalletAccounts.addSource(
            AppServices.AppContainer.accountsDao()!!.getAccountsSorted(),
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accountEntities: List<AccountEntity>?) {
                    eWalletAccounts.o(accountEntities)
                }
            }
        )
    }

    fun fetchAccountNumbers() {
        accountNumbers.addSource(
            AppServices.AppContainer.accountsDao()!!.getAccountSummaries(),
            object : Observer<List<AccountNameNumber>?> {
                override fun onChanged(accountNumberList: List<AccountNameNumber>?) {
                    accountNumbers.o(accountNumberList)
                }
            }
        )
    }
}
