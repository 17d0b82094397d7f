/*
 * Lets the review screen submit a mandate form. The repository is injected from the e-NACH
 * component while the view model is built, and submitMandate runs confirmMandate on the IO
 * dispatcher and emits its one result as LiveData.
 */
package `in`.pelravex.lending.enach.screens.review.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.network.SubmitMandateFormRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ReviewViewModel: ViewModel() {

    @Inject
    lateinit var repo: EnachRepository
    @Inject
    lateinit var pref: LendingCorePref

    init {
        // Injection has to run in init, so that repo is set before submitMandate can read the
        // lateinit field.
        NachComponentHolder.getNachComponent().injectReview(this)
    }

    fun submitMandate(request: SubmitMandateFormRequest) = liveData(Dispatchers.IO) {
        val res = repo.await { confirmMandate(request, it) }
        emit(res)
    }
}
