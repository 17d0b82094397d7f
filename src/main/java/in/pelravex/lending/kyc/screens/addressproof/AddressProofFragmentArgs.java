/*
 * Holds the one required navigation argument of the address-proof screen, a DynamicKycDocument
 * stored under the key "addressData", and rebuilds it from a Bundle. The static fromBundle hands
 * off to the shared Builder. The Builder sets the class loader, checks that the key is present,
 * checks that the type can live in a Bundle and rejects a null value, so every instance carries a
 * non-null document. equals and hashCode both go through that document, so two args objects are
 * equal exactly when their documents are equal.
 */
package in.pelravex.lending.kyc.screens.addressproof;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.database.entities.DynamicKycDocument;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddressProofFragmentArgs implements NavArgs {
    /**
     * The single shared Builder behind the static fromBundle; it holds no state, so one instance
     * serves every call.
     */
    public static final Builder factory = new Builder((DefaultConstructorMarker) null);
    private final DynamicKycDocument addressData;

    public AddressProofFragmentArgs(DynamicKycDocument dynamicKycDocument) {
        // Throws at once on a null document, so addressData stays non-null for the object's whole
        // life.
        Intrinsics.checkNotNullParameter(dynamicKycDocument, "addressData");
        this.addressData = dynamicKycDocument;
    }

    public static final AddressProofFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    public final DynamicKycDocument getAddressData() {
        return this.addressData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddressProofFragmentArgs) && Intrinsics.areEqual(this.addressData, ((AddressProofFragmentArgs) obj).addressData);
        }
        return true;
    }

    @Override
    public int hashCode() {
        DynamicKycDocument dynamicKycDocument = this.addressData;
        if (dynamicKycDocument != null) {
            return dynamicKycDocument.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PelraVexAddressProofFragmentArgs(addressData=" + this.addressData + ")";
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final AddressProofFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading, so the class of the stored document can be
            // resolved when the value is unpacked.
            bundle.setClassLoader(AddressProofFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("addressData")) {
                // The answer to this check never changes at run time: if DynamicKycDocument were
                // neither Parcelable nor Serializable, every call would end in
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(DynamicKycDocument.class) || Serializable.class.isAssignableFrom(DynamicKycDocument.class)) {
                    DynamicKycDocument dynamicKycDocument = (DynamicKycDocument) bundle.get("addressData");
                    if (dynamicKycDocument != null) {
                        return new AddressProofFragmentArgs(dynamicKycDocument);
                    }
                    throw new IllegalArgumentException("Argument \"addressData\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(DynamicKycDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A missing key fails here because the argument has no default, unlike shouldPoll in
            // AnalysingFragmentArgs.
            throw new IllegalArgumentException("Required argument \"addressData\" is missing and does not have an android:defaultValue");
        }
    }
}
