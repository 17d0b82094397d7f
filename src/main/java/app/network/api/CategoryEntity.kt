/*
 * One category as Gson maps it: name, display name, color string and icon URL, of which only the
 * icon URL is declared nullable.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryEntity (
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("display_name")
    val displayName: String,
    @Expose
    @SerializedName("color")
    val color: String,
    @Expose
    @SerializedName("icon_url")
    val iconUrl: String?,
)
