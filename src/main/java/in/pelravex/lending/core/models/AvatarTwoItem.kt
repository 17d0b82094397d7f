package `in`.pelravex.lending.core.models

import androidx.annotation.Keep

/**
 * A picture with a title and a description, as the status screens show them.
 */
@Keep
data class AvatarTwoItem(val imageID: Int, val title: String, val desc: String)
