/*
 * Holds the payment screen's one required navigation argument, loanPaymentID, and rebuilds it from
 * an arguments Bundle. The static fromBundle forwards to the Companion. The Companion checks that
 * the key is present and that its value is non-null before it calls the constructor, so an
 * instance built from a bundle always holds a non-null ID. Equality and the hash code depend on
 * that ID alone.
 */
package in.pelravex.lending.creditline.screens.cashfree;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CashfreePaymentFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final String loanPaymentID;

    public CashfreePaymentFragmentArgs(String loanPaymentID) {
        // This check catches a null passed in directly from Java; fromBundle checks first so it
        // can name the argument problem in its own message.
        Intrinsics.checkParameterIsNotNull(loanPaymentID, "loanPaymentID");
        this.loanPaymentID = loanPaymentID;
    }

    public static final CashfreePaymentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getLoanPaymentID() {
        return loanPaymentID;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CashfreePaymentFragmentArgs) {
                CashfreePaymentFragmentArgs cashfreePaymentFragmentArgs = (CashfreePaymentFragmentArgs) other;
                if (Intrinsics.areEqual(loanPaymentID, cashfreePaymentFragmentArgs.loanPaymentID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = loanPaymentID;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PelraVexCashfreePaymentFragmentArgs(loanPaymentID=" + loanPaymentID + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CashfreePaymentFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any read, so values in the bundle can be unparcelled
            // with this app's classes.
            bundle.setClassLoader(CashfreePaymentFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null are reported separately: the first throws
            // here and the second throws below, each with its own message.
            if (!bundle.containsKey("loanPaymentID")) {
                throw new IllegalArgumentException("Required argument \"loanPaymentID\" is missing and does not have an android:defaultValue");
            }
            String loanPaymentID = bundle.getString("loanPaymentID");
            if (loanPaymentID != null) {
                return new CashfreePaymentFragmentArgs(loanPaymentID);
            } else {
                throw new IllegalArgumentException("Argument \"loanPaymentID\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
