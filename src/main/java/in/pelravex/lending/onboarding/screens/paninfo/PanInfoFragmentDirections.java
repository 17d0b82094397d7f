/*
 * Builds the single navigation action from the PAN info screen to the loader bottom sheet,
 * carrying a "type" string. The Companion rejects a null type. The private action class packs the
 * type into the arguments Bundle that the loader's args parse. equals, hashCode and toString all
 * derive from type alone.
 */
package in.pelravex.lending.onboarding.screens.paninfo;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.onboarding.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PanInfoFragmentDirections {
    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the Companion's actions through the class.
    public static NavDirections toLoaderBottomSheet(String type) {
        return Companion.toLoaderBottomSheet(type);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * This is the only way for outside code to create the action, since ActionPanInfoToLoader
         * is private; there is no default type here, so callers must supply one.
         */
        public final NavDirections toLoaderBottomSheet(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return new ActionPanInfoToLoader(type);
        }
    }

    private static final class ActionPanInfoToLoader implements NavDirections {
        private final String type;

        public ActionPanInfoToLoader() {
            // Calls the flags constructor with bit 1 set, so the null is replaced by the default
            // type and passes the null check.
            this(null, 1, null);
        }

        public ActionPanInfoToLoader(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        public ActionPanInfoToLoader(String type, int flags, DefaultConstructorMarker defaultConstructorMarker) {
            this((flags & 1) != 0 ? "EXPERIAN" : type);
        }

        @Override
        public int getActionId() {
            return ViewIds.actionPanInfoToLoader;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // "type" is the key PelraVexLoaderBottomSheetFragmentArgs.fromBundle reads, so the
            // loader gets this value instead of its default.
            bundle.putString("type", this.type);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PanInfoFragmentDirections.ActionPanInfoToLoader) {
                    PanInfoFragmentDirections.ActionPanInfoToLoader otherAction = (PanInfoFragmentDirections.ActionPanInfoToLoader) other;
                    if (Intrinsics.areEqual(this.type, otherAction.type)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        /**
         * Returns 0 only for a null type, which the constructors cannot store because every path
         * goes through the null check.
         */
        @Override
        public int hashCode() {
            String value = this.type;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionPelraVexPanInfoFragmentToPelraVexLoaderBottomSheetFragment(type=" + this.type + ")";
        }
    }
}
