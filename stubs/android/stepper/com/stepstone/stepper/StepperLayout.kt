// Stand-in for the stepstone material stepper (com.stepstone.stepper:material-stepper, not
// served): shows one step of its adapter at a time, with the step's title above it and Back and
// Next (on the last step: Complete, or the step's end-button label) below. A BlockingStep decides
// itself when to move on, through the callback it is handed. Only the members the app calls.
package com.stepstone.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter
import com.stepstone.stepper.adapter.StepAdapter

class StepperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val container = FrameLayout(context).apply { id = View.generateViewId() }
    private val backButton = Button(context)
    private val nextButton = Button(context)
    private var adapter: StepAdapter? = null

    var currentStepPosition = 0
        private set

    init {
        orientation = VERTICAL
        titleView.setPadding(32, 16, 32, 0)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(context)
        backButton.text = "Back"
        backButton.setOnClickListener { onBackClicked() }
        nextButton.setOnClickListener { proceed() }
        bar.addView(backButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(nextButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAdapter(stepAdapter: StepAdapter) {
        adapter = stepAdapter
        showStep(0)
    }

    /** the Next or Complete button */
    fun proceed() {
        val step = currentStep() ?: return
        val error = step.verifyStep()
        if (error != null) {
            step.onError(error)
            return
        }
        val last = currentStepPosition == (adapter?.getCount() ?: 0) - 1
        when {
            step is BlockingStep && last -> step.onCompleteClicked(OnCompleteClickedCallback())
            step is BlockingStep -> step.onNextClicked(OnNextClickedCallback())
            !last -> showStep(currentStepPosition + 1)
        }
    }

    /** the Back button */
    fun onBackClicked() {
        val step = currentStep()
        if (step is BlockingStep) step.onBackClicked(OnBackClickedCallback())
        else showStep(currentStepPosition - 1)
    }

    private val fragmentManager get() = (adapter as AbstractFragmentStepAdapter).fragmentManager

    private fun currentStep(): Step? = adapter?.let { fragmentManager.findFragmentById(container.id) as? Step }

    private fun showStep(position: Int) {
        val adapter = adapter ?: return
        if (position < 0 || position >= adapter.getCount()) return
        currentStepPosition = position
        val step = adapter.createStep(position)
        fragmentManager.beginTransaction().replace(container.id, step as Fragment).commitNow()
        val model = adapter.getViewModel(position)
        titleView.text = model.title
        val last = position == adapter.getCount() - 1
        nextButton.text = model.endButtonLabel ?: if (last) "Complete" else "Next"
        backButton.visibility = if (position == 0) INVISIBLE else VISIBLE
        step.onSelected()
    }

    inner class OnNextClickedCallback {
        fun goToNextStep() = showStep(currentStepPosition + 1)
    }

    inner class OnCompleteClickedCallback {
        /** the layout's listener would be told; the app sets none */
        fun complete() {}
    }

    inner class OnBackClickedCallback {
        fun goToPrevStep() = showStep(currentStepPosition - 1)
    }
}
