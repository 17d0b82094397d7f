/*
 * Builds the navigation directions that lead away from the review document screen. The companion's
 * three factory functions each return a NavDirections. One is an action-only object with no
 * arguments. The other two are private data classes that put their fields into a Bundle only when
 * the navigation library asks for arguments. Both argument-carrying actions write the same
 * "docData" and "documentType" keys, and the camera action also writes "type". Because the
 * constructor is private, the outer class is reached only through its companion.
 */
package `in`.pelravex.lending.kyc.screens.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.kyc.KycIds
import java.io.Serializable

class ReviewDocumentFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal type, docData and documentType compare equal and
     * have the same hash code.
     */
    private data class ActionReviewDocumentFragmentToCameraFragment(
        val type: Int,
        val docData: DynamicKycDocData,
        val documentType: String
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToCamera

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("type", this.type)
            // The check is made on the declared class, not on the instance, so every call takes
            // the same branch. If the class implemented both interfaces, Parcelable would be
            // chosen.
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putParcelable("docData", this.docData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putSerializable("docData", this.docData as Serializable)
            } else {
                // Reaching this branch throws while the arguments are being read at navigation
                // time, not when actionToCamera creates the object.
                throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("documentType", this.documentType)
            return result
        }
    }

    private data class ActionReviewDocumentFragmentToDocumentImageListFragment(
        val docData: DynamicKycDocData,
        val documentType: String
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToDocumentImageList

        override fun getArguments(): Bundle {
            val result = Bundle()
            // This action runs the same Parcelable-then-Serializable dispatch as the camera action
            // but writes no "type" entry, so its bundle holds just two keys.
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putParcelable("docData", this.docData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putSerializable("docData", this.docData as Serializable)
            } else {
                throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("documentType", this.documentType)
            return result
        }
    }

    companion object {
        /**
         * Only the action id from KycIds is carried, so the destination receives no arguments.
         */
        fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(KycIds.actionWithoutArgs)

        fun actionToCamera(
            type: Int,
            docData: DynamicKycDocData,
            documentType: String
        ): NavDirections = ActionReviewDocumentFragmentToCameraFragment(type, docData, documentType)

        fun actionToDocumentImageList(docData: DynamicKycDocData, documentType: String): NavDirections =
            ActionReviewDocumentFragmentToDocumentImageListFragment(docData, documentType)
    }
}
