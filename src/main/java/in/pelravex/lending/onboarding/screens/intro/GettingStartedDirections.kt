/*
 * Builds the navigation directions used from the getting-started screen. Three destinations take
 * no arguments and use a plain action id. Only the permission screen carries data, through a
 * private NavDirections that packs the next module name and the device-match feature into a
 * Bundle.
 */
package `in`.pelravex.lending.onboarding.screens.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.core.models.DeviceMatchFeature
import `in`.pelravex.lending.onboarding.ViewIds
import java.io.Serializable

class GettingStartedDirections {
    /**
     * As a data class, two actions with equal module name and feature compare equal.
     */
    private data class PermissionFragmentAction(
        val nextModule: String,
        val deviceMatchFeature: DeviceMatchFeature
    ) : NavDirections {

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("nextModule", nextModule)
                // The check is made on the class, not the value, so every call takes the same
                // branch. Parcelable is preferred and Serializable is the fallback; a type that is
                // neither throws when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(DeviceMatchFeature::class.java)) {
                    putParcelable("deviceMatchFeature", deviceMatchFeature as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(DeviceMatchFeature::class.java)) {
                        throw UnsupportedOperationException(
                            DeviceMatchFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("deviceMatchFeature", deviceMatchFeature as Serializable)
                }
            }
        }

        override fun getActionId(): Int = ViewIds.toPermissionScreen

        override fun toString(): String =
            "ActionGettingStartedFragmentToPermissionFragment(nextModule=$nextModule, deviceMatchFeature=$deviceMatchFeature)"
    }

    companion object Factory{

        fun toWaitScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.toWaitScreen)

        fun toPermissionScreen(
            nextModule: String,
            deviceMatchFeature: DeviceMatchFeature
        ): NavDirections =
            PermissionFragmentAction(nextModule, deviceMatchFeature)

        fun toPanInfoScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.toPanInfoScreen)

        fun toPersonalInfoScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.toPersonalInfoScreen)
    }
}
