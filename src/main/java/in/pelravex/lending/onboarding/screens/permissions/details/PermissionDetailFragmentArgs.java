/*
 * Carries the required permissionName argument for the permission detail screen. Unlike the loader
 * args there is no default. fromBundle throws IllegalArgumentException when the key is missing and
 * when its value is null, and the constructor rejects null directly. Equality, hash and string
 * form all depend on permissionName only.
 */
package in.pelravex.lending.onboarding.screens.permissions.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDetailFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final String permissionName;

    public PermissionDetailFragmentArgs(String permissionName) {
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
        this.permissionName = permissionName;
    }

    /**
     * NavArgsLazy finds this static method by reflection and calls it with the fragment's
     * arguments, so its name and signature must stay as they are.
     */
    public static final PermissionDetailFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getPermissionName() {
        return this.permissionName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PermissionDetailFragmentArgs) {
                PermissionDetailFragmentArgs otherArgs = (PermissionDetailFragmentArgs) other;
                if (Intrinsics.areEqual(this.permissionName, otherArgs.permissionName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.permissionName;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PermissionDetailFragmentArgs(permissionName=" + this.permissionName + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PermissionDetailFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so that values in the Bundle resolve against
            // this app's classes.
            bundle.setClassLoader(PermissionDetailFragmentArgs.class.getClassLoader());
            // A missing key and a present key holding null are reported with different messages,
            // which tells a caller whether the argument was never put or was put as null.
            if (!bundle.containsKey("permissionName")) {
                throw new IllegalArgumentException("Required argument \"permissionName\" is missing and does not have an android:defaultValue");
            } else {
                String permissionName = bundle.getString("permissionName");
                if (permissionName == null) {
                    throw new IllegalArgumentException("Argument \"permissionName\" is marked as non-null but was passed a null value.");
                } else {
                    return new PermissionDetailFragmentArgs(permissionName);
                }
            }
        }
    }
}
