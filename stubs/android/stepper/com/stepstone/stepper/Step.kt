// Stand-in for the stepstone material stepper (com.stepstone.stepper:material-stepper, not
// served): the step interfaces and the verification error. Only the members the app calls.
package com.stepstone.stepper

/** a step shown by StepperLayout */
interface Step {
    fun verifyStep(): VerificationError?

    fun onSelected()

    fun onError(error: VerificationError)
}

/** a step that decides itself when the layout moves on, by calling the callback it is handed */
interface BlockingStep : Step {
    fun onNextClicked(callback: StepperLayout.OnNextClickedCallback?)

    fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback?)

    fun onBackClicked(callback: StepperLayout.OnBackClickedCallback?)
}

/** why a step may not be left */
open class VerificationError(val errorMessage: String)
