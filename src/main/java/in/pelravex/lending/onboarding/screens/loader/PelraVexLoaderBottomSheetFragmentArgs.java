/*
 * Holds the single "type" navigation argument for the loader bottom sheet and rebuilds it from a
 * Bundle. fromBundle falls back to a default type when the key is absent but rejects a key that is
 * present with a null value. The constructors use the same default when a flags bit is set. equals
 * and hashCode compare only type, so two instances with the same type are interchangeable.
 */
package in.pelravex.lending.onboarding.screens.loader;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexLoaderBottomSheetFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final String type;

    public PelraVexLoaderBottomSheetFragmentArgs() {
        // Passing flag 1 makes the three-argument constructor ignore the null and substitute the
        // default type.
        this(null, 1, null);
    }

    public PelraVexLoaderBottomSheetFragmentArgs(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public PelraVexLoaderBottomSheetFragmentArgs(String type, int flags, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of flags selects the default type; with flags 0 the given type is passed on and
        // must be non-null.
        this((flags & 1) != 0 ? "EXPERIAN" : type);
    }

    public static final PelraVexLoaderBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PelraVexLoaderBottomSheetFragmentArgs) {
                PelraVexLoaderBottomSheetFragmentArgs otherArgs = (PelraVexLoaderBottomSheetFragmentArgs) other;
                if (Intrinsics.areEqual(this.type, otherArgs.type)) {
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
        String value = this.type;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PelraVexLoaderBottomSheetFragmentArgs(type=" + this.type + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PelraVexLoaderBottomSheetFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the Bundle's class loader to this class's before reading, so unparcelling
            // resolves against the app's classes.
            bundle.setClassLoader(PelraVexLoaderBottomSheetFragmentArgs.class.getClassLoader());
            String type;
            // An absent key and a null value are handled differently: absent means the default,
            // while present but null is an error.
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                if (type == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                }
            } else {
                type = "EXPERIAN";
            }

            return new PelraVexLoaderBottomSheetFragmentArgs(type);
        }
    }
}
