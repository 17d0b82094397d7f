/*
 * Exposes the stored credit line amount and fetches payment options for that amount for the tenure
 * screen. Dependency injection runs at construction and must finish before the preference or
 * repository field is read, or lateinit throws.
 */
package `in`.pelravex.lending.creditline.screens.tenure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.creditline.data.CreditLineRepository
import `in`.pelravex.lending.creditline.di.CreditLineComponentHolder
import `in`.pelravex.lending.creditline.remote.CreditLinePaymentOptionResponse
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PelraVexCreditLineTenureViewModel : ViewModel() {

    @Inject
    lateinit var pref: LendingCorePref


    @Inject
    lateinit var repo: CreditLineRepository

    var selectedTenure: String? = null

    fun getCreditLineAmount2() = pref.creditLineAmount

    val paymentOptions: LiveData<DataResult<CreditLinePaymentOptionResponse>>
        get() = liveData {
            emit(
                suspendCoroutineUninterceptedOrReturn<DataResult<CreditLinePaymentOptionResponse>> {
                    repo.getEligibility(pref.creditLineAmount.toString(), it)
                }
            )
        }

    init {
        CreditLineComponentHolder.getComponent().injectTenure(this)
    }

}
