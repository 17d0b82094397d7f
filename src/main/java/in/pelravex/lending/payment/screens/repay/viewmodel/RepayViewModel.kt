/*
 * Serves the repayment screen with repository data and stored payment preferences. Dependencies
 * are injected in init, so repo and pref are set before any method runs. The EMI amount and the
 * loan list each come back in a new LiveData per call. Stored EMI details instead flow through the
 * single emiDetails mediator, which fetchRepayDetails points at a fresh repository source.
 */
package `in`.pelravex.lending.payment.screens.repay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.EmiDetails
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.payment.data.PelraVexCashFreeRepository
import `in`.pelravex.lending.payment.di.CashFreeComponentHolder
import `in`.pelravex.lending.payment.api.EmiAmountDetail
import javax.inject.Inject
import kotlinx.coroutines.launch

class RepayViewModel : ViewModel() {

    /**
     * Screens observe this one instance, and the sources behind it are swapped without the
     * observer changing.
     */
    val emiDetails = MediatorLiveData<DataResult<EmiDetails>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Holds the current source so that it can be detached before the next one is attached;
     * otherwise an earlier source would keep writing values next to the new one.
     */
    private var emiSource: LiveData<DataResult<EmiDetails>>? = null

    @Inject
    lateinit var repo: PelraVexCashFreeRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        // Must run before any lateinit field is read, or reading repo or pref throws
        // UninitializedPropertyAccessException.
        CashFreeComponentHolder.getComponent().inject(this)
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun savePaymentID(paymentID: String){
        pref.paymentID = paymentID
    }

    fun hasActiveLoan() = pref.activeLoanId != null

    fun getActiveLoanApplicationNumber() = pref.activeLoanApplicationNumber

    fun getPaymentID() = pref.paymentID

    /**
     * The fetch starts only once the returned LiveData gains an active observer, and it emits
     * exactly one result.
     */
    fun fetchEmiDetails(): LiveData<DataResult<EmiAmountDetail>> {
        return liveData {
            emit(repo.fetchEmiAmount())
        }
    }

    fun fetchLoansAvailable(): LiveData<DataResult<List<Loan>>> {
        return liveData {
            emit(repo.getLoansAvailable())
        }
    }

    fun fetchRepayDetails() {
        viewModelScope.launch {
            // The stored EMIs reach emiDetails, which the screen already observes.
            val source: LiveData<DataResult<EmiDetails>> = repo.getEmiDetails()
            emiSource?.let { emiDetails.removeSource(it) }
            emiSource = source
            emiDetails.addSource(source) { emiDetails.value = it }
        }
    }
}
