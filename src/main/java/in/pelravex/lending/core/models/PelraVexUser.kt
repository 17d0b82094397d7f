/*
 * Minimal user record carrying only a name string.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep

@Keep
data class PelraVexUser(val name: String)
