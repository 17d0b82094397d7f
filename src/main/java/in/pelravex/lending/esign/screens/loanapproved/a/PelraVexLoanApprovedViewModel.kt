package `in`.pelravex.lending.esign.screens.loanapproved.a

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.BankAccountView
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.esign.datamanager.PelraVexSignRepository
import `in`.pelravex.lending.esign.h.SignComponentProvider

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class PelraVexLoanApprovedViewModel : ViewModel() {

    init {
        SignComponentProvider.getComponent().injectLoanApprovedActivity(this)
    }

    @Inject
    lateinit var repo: PelraVexSignRepository

    @Inject lateinit var pref: LendingCorePref

    /**
     * Setters are private, so callers can observe these mediators but never replace them.
     */
    var selectedBankLiveData = MediatorLiveData<BankAccountView>()
        private set
    var loanListLiveData = MediatorLiveData<DataResult<ApprovedLoan>>()
        private set

    fun getSelectedBank() {
        viewModelScope.launch {
            // Each call adds the repository's LiveData as another source. Its values are copied
            // into selectedBankLiveData.
            selectedBankLiveData.addSource(repo.getSelectedBank(), selectedBankLiveData::setValue)
        }
    }

    fun fetchAvailableLoanList() {
        viewModelScope.launch {
            loanListLiveData.addSource(repo.getApprovedLoans(), loanListLiveData::setValue)
        }
    }

    /**
     * True only for the exact value "credit_line". Any other or absent type gives false.
     */
    fun isCreditLine() = pref.lendingLoanType == "credit_line"

    fun markJourneyCompleted() {
        pref.loanJourneyCompleted = true
    }
}
