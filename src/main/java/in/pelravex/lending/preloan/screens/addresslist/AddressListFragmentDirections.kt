/*
 * Builds the navigation actions that leave the address-list screen. Each of the two private data
 * classes implements NavDirections by pairing an action id from ViewIds with a Bundle of its
 * arguments. The navigation library reads both through getActionId and getArguments. The outer
 * constructor is private, so the companion functions are the only way to get these objects, and
 * they return them as plain NavDirections.
 */
package `in`.pelravex.lending.preloan.screens.addresslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.pelravex.lending.preloan.ViewIds
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import java.io.Serializable

class AddressListFragmentDirections private constructor() {
    /**
     * The defaults of 0 and false apply only when the class is built without arguments. The
     * companion factory always passes both values.
     */
    private data class ActionToAddressVerificationFragment(val addressType: Int = 0, val showDropdown: Boolean = false) : NavDirections {
        override fun getActionId(): Int = ViewIds.actionToAddressVerification

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("addressType", this.addressType)
            result.putBoolean("showDropdown", this.showDropdown)
            return result
        }

        override fun toString(): String =
            "ActionPelraVexAddressListFragmentToPelraVexAddressVerificationFragment(addressType=" + addressType +
                ", showDropdown=" + showDropdown + ")"
    }

    private data class ActionToConfirmAddressBottomSheet(val address: KycAddressVerificationRequest, val addressType: Int) : NavDirections {
        override fun getActionId(): Int = ViewIds.actionToConfirmAddressBottomSheet

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check looks at the declared class, not at the runtime object, so every call
            // takes the same branch. Parcelable is tried first, so a type that implements both
            // interfaces is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(KycAddressVerificationRequest::class.java)) {
                result.putParcelable("address", this.address as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KycAddressVerificationRequest::class.java)) {
                result.putSerializable("address", this.address as Serializable)
            } else {
                // When neither interface applies, the exception is thrown when the arguments are
                // read, not when the object is created.
                throw UnsupportedOperationException(KycAddressVerificationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // addressType is added no matter which branch stored the address.
            result.putInt("addressType", this.addressType)
            return result
        }

        override fun toString(): String =
            "ActionPelraVexAddressListFragmentToPelraVexConfirmAddressBottomSheet(address=" + address +
                ", addressType=" + addressType + ")"
    }

    companion object {
        /**
         * Because these are data classes, two actions built from equal arguments compare equal.
         */
        fun actionToAddressVerification(addressType: Int, showDropdown: Boolean): NavDirections = ActionToAddressVerificationFragment(addressType, showDropdown)

        fun actionToConfirmAddressBottomSheet(address: KycAddressVerificationRequest, addressType: Int): NavDirections = ActionToConfirmAddressBottomSheet(address, addressType)
    }
}
