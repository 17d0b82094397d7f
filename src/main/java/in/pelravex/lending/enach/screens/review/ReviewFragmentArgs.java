/*
 * Holds the single required "source" string passed to the review screen and rebuilds it from a
 * navigation Bundle. fromBundle delegates to Companion.parseBundle, which checks the key and the
 * value before calling the constructor, so every instance carries a non-null source. Equality and
 * hashing depend only on source.
 */
package in.pelravex.lending.enach.screens.review;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String source;

    public ReviewFragmentArgs(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public static final ReviewFragmentArgs fromBundle(Bundle bundle) {
        return Companion.parseBundle(bundle);
    }

    public final String getSource() {
        return this.source;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ReviewFragmentArgs) && Intrinsics.areEqual(this.source, ((ReviewFragmentArgs) other).source);
        }
        return true;
    }

    public int hashCode() {
        String value = this.source;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "PelraVexEnachReviewFragmentArgs(source=" + this.source + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ReviewFragmentArgs parseBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader before reading lets the Bundle unpack any parcelled
            // contents with this module's classes.
            bundle.setClassLoader(ReviewFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null fail with different IllegalArgumentException
            // messages. For example, a Bundle holding source="emi" yields args whose getSource()
            // returns "emi".
            if (bundle.containsKey("source")) {
                String string = bundle.getString("source");
                if (string != null) {
                    return new ReviewFragmentArgs(string);
                }
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
    }

}
