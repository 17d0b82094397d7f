package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The journey's step that is due: its module name (one of [ModuleNames]), and the text the
 * dashboard and the wait screens show for it.
 */
@Keep
data class CurrentModule(
    @SerializedName("moduleName") val moduleName: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("state") val state: String?,
    @SerializedName("actionText") val actionText: String?
)
