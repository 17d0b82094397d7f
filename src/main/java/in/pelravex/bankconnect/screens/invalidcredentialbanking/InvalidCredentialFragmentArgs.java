/*
 * Holds the required BankInfo navigation argument for the invalid-credential screen. The Companion
 * rebuilds it from a Bundle, and the static fromBundle delegates to it. Equality and hashing
 * follow bankInfo alone.
 */
package in.pelravex.bankconnect.screens.invalidcredentialbanking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.bankconnect.response.BankInfo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidCredentialFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final BankInfo bankInfo;

    public InvalidCredentialFragmentArgs(BankInfo bankInfo2) {
        this.bankInfo = bankInfo2;
    }

    public static final InvalidCredentialFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final BankInfo getBankInfo() {
        return this.bankInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InvalidCredentialFragmentArgs) && Intrinsics.areEqual(this.bankInfo, ((InvalidCredentialFragmentArgs) obj).bankInfo);
        }
        return true;
    }

    @Override
    public int hashCode() {
        BankInfo bankInfo2 = this.bankInfo;
        if (bankInfo2 != null) {
            return bankInfo2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "InvalidCredentialFragmentArgs(bankInfo=" + this.bankInfo + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final InvalidCredentialFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set so that the stored BankInfo can be unparcelled.
            bundle.setClassLoader(InvalidCredentialFragmentArgs.class.getClassLoader());
            // A missing key and a present-but-null value are reported as separate errors, because
            // this argument may not be null.
            if (!bundle.containsKey("bankInfo")) {
                throw new IllegalArgumentException("Required argument \"bankInfo\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BankInfo.class) || Serializable.class.isAssignableFrom(BankInfo.class)) {
                // The cast assumes the stored value is a BankInfo; a different type under this key
                // would throw ClassCastException.
                BankInfo bankInfo = (BankInfo) bundle.get("bankInfo");
                if (bankInfo != null) {
                    return new InvalidCredentialFragmentArgs(bankInfo);
                }
                // This rule is enforced here rather than in the constructor, so instances built
                // directly can still hold null.
                throw new IllegalArgumentException("Argument \"bankInfo\" is marked as non-null but was passed a null value.");
            } else {
                // This branch is reached only when BankInfo is neither Parcelable nor
                // Serializable, a property of the class itself rather than of any one Bundle.
                throw new UnsupportedOperationException(BankInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
    }
}
