/*
 * Carries the document screen's single required DynamicKycDocument argument and restores it from a
 * Bundle. The static fromBundle forwards to the shared Companion. The Companion checks that the
 * key exists, that the type can live in a Bundle and that the value is non-null, and only then
 * builds the instance. equals, hashCode and toString depend only on that one field.
 */
package in.pelravex.lending.kyc.screens.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.database.entities.DynamicKycDocument;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentFragmentArgs implements NavArgs {
    private final DynamicKycDocument documentList;

    public static final DocumentFragmentArgs.Companion companion = new DocumentFragmentArgs.Companion((DefaultConstructorMarker) null);

    public static final in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs fromBundle(Bundle bundle) {
        return in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs.companion.fromBundle(bundle);
    }

    public DocumentFragmentArgs(DynamicKycDocument documentList) {
        super();
        this.documentList = documentList;
    }

    public final DynamicKycDocument getDocumentList() {
        return this.documentList;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs) {
                in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs that = (in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs)other;
                // Equality rests only on documentList, compared with null-tolerant areEqual.
                if (Intrinsics.areEqual((Object)this.documentList, (Object)that.documentList)) {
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
        DynamicKycDocument documentList = this.documentList;
        // Hash is the document's own hash, or 0 for null. A null field can only arrive through the
        // constructor, since fromBundle rejects null.
        return documentList != null ? documentList.hashCode() : 0;
    }

    public String toString() {
        return "PelraVexDocumentListFragmentArgs(documentList=" + this.documentList + ")";
    }

    public static final class Companion {
        public final in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Uses this class's loader so the stored Parcelable or Serializable document can be
            // unmarshalled.
            bundle.setClassLoader(in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs.class.getClassLoader());
            DynamicKycDocument documentList;
            if (bundle.containsKey("documentList")) {
                // Fails with UnsupportedOperationException if DynamicKycDocument is neither
                // Parcelable nor Serializable.
                if (!Parcelable.class.isAssignableFrom(DynamicKycDocument.class) && !Serializable.class.isAssignableFrom(DynamicKycDocument.class)) {
                    throw new UnsupportedOperationException(DynamicKycDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // A missing key, a null value or a value of another type (ClassCastException on
                // the cast) all end in an exception instead of a return.
                documentList = (DynamicKycDocument)bundle.get("documentList");
                if (documentList == null) {
                    throw new IllegalArgumentException("Argument \"documentList\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"documentList\" is missing and does not have an android:defaultValue");
            }

            return new in.pelravex.lending.kyc.screens.document.DocumentFragmentArgs(documentList);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
