/*
 * Holds the navigation arguments for the file-picker bottom sheet: an int type, a
 * DynamicKycDocData record and a document type string. The values come either from the
 * constructor, which rejects a null docData or documentType, or from fromBundle, which reads them
 * back from an arguments Bundle and checks each key. Instances are immutable and compare by value
 * through equals and hashCode, so two argument sets with the same three fields are
 * interchangeable.
 */
package in.pelravex.lending.kyc.screens.filepicker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.database.entities.DynamicKycDocData;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileSelectorBottomSheetArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final DynamicKycDocData docData;
    private final String documentType;
    private final int type;

    public FileSelectorBottomSheetArgs(int type, DynamicKycDocData docData, String documentType) {
        Intrinsics.checkNotNullParameter(docData, "docData");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        this.type = type;
        this.docData = docData;
        this.documentType = documentType;
    }

    public static final FileSelectorBottomSheetArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final DynamicKycDocData getDocData() {
        return this.docData;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileSelectorBottomSheetArgs) {
                FileSelectorBottomSheetArgs fileSelectorBottomSheetArgs = (FileSelectorBottomSheetArgs) other;
                // Equal only when all three fields match; docData and documentType are compared
                // with null-tolerant equality.
                if (this.type == fileSelectorBottomSheetArgs.type && Intrinsics.areEqual(this.docData, fileSelectorBottomSheetArgs.docData) && Intrinsics.areEqual(this.documentType, fileSelectorBottomSheetArgs.documentType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier as (type*31 + docData hash)*31 +
        // documentType hash; for example, type 2 contributes 62 before the docData hash is added.
        int i = this.type * 31;
        DynamicKycDocData dynamicKycDocData = this.docData;
        int iHashCode = (i + (dynamicKycDocData != null ? dynamicKycDocData.hashCode() : 0)) * 31;
        String str = this.documentType;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PelraVexAllowFileSelectorBottomSheetArgs(type=" + this.type + ", docData=" + this.docData + ", documentType=" + this.documentType + ")";
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the keys "type", "docData" and "documentType". Only type is optional, and it falls
         * back to 0; a missing or null docData or documentType throws IllegalArgumentException.
         * For example, a bundle holding only docData and documentType yields type 0.
         */
        public final FileSelectorBottomSheetArgs fromBundle(Bundle bundle) {
            int i;
            DynamicKycDocData dynamicKycDocData;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle so that the parcelled DynamicKycDocData can
            // be unmarshalled when it is read.
            bundle.setClassLoader(FileSelectorBottomSheetArgs.class.getClassLoader());
            if (bundle.containsKey("type")) {
                i = bundle.getInt("type");
            } else {
                i = 0;
            }
            if (!bundle.containsKey("docData")) {
                throw new IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue");
            }
            // docData is read with the untyped get and cast only when its class is Parcelable or
            // Serializable; otherwise UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(DynamicKycDocData.class) || Serializable.class.isAssignableFrom(DynamicKycDocData.class)) {
                dynamicKycDocData = (DynamicKycDocData) bundle.get("docData");
            } else {
                throw new UnsupportedOperationException(DynamicKycDocData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (dynamicKycDocData == null) {
                throw new IllegalArgumentException("Argument \"docData\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("documentType")) {
                throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("documentType");
            if (string != null) {
                return new FileSelectorBottomSheetArgs(i, dynamicKycDocData, string);
            }
            throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
        }
    }
}
