/*
 * Carries the navigation arguments for the upload-statement screen: a required BankInfo and two
 * optional transition-name strings. fromBundle hands the bundle to the companion's
 * buildFromBundle, which checks the keys and builds an immutable instance. Equality, hash code and
 * string form all use the same three fields.
 */
package in.pelravex.bankconnect.screens.uploadstatment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.bankconnect.response.BankInfo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStatementFragmentArgs implements NavArgs {
    public static final UploadStatementFragmentArgsCompanion Companion;
    private final BankInfo bankInfo;
    private final String bankLogoTransitionName;
    private final String bankTransitionName;

    static {
        Companion = new UploadStatementFragmentArgsCompanion(null);
    }

    /**
     * bankInfo is checked for null and throws if it is missing, while either transition name may
     * be null.
     */
    public UploadStatementFragmentArgs(BankInfo bankInfo, String str, String str2) {
        Intrinsics.checkNotNullParameter(bankInfo, "bankInfo");
        this.bankInfo = bankInfo;
        this.bankLogoTransitionName = str;
        this.bankTransitionName = str2;
    }

    public static final UploadStatementFragmentArgs fromBundle(Bundle bundle) {
        return Companion.buildFromBundle(bundle);
    }

    public final BankInfo getBankInfo() {
        return this.bankInfo;
    }

    public final String getBankLogoTransitionName() {
        return this.bankLogoTransitionName;
    }

    public final String getBankTransitionName() {
        return this.bankTransitionName;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadStatementFragmentArgs)) {
            return false;
        }
        UploadStatementFragmentArgs uploadStatementFragmentArgs = (UploadStatementFragmentArgs) obj;
        // Two instances are equal only when all three fields are equal, and a null field matches
        // only another null.
        return Intrinsics.areEqual(this.bankInfo, uploadStatementFragmentArgs.bankInfo) && Intrinsics.areEqual(this.bankLogoTransitionName, uploadStatementFragmentArgs.bankLogoTransitionName) && Intrinsics.areEqual(this.bankTransitionName, uploadStatementFragmentArgs.bankTransitionName);
    }

    @Override // java.lang.Object
    public int hashCode() {
        BankInfo bankInfo = this.bankInfo;
        // Hash is (h(bankInfo) * 31 + h(logoName)) * 31 + h(transitionName), with null counting as
        // 0; with both names null this reduces to h(bankInfo) * 961.
        int iHashCode = (bankInfo != null ? bankInfo.hashCode() : 0) * 31;
        String str = this.bankLogoTransitionName;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.bankTransitionName;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "UploadStatementFragmentArgs(bankInfo=" + this.bankInfo + ", bankLogoTransitionName=" + this.bankLogoTransitionName + ", bankTransitionName=" + this.bankTransitionName + ")";
    }

    public static final class UploadStatementFragmentArgsCompanion {
        private UploadStatementFragmentArgsCompanion() {
        }

        public /* synthetic */ UploadStatementFragmentArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final UploadStatementFragmentArgs buildFromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader before reading lets the bundle unparcel BankInfo, an app
            // class, instead of failing to find it.
            bundle.setClassLoader(UploadStatementFragmentArgs.class.getClassLoader());
            // A missing bankInfo key throws IllegalArgumentException here, and a key that is
            // present but holds null is rejected just below.
            if (!bundle.containsKey("bankInfo")) {
                throw new IllegalArgumentException("Required argument \"bankInfo\" is missing and does not have an android:defaultValue");
            }
            // The bundle can only carry BankInfo if it is Parcelable or Serializable; otherwise
            // the method throws UnsupportedOperationException instead of reading it.
            if (Parcelable.class.isAssignableFrom(BankInfo.class) || Serializable.class.isAssignableFrom(BankInfo.class)) {
                BankInfo bankInfo = (BankInfo) bundle.get("bankInfo");
                if (bankInfo == null) {
                    throw new IllegalArgumentException("Argument \"bankInfo\" is marked as non-null but was passed a null value.");
                }
                // A missing transition key yields a null reference;
                // a present key holding null yields null.
                return new UploadStatementFragmentArgs(bankInfo, bundle.containsKey("bankLogoTransitionName") ? bundle.getString("bankLogoTransitionName") : null, bundle.containsKey("bankTransitionName") ? bundle.getString("bankTransitionName") : null);
            }
            throw new UnsupportedOperationException(BankInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
}
