/*
 * Supplies the loan summary for a dashboard bottom sheet, with the repository injected at
 * construction.
 */
package `in`.pelravex.lending.dashboard.home.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.dashboard.i.PelraVexDashboardRepository
import `in`.pelravex.lending.dashboard.di.DashboardComponentProvider
import `in`.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse
import javax.inject.Inject

class PelraVexLoanDetailsViewModel : ViewModel() {


    @Inject
    lateinit var repo: PelraVexDashboardRepository

    init {
        DashboardComponentProvider.getComponent().injectBottomSheet(this)
    }

    val loanDetailsData: LiveData<DataResult<BottomSheetLoanDetailsResponse>>
        get() = liveData {
            emit(repo.getLoanSummary())
        }
}
