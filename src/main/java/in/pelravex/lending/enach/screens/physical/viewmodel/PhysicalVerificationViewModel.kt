/*
 * Holds the view model for the manual (physical) repayment-form screen. Dagger injects its
 * repository and preference fields when the view model is constructed. It offers two things: a
 * one-shot download of loan details for the active loan, and the fixed list of steps that guide
 * the user through printing, signing and uploading the form.
 */
package `in`.pelravex.lending.enach.screens.physical.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.ManualStepper
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.DrawableIds
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.network.DownloadRepaymentFormResponse
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await

import kotlinx.coroutines.Dispatchers

import javax.inject.Inject

class PhysicalVerificationViewModel: ViewModel() {
    @Inject lateinit var repo: EnachRepository
    @Inject lateinit var pref: LendingCorePref
    /**
     * Injection runs in init, so repo and pref are set before any method can use them. Touching
     * either lateinit field without this would throw.
     */
    init {
        NachComponentHolder.getNachComponent().injectPhysical(this)
    }
    fun downloadRepaymentForm(): LiveData<DataResult<DownloadRepaymentFormResponse>> = liveData(
        Dispatchers.IO) {
        // The block runs on the IO dispatcher and emits one result, built from the active loan id
        // as a string. An observer gets nothing until the call returns.
        emit(repo.await { fetchLoanDetails(pref.activeLoanId.toString(), it) })
    }

    /**
     * Builds a fresh list of three steps numbered 1 to 3 on every call. Only step 2 carries an
     * image (the signed form sample); the other two pass null.
     */
    fun getSteps(): ArrayList<ManualStepper> {
        val steps = ArrayList<ManualStepper>()
        steps.add(ManualStepper("Download Auto Repayment Form", "You can get it via email or you can directly download it.", null, 1))
        steps.add(ManualStepper("Print the form and sign on it.", "Form will look like this, with your signature as shown.",
            DrawableIds.signedForm, 2))
        steps.add(ManualStepper("Upload Form", "After signing the document, you have to upload it by taking a clear image of the document.", null, 3))
        return steps
    }

}
