/*
 * Holds the completion screen's one navigation argument, status, which defaults to true.
 * fromBundle reads it from the arguments Bundle. Unlike a required argument, a missing key is
 * allowed and replaced by the default, so an action that passes no entries still yields a valid
 * instance. Equality and the hash code depend on status alone.
 */
package in.pelravex.lending.creditline.screens.complete;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexFragmentCompleteArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final boolean status;

    public PelraVexFragmentCompleteArgs() {
        // Mask 1 selects the default, so the no-argument constructor yields status true, not the
        // false passed here.
        this(false, 1, null);
    }

    public PelraVexFragmentCompleteArgs(boolean status2) {
        this.status = status2;
    }

    public static final PelraVexFragmentCompleteArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final boolean getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PelraVexFragmentCompleteArgs) {
                PelraVexFragmentCompleteArgs pelraVexFragmentCompleteArgs = (PelraVexFragmentCompleteArgs) other;
                if (this.status == pelraVexFragmentCompleteArgs.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which agrees with equals comparing status alone.
        boolean value = this.status;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "PelraVexFragmentCompleteArgs(status=" + this.status + ")";
    }

    // Bit 0 of the mask selects the default value (true) for status.
    public PelraVexFragmentCompleteArgs(boolean status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : status);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PelraVexFragmentCompleteArgs fromBundle(Bundle bundle) {
            boolean status;
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before reading, so the bundle's contents can be unparcelled
            // with this app's classes.
            bundle.setClassLoader(PelraVexFragmentCompleteArgs.class.getClassLoader());
            // Only a missing key selects the default; a key that is present is read as stored.
            // Example: a bundle with status=false gives false, and an empty bundle gives true.
            if (bundle.containsKey("status")) {
                status = bundle.getBoolean("status");
            } else {
                status = true;
            }
            return new PelraVexFragmentCompleteArgs(status);
        }
    }
}
