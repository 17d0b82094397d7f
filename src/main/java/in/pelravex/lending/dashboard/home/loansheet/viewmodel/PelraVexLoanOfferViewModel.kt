/*
 * Exposes approved loan offers to the loan sheet, building a new LiveData on each getLoanOfferData
 * call that fetches them from the injected repository.
 */
package `in`.pelravex.lending.dashboard.home.loansheet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.dashboard.i.PelraVexDashboardRepository
import `in`.pelravex.lending.dashboard.di.DashboardComponentProvider
import javax.inject.Inject

class PelraVexLoanOfferViewModel : ViewModel() {

    @Inject
    lateinit var repo: PelraVexDashboardRepository

    init {
        // Injection happens in init, so repo is set before the liveData block runs.
        DashboardComponentProvider.getComponent().injectLoanSheet(this)
        MutableLiveData<Any>()
    }

    fun getLoanOfferData() = liveData<DataResult<ApprovedLoan?>> {
        val res = repo.getAvailableLoans()
        emit(res)
    }

}
