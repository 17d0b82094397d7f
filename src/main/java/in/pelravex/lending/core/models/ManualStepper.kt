/*
 * Mutable holder for one step's title, description, optional image number and id.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep

@Keep
data class ManualStepper(
    var title: String,
    var desc: String, var image: Int?, var stepId: Int
)
