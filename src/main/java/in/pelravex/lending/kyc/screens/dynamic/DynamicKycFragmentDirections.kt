/*
 * Builds the navigation requests that leave the dynamic KYC screen, each pairing an action id from
 * KycIds with an argument Bundle. Callers go through the companion's factory functions, which
 * either wrap their arguments in a private data class or return an ActionOnlyNavDirections when
 * there is nothing to pass. Each data class writes its fields into a fresh Bundle under fixed
 * string keys only when getArguments is called, so the receiving destination must read exactly
 * these keys. Document objects go in as Parcelable if their class implements it, else as
 * Serializable, else getArguments throws.
 */
package `in`.pelravex.lending.kyc.screens.dynamic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument
import `in`.pelravex.lending.kyc.KycIds
import java.io.Serializable

/**
 * Holds no state of its own, so instances are never needed and all use goes through the companion
 * object.
 */
class DynamicKycFragmentDirections {

    /**
     * Being a data class, two of these with the same type, docData and documentType are equal and
     * share a hashCode.
     */
    private data class ToCameraFragmentAction(
        private val type: Int,
        private val docData: DynamicKycDocData,
        private val documentType: String,
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToCameraFragment

        /**
         * Writes three entries under the keys "type", "docData" and "documentType"; the order of
         * the puts does not matter to a Bundle.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("type", this.type)
            // The test is made on the declared class, not on this instance, so every call takes
            // the same branch; a class that is both Parcelable and Serializable is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putParcelable("docData", this.docData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putSerializable("docData", this.docData as Serializable)
            } else {
                // Because the check sits inside getArguments, an unsupported document class fails
                // only when navigation asks for the arguments, not when the directions object is
                // created.
                throw UnsupportedOperationException(
                    DynamicKycDocData::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            result.putString("documentType", this.documentType)
            return result
        }

        /**
         * The label written here is not the Kotlin class name, so log output will not match a
         * search for ToCameraFragmentAction.
         */
        override fun toString(): String =
            "ActionPelraVexDynamicKycFragmentToCameraFragment(type=" + type + ", docData=" + docData +
                    ", documentType=" + documentType + ")"
    }

    /**
     * Carries one DynamicKycDocument, stored under the key "documentList" with the same
     * Parcelable-then-Serializable rule as the other actions.
     */
    private data class ToDocumentListFragmentAction(
        private val documentList: DynamicKycDocument
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToDocumentListFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocument::class.java)) {
                result.putParcelable("documentList", this.documentList as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocument::class.java)) {
                result.putSerializable("documentList", this.documentList as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DynamicKycDocument::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun toString(): String =
            "ActionPelraVexDynamicKycFragmentToDocumentListFragment(documentList=" + documentList + ")"
    }

    /**
     * Same keys as the camera action except that no "type" entry is written.
     */
    private data class ToDocumentImageListFragmentAction(
        private val docData: DynamicKycDocData,
        private val documentType: String,
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToDocumentImageListFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putParcelable("docData", this.docData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putSerializable("docData", this.docData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DynamicKycDocData::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            result.putString("documentType", this.documentType)
            return result
        }

        override fun toString(): String =
            "ActionPelraVexDynamicKycFragmentToDocumentImageListFragment(docData=" + docData +
                    ", documentType=" + documentType + ")"
    }

    /**
     * The default of false is repeated in the factory below, so either path gives the same value
     * when the caller omits it.
     */
    private data class ToAnalysingDocumentFragmentAction(
        private val shouldPoll: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToAnalysingDocumentFragment

        /**
         * The flag is always written, so the receiving screen finds a "shouldPoll" entry even when
         * it is false.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("shouldPoll", this.shouldPoll)
            return result
        }

        override fun toString(): String =
            "ActionPelraVexDynamicKycFragmentToAnalysingDocumentFragment(shouldPoll=" + shouldPoll + ")"
    }

    /**
     * Takes the same three arguments under the same keys as the camera action; only the action id
     * it returns differs.
     */
    private data class ToAllowFileSelectorBottomSheetAction(
        private val type: Int,
        private val docData: DynamicKycDocData,
        private val documentType: String
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToAllowFileSelectorBottomSheet

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("type", this.type)
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putParcelable("docData", this.docData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocData::class.java)) {
                result.putSerializable("docData", this.docData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DynamicKycDocData::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            result.putString("documentType", this.documentType)
            return result
        }

        override fun toString(): String =
            "ActionPelraVexDynamicKycFragmentToPelraVexAllowFileSelectorBottomSheet(type=" + type +
                    ", docData=" + docData + ", documentType=" + documentType + ")"

    }

    /**
     * Stores its document under "addressData" rather than "documentList", even though both take
     * the same DynamicKycDocument type.
     */
    private data class ToAddressProofFragmentAction(
        private val addressData: DynamicKycDocument
    ) : NavDirections {
        override fun getActionId(): Int = KycIds.actionToAddressProofFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DynamicKycDocument::class.java)) {
                result.putParcelable("addressData", this.addressData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DynamicKycDocument::class.java)) {
                result.putSerializable("addressData", this.addressData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DynamicKycDocument::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun toString(): String =
            "ActionPelraVexDynamicKycFragmentToPelraVexAddressProofFragment(addressData=" + addressData + ")"
    }

    /**
     * Named companion, so callers can write either
     * DynamicKycFragmentDirections.actionToCameraFragment(...) or
     * DynamicKycActions.actionToCameraFragment(...).
     */
    companion object DynamicKycActions {
        /**
         * ActionOnlyNavDirections supplies only the action id and an empty argument Bundle.
         */
        fun actionToFirstStep(): NavDirections = ActionOnlyNavDirections(KycIds.actionToFirstStep)

        /**
         * Example: actionToCameraFragment(1, data, "PAN") yields a Bundle with type=1,
         * docData=data and documentType="PAN".
         */
        fun actionToCameraFragment(type: Int, docData: DynamicKycDocData, documentType: String): NavDirections =
            ToCameraFragmentAction(type, docData, documentType)

        fun actionToDocumentImageList(docData: DynamicKycDocData, documentType: String): NavDirections =
            ToDocumentImageListFragmentAction(docData, documentType)

        fun actionToDocumentList(documentList: DynamicKycDocument): NavDirections =
            ToDocumentListFragmentAction(documentList)

        /**
         * Calling actionToAnalysingDocument() with no argument gives a Bundle holding
         * shouldPoll=false.
         */
        fun actionToAnalysingDocument(shouldPoll: Boolean = false): NavDirections =
            ToAnalysingDocumentFragmentAction(shouldPoll)

        /**
         * Carries no arguments, so the next destination must not expect any from this screen.
         */
        fun actionToNextStep(): NavDirections = ActionOnlyNavDirections(KycIds.actionToNextStep)

        fun actionToAllowFileSelector(
            type: Int,
            docData: DynamicKycDocData,
            documentType: String
        ): NavDirections =
            ToAllowFileSelectorBottomSheetAction(type, docData, documentType)
        /**
         * Used to hand a whole DynamicKycDocument to the address-proof destination under the key
         * "addressData".
         */
        fun actionToAddressProof(addressData: DynamicKycDocument): NavDirections = ToAddressProofFragmentAction(addressData)

        /**
         * While the submitted KYC is being processed: the analysing screen, without polling.
         */
        fun actionToSelfie(): NavDirections = ActionOnlyNavDirections(KycIds.actionToSelfie)
    }

}
