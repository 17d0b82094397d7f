/*
 * Builds the navigation request that carries a captured document from the camera screen to the
 * review screen. The holder's constructor and the action class are both private, so the companion
 * factory is the only way to get one. The NavDirections it returns pairs a fixed action id with a
 * Bundle built on demand from the four values it was created with.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.kyc.KycIds
import java.io.Serializable

class CameraFragmentDirections private constructor() {
  private data class ActionCameraFragmentToReviewDocumentFragment(
    val type: Int,
    val docData: DynamicKycDocData,
    val source: String,
    val documentType: String
  ) : NavDirections {
    override fun getActionId(): Int = KycIds.actionCameraFragmentToReviewDocumentFragment

    /**
     * A new Bundle is built on every call. docData is stored as Parcelable when its class
     * implements Parcelable, and as Serializable otherwise. The test looks at the class, not the
     * instance, so the same branch runs every time.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putInt("type", this@ActionCameraFragmentToReviewDocumentFragment.type)
      if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putParcelable("docData",
            this@ActionCameraFragmentToReviewDocumentFragment.docData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
        putSerializable("docData",
            this@ActionCameraFragmentToReviewDocumentFragment.docData as Serializable)
      } else {
        // Reached only if DynamicKycDocData implements neither interface, so the failure shows up
        // when the arguments are read, not when the action is created.
        throw UnsupportedOperationException(DynamicKycDocData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      putString("source", this@ActionCameraFragmentToReviewDocumentFragment.source)
      putString("documentType", this@ActionCameraFragmentToReviewDocumentFragment.documentType)
    }
  }

  companion object {
    fun actionToReviewDocumentFragment(
      type: Int,
      docData: DynamicKycDocData,
      source: String,
      documentType: String
    ): NavDirections = ActionCameraFragmentToReviewDocumentFragment(type, docData, source,
        documentType)
  }
}
