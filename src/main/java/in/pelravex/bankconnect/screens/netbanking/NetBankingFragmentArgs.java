/*
 * Holds the net-banking screen's navigation arguments: a required BankInfo and two optional
 * shared-element transition names. The Companion rebuilds it from a Bundle, and the static
 * fromBundle delegates to it. All three fields take part in equals, hashCode and toString.
 */
package in.pelravex.bankconnect.screens.netbanking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.bankconnect.response.BankInfo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetBankingFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final BankInfo bankInfo;
    private final String bankLogoTransitionName;
    private final String bankTransitionName;

    /**
     * The constructor accepts null for any field; only fromBundle enforces that bankInfo is
     * non-null.
     */
    public NetBankingFragmentArgs(BankInfo bankInfo2, String str, String str2) {
        this.bankInfo = bankInfo2;
        this.bankLogoTransitionName = str;
        this.bankTransitionName = str2;
    }

    public static final NetBankingFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final BankInfo getBankInfo() {
        return this.bankInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Each field is compared in turn, so any difference, including null against a string,
            // makes the instances unequal.
            return (obj instanceof NetBankingFragmentArgs) && Intrinsics.areEqual(this.bankInfo, ((NetBankingFragmentArgs) obj).bankInfo) && Intrinsics.areEqual(this.bankLogoTransitionName, ((NetBankingFragmentArgs) obj).bankLogoTransitionName) && Intrinsics.areEqual(this.bankTransitionName, ((NetBankingFragmentArgs) obj).bankTransitionName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i2;
        BankInfo bankInfo2 = this.bankInfo;
        int i3 = 0;
        // The hash folds the fields in order as ((bankInfo*31)+logoName)*31+bankName, with null
        // counting as 0 and int overflow wrapping. For example, a bankInfo hash of 5, a null logo
        // name and the bank name "a" (hash 97) give (155+0)*31+97 = 4902.
        int hashCode = (bankInfo2 != null ? bankInfo2.hashCode() : 0) * 31;
        String str = this.bankLogoTransitionName;
        if (str != null) {
            i2 = str.hashCode();
        } else {
            i2 = 0;
        }
        int i4 = (hashCode + i2) * 31;
        String str2 = this.bankTransitionName;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        return i4 + i3;
    }

    @Override
    public String toString() {
        return "NetBankingFragmentArgs(bankInfo=" + this.bankInfo + ", bankLogoTransitionName=" + this.bankLogoTransitionName + ", bankTransitionName=" + this.bankTransitionName + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NetBankingFragmentArgs fromBundle(Bundle bundle) {
            String logoTransitionName;
            String str;
            // The class loader is set so that the stored BankInfo can be unparcelled.
            bundle.setClassLoader(NetBankingFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("bankInfo")) {
                throw new IllegalArgumentException("Required argument \"bankInfo\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BankInfo.class) || Serializable.class.isAssignableFrom(BankInfo.class)) {
                BankInfo bankInfo = (BankInfo) bundle.get("bankInfo");
                if (bankInfo != null) {
                    // When this key is absent the name defaults to the four-letter text "null",
                    // not a null reference. A key that is present but holds null still yields a
                    // null reference from getString.
                    if (bundle.containsKey("bankLogoTransitionName")) {
                        logoTransitionName = bundle.getString("bankLogoTransitionName");
                    } else {
                        logoTransitionName = "null";
                    }
                    // This follows the same default rule as the logo name: absent gives the text
                    // "null", and present-but-null gives null.
                    if (bundle.containsKey("bankTransitionName")) {
                        str = bundle.getString("bankTransitionName");
                    } else {
                        str = "null";
                    }
                    return new NetBankingFragmentArgs(bankInfo, logoTransitionName, str);
                }
                // Only bankInfo is checked for null; the transition names may be null.
                throw new IllegalArgumentException("Argument \"bankInfo\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(BankInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
    }
}
