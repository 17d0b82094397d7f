// Stand-in for the stepstone material-stepper library (com.stepstone.stepper, not served): how a
// step is labelled in the StepperLayout.
package com.stepstone.stepper.viewmodel

import android.content.Context

class StepViewModel private constructor(val title: CharSequence?, val endButtonLabel: CharSequence?) {

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var endButtonLabel: CharSequence? = null

        fun setTitle(title: Int): Builder = apply { this.title = context.getString(title) }

        fun setEndButtonLabel(label: Int): Builder = apply { endButtonLabel = context.getString(label) }

        fun create(): StepViewModel = StepViewModel(title, endButtonLabel)
    }
}
