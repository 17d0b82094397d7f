/*
 * Pairs an optional Drawable image with a name and description text.
 */
package `in`.pelravex.lending.core.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class PermissionRationale(val image:Drawable?,val name:String,val description:String)
