/*
 * Reads the address screen's navigation arguments, an integer address type and a dropdown flag,
 * from a Bundle, using 0 and false for any missing key. The static fromBundle and the no-argument
 * constructor both yield those same defaults, and instances compare and hash by the two values.
 */
package in.pelravex.lending.preloan.screens.address;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexAddressVerificationFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final int addressType;
    private final boolean showDropdown;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PelraVexAddressVerificationFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the bundle's class loader before any read, since unparcelling uses it.
            bundle.setClassLoader(PelraVexAddressVerificationFragmentArgs.class.getClassLoader());
            // Each key is checked on its own, so a bundle holding only addressType 2 yields (2,
            // false).
            return new PelraVexAddressVerificationFragmentArgs(bundle.containsKey("addressType") ? bundle.getInt("addressType") : 0, bundle.containsKey("showDropdown") ? bundle.getBoolean("showDropdown") : false);
        }
    }

    public PelraVexAddressVerificationFragmentArgs() {
        this(0, false, 3, null);
    }

    public PelraVexAddressVerificationFragmentArgs(int addressType, boolean showDropdown) {
        this.addressType = addressType;
        this.showDropdown = showDropdown;
    }

    /**
     * Each set bit in mask replaces its argument with the default, bit 1 for addressType and bit 2
     * for showDropdown; the mask of 3 passed by the no-argument constructor replaces both and
     * gives (0, false).
     */
    public PelraVexAddressVerificationFragmentArgs(int addressType, boolean showDropdown, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : addressType, (mask & 2) != 0 ? false : showDropdown);
    }

    public static final PelraVexAddressVerificationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final int getAddressType() {
        return this.addressType;
    }

    public final boolean getShowDropdown() {
        return this.showDropdown;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PelraVexAddressVerificationFragmentArgs) {
                PelraVexAddressVerificationFragmentArgs pelraVexAddressVerificationFragmentArgs = (PelraVexAddressVerificationFragmentArgs) obj;
                if (this.addressType == pelraVexAddressVerificationFragmentArgs.addressType) {
                    if (this.showDropdown == pelraVexAddressVerificationFragmentArgs.showDropdown) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, addressType 2 with showDropdown true hashes to 2 * 31 + 1 = 63.
        int result = this.addressType * 31;
        int flagHash = this.showDropdown ? 1 : 0;
        return result + flagHash;
    }

    @Override
    public String toString() {
        return "PelraVexAddressVerificationFragmentArgs(addressType=" + this.addressType + ", showDropdown=" + this.showDropdown + ")";
    }
}
