/*
 * Builds the navigation directions the address proof screen uses to reach three destinations. The
 * home and next actions carry only an action id, while the document list action wraps a
 * DynamicKycDocument and turns it into a Bundle argument named documentList when the navigation
 * component asks for its arguments. Equality and hash code depend only on that document, so two
 * actions built from equal documents compare equal.
 */
package `in`.pelravex.lending.kyc.screens.addressproof

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import `in`.pelravex.lending.core.database.entities.DynamicKycDocument
import `in`.pelravex.lending.kyc.KycIds

import java.io.Serializable

class AddressProofDirections {
    private class ToDocumentListAction(private val documentList: DynamicKycDocument) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToDocumentList

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the declared class at runtime: Parcelable is tried first, so a
                // type implementing both interfaces is stored as a Parcelable, and Serializable is
                // used only otherwise.
                if (Parcelable::class.java.isAssignableFrom(DynamicKycDocument::class.java)) {
                    result.putParcelable("documentList", this.documentList as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocument::class.java)) {
                    result.putSerializable("documentList", this.documentList as Serializable)
                } else {
                    // Thrown when the arguments are read, not when actionToDocumentList creates
                    // the action.
                    throw UnsupportedOperationException(DynamicKycDocument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToDocumentListAction

            if (documentList != other.documentList) return false

            return true
        }

        override fun hashCode(): Int {
            return documentList.hashCode()
        }

        override fun toString(): String {
            return "ActionPelraVexAddressProofFragmentToDocumentListFragment(documentList=$documentList)"
        }
    }

    companion object ActionFactory {
        fun actionToHome(): NavDirections {
            return ActionOnlyNavDirections(
                KycIds.actionToHome
            )
        }

        fun actionToDocumentList(documentList: DynamicKycDocument): NavDirections {
            return ToDocumentListAction(
                documentList
            )
        }

        fun actionToNext(): NavDirections {
            return ActionOnlyNavDirections(
                KycIds.actionToNext
            )
        }
    }
}
