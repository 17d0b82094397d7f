/*
 * Holds one KYC document's ID, the media IDs of its front and back images, and its document type,
 * read from and written to JSON by Gson under the serialized names. documentID is fixed at
 * construction; the two media IDs and the type can be replaced through setters.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class DynamicKycMedia {
  @SerializedName("documentID")
  @Expose
  private final String documentID;

  @SerializedName("frontMediaID")
  @Expose
  private String frontMediaID;

  @SerializedName("backMediaID")
  @Expose
  private String backMediaID;

  @SerializedName("documentType")
  @Expose
  private String documentType;

  /**
   * Nothing is checked, so any argument may be null and is stored as given.
   */
  public DynamicKycMedia(String documentID, String frontMediaID, String backMediaID, String documentType) {
    super();
    this.documentID = documentID;
    this.frontMediaID = frontMediaID;
    this.backMediaID = backMediaID;
    this.documentType = documentType;
  }

  public final String getBackMediaID() {
    return this.backMediaID;
  }

  public final String getDocumentID() {
    return this.documentID;
  }

  public final String getDocumentType() {
    return this.documentType;
  }

  public final String getFrontMediaID() {
    return this.frontMediaID;
  }

  public final void setBackMediaID(String backMediaID) {
    this.backMediaID = backMediaID;
  }

  public final void setDocumentType(String documentType) {
    this.documentType = documentType;
  }

  public final void setFrontMediaID(String frontMediaID) {
    this.frontMediaID = frontMediaID;
  }
}
