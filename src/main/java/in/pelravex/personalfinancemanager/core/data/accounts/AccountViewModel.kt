/*
 * Exposes account data to the UI through a second layer of MediatorLiveData. In init, each private
 * mediator is set to forward every value from the matching repository mediator, and the public
 * properties return those mediators typed as read-only LiveData. The fetch methods only tell the
 * private AccountRepository to attach a DAO query. A UI observer activates a ViewModel mediator,
 * which then observes the repository mediator, which observes the query, so data moves only while
 * the UI watches. Observers may subscribe before or after a fetch, since LiveData delivers its
 * latest value to a new active observer.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class AccountViewModel : ViewModel() {

    /**
     * Each ViewModel builds its own repository, so fetches here never feed another ViewModel's
     * LiveData.
     */
    private val accountRepository: AccountRepository = AccountRepository()

    /**
     * These must stay declared above init. Initialisers and init blocks run in source order, so
     * below init these would still be null when addSource runs.
     */
    private val accountLimitListMediatorLiveData = MediatorLiveData<List<AccountEntity>>()
    private val accountSeparateSectionMediatorLiveData =
        MediatorLiveData<List<AccountsByType>>()
    private val accountMediatorLiveData = MediatorLiveData<AccountEntity>()
    private val accountsMediatorLiveData = MediatorLiveData<List<AccountEntity>>()
    private val bankAccountsMediatorLiveData = MediatorLiveData<List<AccountEntity>>()
    private val creditCardAccountsMediatorLiveData = MediatorLiveData<List<AccountEntity>>()
    private val eWalletAccountsMediatorLiveData = MediatorLiveData<List<AccountEntity>>()
    private val accountNumberMediatorLiveData = MediatorLiveData<List<AccountNameNumber>>()

    /**
     * The wiring runs once at construction, and each observer copies values unchanged, including
     * null, so a missing account reaches the UI as null.
     */
    init {
        accountLimitListMediatorLiveData.addSource(
            accountRepository.accountLimitList,
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accounts: List<AccountEntity>?) {
                    accountLimitListMediatorLiveData.setValue(accounts)
                }
            })

        accountSeparateSectionMediatorLiveData.addSource(
            accountRepository.accountSections,
            object : Observer<List<AccountsByType>?> {
                override fun onChanged(accounts: List<AccountsByType>?) {
                    accountSeparateSectionMediatorLiveData.setValue(accounts)
                }
            })

        accountMediatorLiveData.addSource(
            accountRepository.account,
            object : Observer<AccountEntity?> {
                override fun onChanged(account: AccountEntity?) {
                    accountMediatorLiveData.setValue(account)
                }
            })

        accountsMediatorLiveData.addSource(
            accountRepository.accounts,
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accounts: List<AccountEntity>?) {
                    accountsMediatorLiveData.setValue(accounts)
                }
            })

        bankAccountsMediatorLiveData.addSource(
            accountRepository.bankAccounts,
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accounts: List<AccountEntity>?) {
                    bankAccountsMediatorLiveData.setValue(accounts)
                }
            })

        creditCardAccountsMediatorLiveData.addSource(
            accountRepository.creditCardAccounts,
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accounts: List<AccountEntity>?) {
                    creditCardAccountsMediatorLiveData.setValue(accounts)
                }
            })

        eWalletAccountsMediatorLiveData.addSource(
            accountRepository.eWalletAccounts,
            object : Observer<List<AccountEntity>?> {
                override fun onChanged(accounts: List<AccountEntity>?) {
                    eWalletAccountsMediatorLiveData.setValue(accounts)
                }
            })

        accountNumberMediatorLiveData.addSource(
            accountRepository.accountNumbers,
            object : Observer<List<AccountNameNumber>?> {
                override fun onChanged(accounts: List<AccountNameNumber>?) {
                    accountNumberMediatorLiveData.setValue(accounts)
                }
            })
    }

    // Exposed LiveData
    val accountSeparateSectionLiveData: LiveData<List<AccountsByType>> =
        accountSeparateSectionMediatorLiveData
    /**
     * These are the same objects as the private mediators, widened to LiveData so callers cannot
     * set values.
     */
    val accountLimitListLiveData: LiveData<List<AccountEntity>> =
        accountLimitListMediatorLiveData
    val accountLiveData: LiveData<AccountEntity> = accountMediatorLiveData
    val accountsLiveData: LiveData<List<AccountEntity>> = accountsMediatorLiveData
    val bankAccountsLiveData: LiveData<List<AccountEntity>> = bankAccountsMediatorLiveData
    val creditCardAccountsLiveData: LiveData<List<AccountEntity>> =
        creditCardAccountsMediatorLiveData
    val eWalletAccountsLiveData: LiveData<List<AccountEntity>> =
        eWalletAccountsMediatorLiveData
    val accountNumberLiveData: LiveData<List<AccountNameNumber>> =
        accountNumberMediatorLiveData

    /**
     * A fetch only attaches a source in the repository; results arrive later on the matching
     * LiveData, not as a return value.
     */
    fun fetchAccountSeparateSections() = accountRepository.fetchAccountSeparateSections()
    fun fetchAccountsWithLimit(limit: Int) = accountRepository.fetchAccountsWithLimit(limit)
    /**
     * Each call adds a further source for the given id to the repository's account mediator, and
     * sources from earlier ids are never removed.
     */
    fun fetchAccount(accountId: String) {
        accountRepository.fetchAccount(accountId)
    }

    fun fetchAccounts() = accountRepository.fetchAccounts()
    fun fetchBankAccounts() = accountRepository.fetchBankAccounts()
    fun fetchCreditCardAccounts() = accountRepository.fetchCreditCardAccounts()
    fun fetchEWalletAccounts() = accountRepository.fetchEWalletAccounts()
    fun fetchAccountNumbers() = accountRepository.fetchAccountNumbers()
}
