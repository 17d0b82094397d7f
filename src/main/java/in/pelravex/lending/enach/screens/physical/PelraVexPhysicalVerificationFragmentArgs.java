/*
 * Holds the one navigation argument of the physical verification fragment, a nullable reviewError
 * string, and rebuilds it from the fragment's argument bundle. fromBundle delegates to the shared
 * static factory, which requires the reviewError key to be present but accepts a null value stored
 * under it. Equality, hash code and string form all depend only on reviewError, matching the
 * action object that writes the bundle.
 */
package in.pelravex.lending.enach.screens.physical;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexPhysicalVerificationFragmentArgs implements NavArgs {
    private final String reviewError;
    public static final PhysicalVerificationArgsFactory factory = new PhysicalVerificationArgsFactory(null);

    public PelraVexPhysicalVerificationFragmentArgs(String str) {
        this.reviewError = str;
    }

    public static final PelraVexPhysicalVerificationFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    public final String getReviewError() {
        return this.reviewError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PelraVexPhysicalVerificationFragmentArgs) {
                // Equal when both reviewError values match; two null values count as equal.
                if (Intrinsics.areEqual(this.reviewError, ((PelraVexPhysicalVerificationFragmentArgs) obj).reviewError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.reviewError;
        // A null reviewError hashes to 0, so args that equals treats as the same also hash alike.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PelraVexPhysicalVerificationFragmentArgs(reviewError=");
        sb.append(this.reviewError);
        sb.append(")");
        return sb.toString();
    }

    public static final class PhysicalVerificationArgsFactory {
        private PhysicalVerificationArgsFactory() {
        }

        public PhysicalVerificationArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final PelraVexPhysicalVerificationFragmentArgs create(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before the first read so that any unparcelling of the bundle
            // resolves classes through this app's loader.
            bundle.setClassLoader(PelraVexPhysicalVerificationFragmentArgs.class.getClassLoader());
            // Only the key's presence is checked: a bundle mapping reviewError to null yields args
            // with a null reviewError, while a bundle without the key throws
            // IllegalArgumentException.
            if (bundle.containsKey("reviewError")) {
                String string = bundle.getString("reviewError");
                return new PelraVexPhysicalVerificationFragmentArgs(string);
            }
            throw new IllegalArgumentException("Required argument \"reviewError\" is missing and does not have an android:defaultValue");
        }

    }
}
