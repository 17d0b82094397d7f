// Stand-in for the stepstone material stepper (not served): the steps a StepperLayout shows; steps
// that are fragments are shown through the given fragment manager.
package com.stepstone.stepper.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.Step
import com.stepstone.stepper.viewmodel.StepViewModel

interface StepAdapter {
    fun createStep(position: Int): Step

    fun getViewModel(position: Int): StepViewModel

    fun getCount(): Int
}

abstract class AbstractFragmentStepAdapter(
    val fragmentManager: FragmentManager,
    @JvmField protected val context: Context
) : StepAdapter {
    override fun getViewModel(position: Int): StepViewModel = StepViewModel.Builder(context).create()
}
