/*
 * Holds the four navigation arguments for the document review screen and rebuilds them from a
 * Bundle. The static fromBundle forwards to the Companion singleton, which reads type with a
 * default of 0 and requires docData, source and documentType. It throws on the first of those that
 * is absent or null. equals, hashCode and toString cover all four fields, so two instances built
 * from matching bundles compare equal.
 */
package in.pelravex.lending.kyc.screens.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.database.entities.DynamicKycDocData;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Args class that stores arguments to ReviewDocumentFragment
 */
public final class ReviewDocumentFragmentArgs implements NavArgs {

  /**
   * Single shared instance; the static fromBundle delegates here, so both entry points behave the
   * same way.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Defaults to 0 when the bundle has no "type" key; unlike the other three it cannot be null.
   */
  private final int type;
  private final DynamicKycDocData docData;
  private final String source;
  private final String documentType;

  public ReviewDocumentFragmentArgs(int type, DynamicKycDocData docData, String source,
      String documentType) {
    this.type = type;
    this.docData = docData;
    this.source = source;
    this.documentType = documentType;
  }

  public final DynamicKycDocData getDocData() {
    return this.docData;
  }

  public final String getDocumentType() {
    return this.documentType;
  }

  public final String getSource() {
    return this.source;
  }

  public final int getType() {
    return this.type;
  }

  public static ReviewDocumentFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  /**
   * Companion that builds the arguments from a navigation {@link Bundle}
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * The marker argument is ignored; this constructor only reaches the private one so that the
     * static Companion field can be created.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ReviewDocumentFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Setting the class loader before reading lets the bundle unmarshal the app's
      // DynamicKycDocData value; the framework's loader may not be able to find that class.
      bundle.setClassLoader(ReviewDocumentFragmentArgs.class.getClassLoader());
      // Example: a bundle holding only docData, source "a" and documentType "b" yields type 0 and
      // no exception.
      int type = bundle.containsKey("type") ? bundle.getInt("type") : 0;
      DynamicKycDocData docData;
      // Checks run docData, then source, then documentType, so a bundle missing both source and
      // documentType reports only source.
      if (bundle.containsKey("docData")) {
        // This test depends only on the class, so it gives the same answer on every call; if
        // DynamicKycDocData implemented neither interface, every call would end in
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DynamicKycDocData.class) || Serializable.class.isAssignableFrom(DynamicKycDocData.class)) {
          docData = (DynamicKycDocData) bundle.get("docData");
          if (docData == null) {
            throw new IllegalArgumentException("Argument \"docData\" is marked as non-null but was passed a null value.");
          } else {
            String source;
            if (bundle.containsKey("source")) {
              source = bundle.getString("source");
              if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
              } else {
                String documentType;
                if (bundle.containsKey("documentType")) {
                  documentType = bundle.getString("documentType");
                  if (documentType == null) {
                    throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
                  } else {
                    return new ReviewDocumentFragmentArgs(type, docData, source, documentType);
                  }
                } else {
                  throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
                }
              }
            } else {
              throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
            }
          }
        } else {
          throw new UnsupportedOperationException(DynamicKycDocData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue");
      }
    }
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ReviewDocumentFragmentArgs)) return false;

    ReviewDocumentFragmentArgs args = (ReviewDocumentFragmentArgs) other;

    if (type != args.type) return false;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
    // argument.
    if (!Intrinsics.areEqual(docData, args.docData)) return false;
    if (!Intrinsics.areEqual(source, args.source)) return false;
    return Intrinsics.areEqual(documentType, args.documentType);
  }

  @Override
  public int hashCode() {
    // Example: type 2 with all three references null gives ((2*31+0)*31+0)*31+0 = 59582.
    int result = type;
    result = 31 * result + (docData != null ? docData.hashCode() : 0);
    result = 31 * result + (source != null ? source.hashCode() : 0);
    result = 31 * result + (documentType != null ? documentType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every field; docData appears through its own toString.
    return "PelraVexReviewDocumentFragmentArgs("
      + "type=" + type
      + ", docData=" + docData
      + ", source=" + source
      + ", documentType=" + documentType
      + ")";
  }
}
