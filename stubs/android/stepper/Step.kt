// Stand-in for the stepstone material-stepper library (com.stepstone.stepper, not served): the
// step interfaces a step fragment implements. Only the members the app calls.
package com.stepstone.stepper

/** A page of a StepperLayout. */
interface Step {
    /** null when the step's input is valid */
    fun verifyStep(): VerificationError?

    fun onSelected()

    fun onError(error: VerificationError)
}

/** A step that decides itself when the stepper moves on, by calling the callback it is given. */
interface BlockingStep : Step {
    fun onNextClicked(callback: StepperLayout.OnNextClickedCallback?)

    fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback?)

    fun onBackClicked(callback: StepperLayout.OnBackClickedCallback?)
}

/** Why a step's input was refused. */
class VerificationError(val errorMessage: String)
