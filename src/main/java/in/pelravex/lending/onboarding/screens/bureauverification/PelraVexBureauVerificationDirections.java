/*
 * Builds the navigation action from the bureau verification screen to the loader bottom sheet,
 * which carries one string argument named type. Callers use actionToLoader, either on the class or
 * on its DirectionsFactory. That call rejects a null type and wraps the value in an ActionArgs.
 * The navigation component then reads the action id and the argument bundle from that object.
 * ActionArgs compares and hashes by type alone, so two actions with the same type are equal.
 */
package in.pelravex.lending.onboarding.screens.bureauverification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.onboarding.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexBureauVerificationDirections {
	public static final DirectionsFactory DirectionsFactory = new DirectionsFactory(null);

	// Kotlin callers reach the factory's action through the class.
	public static NavDirections actionToLoader(String type) {
		return DirectionsFactory.actionToLoader(type);
	}

	public static final class DirectionsFactory {
		private DirectionsFactory() {
		}

		public DirectionsFactory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final NavDirections actionToLoader(String type) {
			Intrinsics.checkParameterIsNotNull(type, "type");
			return new ActionArgs(type);
		}
	}
	
	private static final class ActionArgs implements NavDirections {
		private final String type;

		public ActionArgs() {
			// Mask 1 makes the three-argument constructor pick the default, so this constructor
			// yields type "EXPERIAN".
			this(null, 1, null);
		}

		public ActionArgs(String type) {
			Intrinsics.checkParameterIsNotNull(type, "type");
			this.type = type;
		}

		// Bit 0 of the mask selects the default type "EXPERIAN"
		public ActionArgs(String type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
			// With the bit clear, the passed type is used and must be non-null, because the
			// one-argument constructor checks it.
			this((mask & 1) != 0 ? "EXPERIAN" : type);
		}

		@Override
		public Bundle getArguments() {
			// A new Bundle is built on each call, so changing a returned bundle never changes the
			// stored type.
			Bundle result = new Bundle();
			result.putString("type", this.type);
			return result;
		}

		@Override
		public int getActionId() {
			return ViewIds.action_pelraVexBureauVerificationFragment_to_pelraVexLoaderBottomSheetFragment;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ActionArgs)) {
				return false;
			}
			ActionArgs args = (ActionArgs)other;
			return !Intrinsics.areEqual(this.type, args.type) ? false : true;
		}

		@Override
		public int hashCode() {
			String value = this.type;
			return value != null ? value.hashCode() : 0;
		}

		@Override
		public String toString() {
			return "ActionPelraVexBureauVerificationFragmentToPelraVexLoaderBottomSheetFragment(type="+this.type+")";
		}
	}
}
