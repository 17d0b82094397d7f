/*
 * Loads the bureau question set and sends the user's answers back through the injected repository.
 * Each call is exposed as LiveData produced on the IO dispatcher. The fragment stores the loaded
 * questions in questions and later passes them to submitVerification, which turns each one into a
 * Payload.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import `in`.pelravex.lending.onboarding.network.ExperianReport
import `in`.pelravex.lending.onboarding.network.Payload
import `in`.pelravex.lending.onboarding.network.Question
import `in`.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest
import kotlinx.coroutines.Dispatchers

class BureauVerificationViewModel : ViewModel() {

    lateinit var repository: OnBoardingRepository

    /**
     * Set by the fragment after a successful load; reading it before it is set throws.
     */
    lateinit var questions: List<Question>

    init {
        // Injection runs in init, so repository is set before either call can use it.
        OnBoardingComponentHolder.getComponent().injectBureauVerificationState(this)
    }

    /**
     * Each call returns a new LiveData whose block starts once it has an active observer and emits
     * a single result.
     */
    fun getBureauStatus(): LiveData<DataResult<ExperianReport>> = liveData(Dispatchers.IO) {
        emit(repository.fetchBureauStatus(2))
    }

    fun submitVerification(verificationData: List<Question>): LiveData<DataResult<Message>> = liveData(Dispatchers.IO) {
        // Input questions carry their answer in the first option; others use the selected option
        val payload = ArrayList<Payload>().apply {
            // Input questions take the first option's ID and text; the others take the text of the
            // option whose answerID matches selectedID, or empty text when none matches.
            verificationData.map { question ->
                add(
                    Payload(
                        answerID =
                        if (question.type != "input")
                            question.selectedID.toString()
                        else
                            question.options[0].answerID,
                        questionID = question.questionID,
                        answerText =
                        if (question.type != "input")
                            question.options.find { it.answerID == question.selectedID }?.answerText ?: ""
                        else
                            question.options[0].answerText
                    )
                )
            }
        }
        // For an input question whose first option has answerID a1 and answerText 1990, the
        // payload entry carries answerID a1, that questionID and answerText 1990.
        val request = SubmitBureauVerificationRequest(payload)
        emit(repository.submitBureauAuth(request))
    }

}
