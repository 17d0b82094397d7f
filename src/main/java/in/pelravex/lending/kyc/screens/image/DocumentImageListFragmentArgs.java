/*
 * Holds the navigation arguments for the document image list screen: a DynamicKycDocData record
 * and a document type string, both required and non-null. They are built either directly by the
 * constructor or by fromBundle from a fragment's arguments Bundle, which validates each key before
 * constructing. Equality and hashing are by value over the two fields.
 */
package in.pelravex.lending.kyc.screens.image;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.database.entities.DynamicKycDocData;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentImageListFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final DynamicKycDocData docData;
    private final String documentType;

    public DocumentImageListFragmentArgs(DynamicKycDocData docData, String documentType) {
        Intrinsics.checkNotNullParameter(docData, "docData");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        this.docData = docData;
        this.documentType = documentType;
    }

    public static final DocumentImageListFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final DynamicKycDocData getDocData() {
        return this.docData;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentImageListFragmentArgs) {
                DocumentImageListFragmentArgs documentImageListFragmentArgs = (DocumentImageListFragmentArgs) other;
                // Both fields must be equal under null-tolerant comparison; an object of any other
                // class is never equal.
                if (Intrinsics.areEqual(this.docData, documentImageListFragmentArgs.docData) && Intrinsics.areEqual(this.documentType, documentImageListFragmentArgs.documentType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the docData hash times 31 plus the documentType hash, over the same fields
        // that equals compares; for example, hashes 5 and 7 give 162.
        DynamicKycDocData dynamicKycDocData = this.docData;
        int iHashCode = (dynamicKycDocData != null ? dynamicKycDocData.hashCode() : 0) * 31;
        String str = this.documentType;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DocumentImageListFragmentArgs(docData=" + this.docData + ", documentType=" + this.documentType + ")";
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both keys are mandatory. A missing "docData" or "documentType" key, or a null value
         * under either, throws IllegalArgumentException, and docData is checked first, so when
         * both are bad the error reported concerns docData.
         */
        public final DocumentImageListFragmentArgs fromBundle(Bundle bundle) {
            DynamicKycDocData dynamicKycDocData;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Gives the bundle this class's loader so that the parcelled record can be recreated
            // when it is read.
            bundle.setClassLoader(DocumentImageListFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("docData")) {
                throw new IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue");
            }
            // The cast through the untyped get is taken only when the record type is Parcelable or
            // Serializable; any other type raises UnsupportedOperationException before the key is
            // read.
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
                return new DocumentImageListFragmentArgs(dynamicKycDocData, string);
            }
            throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
        }
    }
}
