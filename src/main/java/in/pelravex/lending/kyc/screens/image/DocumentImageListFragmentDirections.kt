/*
 * Builds the navigation directions for leaving the document image list screen. Going home takes no
 * arguments, while the camera, file selector and review actions carry a type number, a
 * DynamicKycDocData and a document type string, and review also carries a source string. Callers
 * get these objects only through the companion factory functions, because the outer constructor
 * and the argument classes are private. When the navigation library asks for arguments, each
 * argument class returns its KycIds action id and packs its fields into a Bundle under fixed keys,
 * which the destination screen must read back under the same names.
 */
package `in`.pelravex.lending.kyc.screens.image

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.kyc.KycIds
import java.io.Serializable

/**
 * Holds no state, and the private constructor means it is never created.
 */
class DocumentImageListFragmentDirections private constructor() {
  /**
   * Being a data class, two of these with equal fields compare equal.
   */
  private data class ActionDocumentImageListFragmentToReviewDocumentFragment(
    val type: Int,
    val docData: DynamicKycDocData,
    val source: String,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int =
        KycIds.action_documentImageListFragment_to_reviewDocumentFragment

    /**
     * A new Bundle is built on every call, under the keys "type", "docData", "source" and
     * "documentType".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
      // The test checks the DynamicKycDocData class rather than the instance, so the same branch
      // is taken for every call. Parcelable is tried first, then Serializable, and if neither
      // applies the exception is thrown when arguments are requested, not when the direction is
      // created.
      if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        result.putParcelable("docData", this.docData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        result.putSerializable("docData", this.docData as Serializable)
      } else {
        throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("source", this.source)
      result.putString("documentType", this.documentType)
      return result
    }
  }

  /**
   * Carries the same fields as the review action except source.
   */
  private data class ActionDocumentImageListFragmentToCameraFragment(
    val type: Int,
    val docData: DynamicKycDocData,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int = KycIds.action_documentImageListFragment_to_cameraFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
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

  /**
   * Carries the same fields as the camera action but points at the file selector bottom sheet.
   */
  private data class ActionDocumentImageListFragmentToPelraVexAllowFileSelectorBottomSheet(
    val type: Int,
    val docData: DynamicKycDocData,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int =
        KycIds.action_documentImageListFragment_to_pelraVexAllowFileSelectorBottomSheet

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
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
     * With no arguments to carry, the library's ActionOnlyNavDirections holding just the action id
     * is enough.
     */
    fun actionDocumentImageListFragmentToHome(): NavDirections =
        ActionOnlyNavDirections(KycIds.action_documentImageListFragment_to_home)

    fun actionDocumentImageListFragmentToCameraFragment(
      type: Int,
      docData: DynamicKycDocData,
      documentType: String
    ): NavDirections = ActionDocumentImageListFragmentToCameraFragment(type, docData, documentType)

    fun actionDocumentImageListFragmentToReviewDocumentFragment(
      type: Int,
      docData: DynamicKycDocData,
      source: String,
      documentType: String
    ): NavDirections = ActionDocumentImageListFragmentToReviewDocumentFragment(type, docData, source,
        documentType)

    fun actionDocumentImageListFragmentToPelraVexAllowFileSelectorBottomSheet(
      type: Int,
      docData: DynamicKycDocData,
      documentType: String
    ): NavDirections = ActionDocumentImageListFragmentToPelraVexAllowFileSelectorBottomSheet(type, docData,
        documentType)
  }
}
