// Stand-in for the stepstone material stepper (not served): the title and end-button label of a
// step.
package com.stepstone.stepper.viewmodel

import android.content.Context

class StepViewModel private constructor(val title: CharSequence?, val endButtonLabel: CharSequence?) {

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var endButtonLabel: CharSequence? = null

        fun setTitle(titleId: Int): Builder = apply { title = context.getString(titleId) }

        fun setEndButtonLabel(endButtonLabelId: Int): Builder = apply { endButtonLabel = context.getString(endButtonLabelId) }

        fun create(): StepViewModel = StepViewModel(title, endButtonLabel)
    }
}
