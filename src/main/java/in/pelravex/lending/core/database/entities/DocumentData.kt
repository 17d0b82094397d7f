/*
 * Gson model for a document the user must supply, with its ID, its name, and flags for whether it
 * is mandatory and needs both sides; equality and hashing rest on documentID alone.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DocumentData(
        @Expose
        @SerializedName("documentID") val documentID: String,
        @Expose
        @SerializedName("documentName") val documentName: String,
        @Expose
        @SerializedName("isMandatory") val isMandatory: Boolean,
        @Expose
        @SerializedName("bothSides") val bothSides: Boolean
) {

    /**
     * Two instances are equal when their documentID strings match, even if their names or flags
     * differ, so collections treat them as one document.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as DocumentData
        if (documentID != other.documentID) return false
        return true
    }

    override fun hashCode(): Int {
        var result = documentID.hashCode()
        return result
    }
}
