/*
 * Holds the state for a screen that lists approved loans. On construction it injects a loan
 * repository and the lending preferences, so both are ready before any method runs.
 * fetchAvailableLoanList relays the repository's approved-loan stream into loanResult. The other
 * calls wrap one-shot repository requests as LiveData or read and write preferences.
 */
package `in`.pelravex.lending.loan.screens.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.loan.g.LoanRepository
import `in`.pelravex.lending.loan.di.LoanComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class PelraVexAvailableLoanViewModel : ViewModel() {
    /**
     * Screens observe this mediator, and it forwards every value emitted by the repository source
     * added in fetchAvailableLoanList.
     */
    val loanResult = MediatorLiveData<DataResult<ApprovedLoan>>()
    @Inject
    internal lateinit var repo: LoanRepository

    @Inject
    internal lateinit var pref: LendingCorePref

    init {
        // Injection must run here because repo and pref are lateinit and would throw if a method
        // used them first.
        LoanComponentHolder.getComponent().injectDetails(this)
    }

    /**
     * The block runs once an observer becomes active and emits the single repository result.
     */
    fun attachOfferToLoan(offerId: String): LiveData<DataResult<Message>> = liveData {
        emit(repo.fetchLoanMessage(offerId))
    }

    fun fetchAvailableLoanList() {
        viewModelScope.launch {
            val dataSource = repo.observeApprovedLoans()
            // Each call adds the source again inside a new coroutine.
            loanResult.addSource(dataSource) { result ->
                loanResult.value = result
            }
        }
    }

    fun setActiveLoanAmount(amount: Double) {
        // The amount is narrowed to Float for storage, so large values can lose precision.
        pref.activeLoanAmount = amount.toFloat()
    }

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        emit(repo.fetchModuleInfo())
    }

    /**
     * Only the exact value "credit_line" gives the credit-line label; anything else, including
     * null, falls to "Loan Offer".
     */
    fun getLoanTypeLabel() = when (pref.lendingLoanType) {
        "credit_line" -> "Credit line"
        else -> "Loan Offer"
    }
}
