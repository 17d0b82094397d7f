/*
 * Relays account fetch results to the UI. The init block forwards every Resource from the shared
 * AccountFetcher.accountResults into a private mediator. fetchAccounts starts a paged fetch, and
 * its loading, success and error states arrive on that same stream.
 */
package `in`.pelravex.personalfinancemanager.core.fetch.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.network.Resource

class AccountFetchViewModel : ViewModel() {

    private val accountListMediatorLiveData = MediatorLiveData<Resource<List<AccountEntity>>>()
    /**
     * Same object as the mediator, typed as read-only LiveData so callers cannot set values.
     */
    private val accountListLiveData: LiveData<Resource<List<AccountEntity>>> = accountListMediatorLiveData

    init {

        accountListMediatorLiveData.addSource(AccountFetcher.accountResults,
            object : Observer<Resource<List<AccountEntity>>> {
                override fun onChanged(resource: Resource<List<AccountEntity>>?) {
                    accountListMediatorLiveData.setValue(resource)
                }
            })

    }

    fun fetchAccounts(source: String) {
        AccountFetcher.fetchAccountsPage(source = source)
    }

    fun getAccountListLiveData(): LiveData<Resource<List<AccountEntity>>> {
        return accountListLiveData
    }

}
