/*
 * Backs the dashboard home screen by exposing repository reads as LiveData and saving journey
 * flags (KYC, bank, eNACH, await state) in LendingCorePref. The constructor injects repo and pref
 * before any method runs. Each fetch method returns a new liveData builder, so every call and
 * observer starts its own repository request and emits one result. The setters write straight to
 * the preferences. The one ordering rule is that setKycProcessing always clears reUploadKyc,
 * undoing an earlier requestKycReupload.
 */
package `in`.pelravex.lending.dashboard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.dashboard.i.PelraVexDashboardRepository
import `in`.pelravex.lending.dashboard.di.DashboardComponentProvider
import `in`.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

internal class PelraVexHomeViewModel : ViewModel() {

    @Inject
    lateinit var repo: PelraVexDashboardRepository

    @Inject
    lateinit var pref: LendingCorePref

    val loans = MutableLiveData<Loan>()

    var moduleName = ModuleNames.LOAN_LIST

    var offerStage: String = "PRE_OFFER"
    var hookMessage: String = ""

    init {
        // Injection has to happen here, because repo and pref are lateinit and reading either
        // before this line throws UninitializedPropertyAccessException.
        DashboardComponentProvider.getComponent().injectHomeFragment(this)
        MediatorLiveData<Any>()
    }

    fun clearKycData() = liveData {
        // The Unit emission comes only after the clear returns, so an observer can use it as a
        // completion signal.
        repo.clearLocalData()
        emit(Unit)
    }

    /**
     * Get the user details
     */
    fun getUserData(): LiveData<DataResult<UserDetails>> = liveData {
        emit(repo.getUserDetails())
    }

    /**
     * store user loan amount
     */
    fun setActiveLoanAmount(value: Double) {
        // The value is narrowed from Double to Float, so large or very precise amounts lose
        // precision.
        pref.activeLoanAmount = value.toFloat()
    }


    /**
     * store user await stage data
     */
    fun setAwaitState(title: String, description: String) {
        pref.awaitStateTitle = title
        pref.awaitStateDescription = description
    }

    /**
     * Set is enach processing
     */
    fun setEnachProcessing(boolean: Boolean) {
        pref.userEnachProcessing = boolean
    }

    /**
     * Get the all loans
     */
    fun fetchAvailableLoanList(): LiveData<DataResult<ApprovedLoan>> = liveData {
        val response = repo.getAvailableLoans()
        emit(response)
    }

    /**
     * Set is kyc processing
     */
    fun setKycProcessing(boolean: Boolean) {
        // Passing false also wipes the dynamic document status and the await title and
        // description; passing true leaves them as they are.
        if (!boolean) {
            pref.dynamicDocumentStatus = null
            pref.awaitStateTitle = null
            pref.awaitStateDescription = null
        }
        pref.userKycProcessing = boolean
        // This runs for both values, so any pending re-upload request is cancelled.
        pref.reUploadKyc = false
    }

    fun fetchAvailableLoans(): LiveData<DataResult<List<Loan>>> = liveData {
        emit(repo.getLoansAvailable())
    }

    fun acceptLabel(boolean: String) = Unit

    /**
     * Set user bank is failed
     */
    fun setBankFailed(boolean: Boolean) {
        pref.userBankFailed = boolean
    }

    /**
     * Set user bank processing is running
     */
    fun setBankProcessing(boolean: Boolean) {
        pref.userBankProcessing = boolean
    }

    /**
     * Get loan available or credit line message
     */
    fun getLoanTypeMessage(): String {
        // Only the exact string "credit_line" selects the credit line text; any other value,
        // including null, gets the loan message.
        return when (pref.lendingLoanType) {
            "credit_line" -> {
                "You are eligible for credit line."
            }

            else -> {
                "You are eligible for a loan."
            }
        }
    }

    /**
     * Check is credit line
     */
    fun isCreditLine() = pref.lendingLoanType == "credit_line"

    /**
     * Get module info
     */
    fun getModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        val moduleData = repo.getCurrentModuleInfo()
        emit(moduleData)
    }

    /**
     * Get loan summary details
     */
    fun getLoanHookOffer(): LiveData<DataResult<BottomSheetLoanDetailsResponse>> =
        liveData(Dispatchers.Main) {
            val response = repo.getLoanSummary()
            emit(response)
        }

    fun requestKycReupload() {
        // This stays true until the next setKycProcessing call resets it.
        pref.reUploadKyc = true
    }

    fun markLoanJourneyCompleted() {
        pref.loanJourneyCompleted = true
    }
}
