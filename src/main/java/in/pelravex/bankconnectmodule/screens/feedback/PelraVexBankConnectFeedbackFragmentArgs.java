/*
 * Typed navigation arguments for the feedback screen: a success flag and a required error text.
 * fromBundle builds them from a Bundle, sets success to true when it is absent and rejects a
 * missing or null error. The constructor also refuses a null error. Equality, hashing and the text
 * form cover both fields.
 */
package in.pelravex.bankconnectmodule.screens.feedback;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexBankConnectFeedbackFragmentArgs implements NavArgs {
    /**
     * Static holder whose fromBundle does the parsing; the static fromBundle below only calls it.
     */
    public static final PelraVexBankConnectFeedbackFragmentArgs.Companion companion = new PelraVexBankConnectFeedbackFragmentArgs.Companion(null);
    private final String error;
    private final boolean success;

    public PelraVexBankConnectFeedbackFragmentArgs(boolean success, String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.success = success;
        this.error = error;
    }

    public static final PelraVexBankConnectFeedbackFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final String getError() {
        return this.error;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PelraVexBankConnectFeedbackFragmentArgs) {
                PelraVexBankConnectFeedbackFragmentArgs args = (PelraVexBankConnectFeedbackFragmentArgs) other;
                if (this.success == args.success && Intrinsics.areEqual(this.error, args.error)) {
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
        // success adds 1 or 0 times 31; for example success true and error "x" (hash 120) give 31
        // + 120 = 151.
        byte successHash = (byte) (this.success ? 1 : 0);
        int result = successHash * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PelraVexBankConnectFeedbackFragmentArgs(success=" + this.success + ", error=" + this.error + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PelraVexBankConnectFeedbackFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.setClassLoader(PelraVexBankConnectFeedbackFragmentArgs.class.getClassLoader());
            boolean success;
            // An absent success key means true, so a caller that passes only error gets the
            // success layout.
            if (!bundle.containsKey("success")) {
                success = true;
            } else {
                success = bundle.getBoolean("success");
            }

            String error;
            // error has no default: leaving it out and passing an explicit null both throw
            // IllegalArgumentException.
            if (bundle.containsKey("error")) {
                error = bundle.getString("error");
                if (error == null) {
                    throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
            }

            return new PelraVexBankConnectFeedbackFragmentArgs(success, error);
        }
    }
}
