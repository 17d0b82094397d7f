/*
 * Builds the three navigation requests that leave the document list: to the image list for a
 * document, to the camera, and to a file selector bottom sheet. Each private data class holds its
 * values and returns a fixed action id. It packs those values into a new Bundle only when its
 * arguments are asked for. The companion factories are the only public way to create these
 * actions. The image-list action carries no type, while the camera and selector actions put the
 * given type under "type" before docData. Because they are data classes, two actions built from
 * equal values compare equal.
 */
package `in`.pelravex.lending.kyc.screens.document

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.kyc.KycIds
import java.io.Serializable

class DocumentListFragmentDirections private constructor() {
  private data class ActionDocumentListFragmentToDocumentImageListFragment(
    val docData: DynamicKycDocData,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int = KycIds.actionDocumentListFragmentToDocumentImageListFragment

    /**
     * docData goes in first. It is stored as Parcelable when DynamicKycDocData's class implements
     * Parcelable, and as Serializable only if it does not, so Parcelable wins when both apply.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putParcelable("docData",
            this@ActionDocumentListFragmentToDocumentImageListFragment.docData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putSerializable("docData",
            this@ActionDocumentListFragmentToDocumentImageListFragment.docData as Serializable)
      } else {
        // Thrown only if the class implements neither interface, so navigation fails at the moment
        // the arguments are read rather than when the factory is called.
        throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      putString("documentType", this@ActionDocumentListFragmentToDocumentImageListFragment.documentType)
    }
  }

  /**
   * Takes the same three values as the selector action below. Only the action id differs, so the
   * caller picks the destination purely by which factory it calls.
   */
  private data class ActionDocumentListFragmentToCameraFragment(
    val type: Int,
    val docData: DynamicKycDocData,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int = KycIds.actionDocumentListFragmentToCameraFragment

    override fun getArguments(): Bundle = Bundle().apply {
      // type is passed through with no range check here; the list screen passes 3 for both the
      // camera and selector routes.
      putInt("type", this@ActionDocumentListFragmentToCameraFragment.type)
      if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putParcelable("docData",
            this@ActionDocumentListFragmentToCameraFragment.docData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putSerializable("docData",
            this@ActionDocumentListFragmentToCameraFragment.docData as Serializable)
      } else {
        throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      putString("documentType", this@ActionDocumentListFragmentToCameraFragment.documentType)
    }
  }

  private data class ActionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet(
    val type: Int,
    val docData: DynamicKycDocData,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int =
        KycIds.actionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("type", this@ActionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet.type)
      if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putParcelable("docData",
            this@ActionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet.docData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putSerializable("docData",
            this@ActionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet.docData as Serializable)
      } else {
        throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      putString("documentType", this@ActionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet.documentType)
    }
  }

  companion object {
    /**
     * Takes no type, because this destination receives only docData and documentType.
     */
    fun actionToDocumentImageListFragment(docData: DynamicKycDocData, documentType: String): NavDirections =
        ActionDocumentListFragmentToDocumentImageListFragment(docData, documentType)

    fun actionToCameraFragment(
      type: Int,
      docData: DynamicKycDocData,
      documentType: String
    ): NavDirections = ActionDocumentListFragmentToCameraFragment(type, docData, documentType)

    /**
     * The returned action carries type, docData and documentType under the keys "type", "docData"
     * and "documentType".
     */
    fun actionToPelraVexAllowFileSelectorBottomSheet(
      type: Int,
      docData: DynamicKycDocData,
      documentType: String
    ):
        NavDirections = ActionDocumentListFragmentToPelraVexAllowFileSelectorBottomSheet(type, docData,
        documentType)
  }
}
