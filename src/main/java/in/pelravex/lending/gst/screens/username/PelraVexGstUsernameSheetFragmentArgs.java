/*
 * Holds the single required navigation argument of the username sheet, a GSTIN string, and
 * rebuilds it from a Bundle. fromBundle hands the work to the companion's parseBundle, which
 * rejects a Bundle that lacks the key or holds null under it, so every instance carries a non-null
 * value. Equality, hash and text form depend only on that value.
 */
package in.pelravex.lending.gst.screens.username;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexGstUsernameSheetFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String gstin;

    public PelraVexGstUsernameSheetFragmentArgs(String gstin) {
        // A null argument fails here with an exception, before the field is set.
        Intrinsics.checkNotNullParameter(gstin, "gstin");
        this.gstin = gstin;
    }

    public static final PelraVexGstUsernameSheetFragmentArgs fromBundle(Bundle bundle) {
        return Companion.parseBundle(bundle);
    }

    public final String getGstin() {
        return this.gstin;
    }

    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof PelraVexGstUsernameSheetFragmentArgs) && Intrinsics.areEqual(this.gstin, ((PelraVexGstUsernameSheetFragmentArgs) o).gstin);
        }
        return true;
    }

    public int hashCode() {
        String str = this.gstin;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "PelraVexGstUsernameSheetFragmentArgs(gstin=" + this.gstin + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PelraVexGstUsernameSheetFragmentArgs parseBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any value is read, so the Bundle's contents can be
            // unmarshalled with this module's classes.
            bundle.setClassLoader(PelraVexGstUsernameSheetFragmentArgs.class.getClassLoader());
            // The key is tested on its own because getString returns null both for an absent key
            // and for a stored null, and the two cases get different messages.
            if (!bundle.containsKey("gstin")) {
                throw new IllegalArgumentException("Required argument \"gstin\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("gstin");
            if (string != null) {
                return new PelraVexGstUsernameSheetFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"gstin\" is marked as non-null but was passed a null value.");
        }
    }
}
