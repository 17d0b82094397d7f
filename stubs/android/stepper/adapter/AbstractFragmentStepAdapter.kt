// Stand-in for the stepstone material-stepper library (com.stepstone.stepper, not served): the
// adapter that gives a StepperLayout its steps as fragments.
package com.stepstone.stepper.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.Step
import com.stepstone.stepper.viewmodel.StepViewModel

abstract class AbstractFragmentStepAdapter(val fragmentManager: FragmentManager, @JvmField protected val context: Context) {
    abstract fun createStep(position: Int): Step

    abstract val count: Int

    open fun getViewModel(position: Int): StepViewModel = StepViewModel.Builder(context).create()
}
