// Stand-in for the stepstone material-stepper library (com.stepstone.stepper, not served): a view
// that shows one step of an adapter at a time, with Back and Next (Complete on the last step)
// buttons. A blocking step moves it on through the callbacks it is given.
package com.stepstone.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter

class StepperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface StepperListener {
        fun onCompleted(completeButton: View?)

        fun onError(verificationError: VerificationError?)

        fun onStepSelected(newStepPosition: Int)

        fun onReturn()
    }

    inner class OnNextClickedCallback {
        fun goToNextStep() = select(currentStepPosition + 1)
    }

    inner class OnCompleteClickedCallback {
        fun complete() = listener?.onCompleted(nextButton)
    }

    inner class OnBackClickedCallback {
        fun goToPrevStep() = if (currentStepPosition == 0) listener?.onReturn() ?: Unit else select(currentStepPosition - 1)
    }

    private val frame = FrameLayout(context).apply { id = View.generateViewId() }
    private val backButton = Button(context).apply { text = "Back" }
    private val nextButton = Button(context).apply { text = "Next" }
    private var adapter: AbstractFragmentStepAdapter? = null
    private var listener: StepperListener? = null

    var currentStepPosition = 0
        private set

    init {
        orientation = VERTICAL
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(LinearLayout(context).apply {
            addView(backButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(nextButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        backButton.setOnClickListener { onBack() }
        nextButton.setOnClickListener { onNext() }
    }

    fun setAdapter(adapter: AbstractFragmentStepAdapter) {
        this.adapter = adapter
        select(0)
    }

    fun setListener(listener: StepperListener) {
        this.listener = listener
    }

    private val currentStep: Step?
        get() = adapter?.fragmentManager?.findFragmentById(frame.id) as? Step

    private fun select(position: Int) {
        val adapter = adapter ?: return
        if (position !in 0 until adapter.count) return
        currentStepPosition = position
        adapter.fragmentManager.beginTransaction().replace(frame.id, adapter.createStep(position) as Fragment).commitNow()
        val last = position == adapter.count - 1
        val model = adapter.getViewModel(position)
        nextButton.text = model.endButtonLabel?.takeIf { last } ?: if (last) "Complete" else "Next"
        currentStep?.onSelected()
        listener?.onStepSelected(position)
    }

    private fun onNext() {
        val step = currentStep ?: return
        val error = step.verifyStep()
        if (error != null) {
            step.onError(error)
            listener?.onError(error)
            return
        }
        val last = currentStepPosition == (adapter?.count ?: 0) - 1
        when {
            step is BlockingStep && last -> step.onCompleteClicked(OnCompleteClickedCallback())
            step is BlockingStep -> step.onNextClicked(OnNextClickedCallback())
            last -> OnCompleteClickedCallback().complete()
            else -> OnNextClickedCallback().goToNextStep()
        }
    }

    private fun onBack() {
        val step = currentStep
        if (step is BlockingStep) step.onBackClicked(OnBackClickedCallback()) else OnBackClickedCallback().goToPrevStep()
    }
}
