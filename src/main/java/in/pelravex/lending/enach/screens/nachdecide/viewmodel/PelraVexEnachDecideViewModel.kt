/*
 * Serves e-NACH mandate requests to a screen: each method returns a new LiveData whose block runs
 * on the IO dispatcher once observed and emits one result from repo.await.
 */
package `in`.pelravex.lending.enach.screens.nachdecide.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.network.AutoPayModes
import `in`.pelravex.lending.enach.network.BankIfscResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class PelraVexEnachDecideViewModel : ViewModel() {

    init {
        // Injecting here sets repo and pref before any method can read them, since reading an
        // unset lateinit field throws.
        NachComponentHolder.getNachComponent().injectNachDecide(this)
    }

    @Inject
    lateinit var repo: EnachRepository

    @Inject
    lateinit var pref: LendingCorePref

    fun getAutoPayModes(): LiveData<DataResult<AutoPayModes>> = liveData(Dispatchers.IO) {
        // The active loan id is read from preferences when the block runs, not when the method is
        // called.
        emit(repo.await { fetchMandateDetails(pref.activeLoanId.toString(), it) })
    }

    fun checkIFSC(ifsc: String): LiveData<DataResult<BankIfscResponse>> = liveData(Dispatchers.IO) {
        emit(repo.await { fetchBankByIfsc(ifsc, it) })
    }

    /**
     * Reads the stored flag directly, without a network call.
     */
    fun isEnachProcessing(): Boolean = pref.userEnachProcessing

    fun getNeoOtp(): LiveData<DataResult<Message>> = liveData(Dispatchers.IO) {
        // Emits the result of cancelMandate.
        emit(repo.await { cancelMandate(it) })
    }
}
