/*
 * Holds the camera screen's three navigation arguments (an int type, a document data object and a
 * document-type string) and rebuilds them from a Bundle. Callers use the static fromBundle, which
 * forwards to the shared Companion. The Companion reads each key, applies a default or throws, and
 * then calls the constructor. equals, hashCode and toString all use the same three fields, so two
 * instances read from equal bundles compare equal.
 */
package in.pelravex.lending.kyc.screens.camera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.database.entities.DynamicKycDocData;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFragmentArgs implements NavArgs {
    private final DynamicKycDocData docData;
    private final String documentType;
    private final int type;

    /**
     * Shared instance that the static fromBundle forwards to.
     */
    public static final CameraFragmentArgs.Companion companion = new CameraFragmentArgs.Companion((DefaultConstructorMarker) null);

    public static final in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs fromBundle(Bundle bundle) {
        return in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs.companion.fromBundle(bundle);
    }

    public CameraFragmentArgs(int type, DynamicKycDocData docData, String documentType) {
        super();
        this.type = type;
        this.docData = docData;
        this.documentType = documentType;
    }

    public final int getType() {
        return this.type;
    }

    public final DynamicKycDocData getDocData() {
        return this.docData;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs) {
                in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs that = (in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs)other;
                // Instances match only when type is equal and both object fields are equal under
                // null-tolerant areEqual.
                if (this.type == that.type && Intrinsics.areEqual((Object)this.docData, (Object)that.docData) && Intrinsics.areEqual(this.documentType, that.documentType)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the fields as (type*31 + hash(docData))*31 + hash(documentType), with null
        // counting as 0. For example, type 2 with both objects null gives (62+0)*31+0 = 1922.
        int result = this.type;
        int scaled = result * 31;
        DynamicKycDocData docData = this.docData;
        result = (scaled + (docData != null ? docData.hashCode() : 0)) * 31;
        String documentType = this.documentType;
        return result + (documentType != null ? documentType.hashCode() : 0);
    }

    public String toString() {
        return "PelraVexCameraFragmentArgs(type=" + this.type + ", docData=" + this.docData + ", documentType=" + this.documentType + ")";
    }

    public static final class Companion {
        public final in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Uses this class's loader so the stored Parcelable or Serializable docData can be
            // unmarshalled when it is read below.
            bundle.setClassLoader(in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs.class.getClassLoader());
            int type;
            // type is the only optional argument, and it defaults to 0 when the key is absent.
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            } else {
                type = 0;
            }

            DynamicKycDocData docData;
            if (bundle.containsKey("docData")) {
                // Fails with UnsupportedOperationException if DynamicKycDocData can be stored in a
                // Bundle neither as Parcelable nor as Serializable.
                if (!Parcelable.class.isAssignableFrom(DynamicKycDocData.class) && !Serializable.class.isAssignableFrom(DynamicKycDocData.class)) {
                    throw new UnsupportedOperationException(DynamicKycDocData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // A missing key, a null value or a value of another type (ClassCastException on
                // the cast) all end in an exception, so the result never holds a null docData.
                docData = (DynamicKycDocData)bundle.get("docData");
                if (docData == null) {
                    throw new IllegalArgumentException("Argument \"docData\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue");
            }

            String documentType;
            // documentType follows the same rule: a missing key or a null string both throw
            // IllegalArgumentException.
            if (bundle.containsKey("documentType")) {
                documentType = bundle.getString("documentType");
                if (documentType == null) {
                    throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
            }

            return new in.pelravex.lending.kyc.screens.camera.CameraFragmentArgs(type, docData, documentType);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
