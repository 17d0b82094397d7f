/*
 * Builds the navigation directions for the two ways to reach the camera. defaultToCamera carries
 * no arguments. toCamera wraps type, docData and documentType in a private ActionToCamera, which
 * writes them into its bundle under matching keys.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.kyc.KycIds
import java.io.Serializable

/**
 * Type-safe navigation directions from [PelraVexAllowFileSelectorBottomSheet].
 */
class PelraVexAllowFileSelectorDirections {
  private class ActionToCamera(
    private val type: Int,
    private val docData: DynamicKycDocData,
    private val documentType: String
  ) : NavDirections {
    public override fun getActionId(): Int = KycIds.actionToCamera

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", type)
      // docData is stored as a Parcelable if its class implements that interface, or else as a
      // Serializable. Otherwise an exception is thrown, but only when navigation asks for the
      // arguments.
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

    /**
     * Two directions are equal only when the class and all three arguments match, so repeated taps
     * with the same document compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToCamera
      if (type != other.type) return false
      if (docData != other.docData) return false
      if (documentType != other.documentType) return false
      return true
    }

    public override fun hashCode(): Int {
      // Each field is folded in with a multiplier of 31. For example, type 2 gives 2, then 62 plus
      // the docData hash, and that total times 31 plus the documentType hash.
      var result = type
      result = 31 * result + (docData?.hashCode() ?: 0)
      result = 31 * result + documentType.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPelraVexAllowFileSelectorBottomSheetToCameraFragment(type=$type, docData=$docData, documentType=$documentType)"
  }

  public companion object {
    public fun defaultToCamera(): NavDirections = ActionOnlyNavDirections(KycIds.actionDefaultToCamera)

    public fun toCamera(type: Int, docData: DynamicKycDocData, documentType: String): NavDirections
        = ActionToCamera(type, docData, documentType)
  }
}
