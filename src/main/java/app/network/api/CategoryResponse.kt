/*
 * Server reply with the category list and a client_logo string; both stay null when absent.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryResponse (
    @Expose
    @SerializedName("categories")
    var categoryList: List<CategoryEntity>?= null,
    @Expose
    @SerializedName("client_logo")
    var logo: String? = null
)
