package `in`.pelravex.lending.creditline.screens.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.creditline.data.CreditLineRepository
import `in`.pelravex.lending.creditline.di.CreditLineComponentHolder
import `in`.pelravex.lending.creditline.remote.CreditLineDetailResponse
import `in`.pelravex.lending.creditline.remote.CreditLineTransactionResponse
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The credit line dashboard: the line's limit and use, its transactions, and the amount the host
 * app asks to pay with it (0 when none).
 */
class PelraVexCreditLinePaymentViewModel : ViewModel() {

    @Inject
    lateinit var repo: CreditLineRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        CreditLineComponentHolder.getComponent().injectPayment(this)
    }

    val creditLineAmount: Float get() = pref.creditLineAmount

    val creditLineDetails: LiveData<DataResult<CreditLineDetailResponse>> = liveData {
        emit(suspendCoroutineUninterceptedOrReturn<DataResult<CreditLineDetailResponse>> { repo.getCreditLineDetails(it) })
    }

    val creditLineTransactions: LiveData<DataResult<CreditLineTransactionResponse>> = liveData {
        emit(suspendCoroutineUninterceptedOrReturn<DataResult<CreditLineTransactionResponse>> { repo.getCreditLineStatus(it) })
    }
}
