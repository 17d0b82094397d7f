/*
 * Links a KYC document (docId) to its rule and KYC type, and to the media IDs of its front and
 * back images, using Gson names that match the JSON keys. The three identity fields are final.
 * Only the two media IDs have setters, so an image reference can be swapped without building a new
 * object.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class KycMedia {
  /**
   * The keys here are "docId", "frontMediaId" and "backMediaId", spelled differently from
   * DynamicKycMedia's "documentID" and "frontMediaID". JSON for one of the two classes therefore
   * does not map onto the other.
   */
  @SerializedName("docId")
  @Expose
  private final String docId;

  @SerializedName("ruleId")
  @Expose
  private final String ruleId;

  @SerializedName("kycType")
  @Expose
  private final String kycType;

  @SerializedName("frontMediaId")
  @Expose
  private String frontMediaId;

  @SerializedName("backMediaId")
  @Expose
  private String backMediaId;

  public KycMedia(String docId, String ruleId, String kycType, String frontMediaId, String backMediaId) {
    super();
    this.docId = docId;
    this.ruleId = ruleId;
    this.kycType = kycType;
    this.frontMediaId = frontMediaId;
    this.backMediaId = backMediaId;
  }

  public final String getBackMediaId() {
    return this.backMediaId;
  }

  public final String getDocId() {
    return this.docId;
  }

  public final String getFrontMediaId() {
    return this.frontMediaId;
  }

  public final String getKycType() {
    return this.kycType;
  }

  public final String getRuleId() {
    return this.ruleId;
  }

  public final void setBackMediaId(String backMediaId) {
    this.backMediaId = backMediaId;
  }

  public final void setFrontMediaId(String frontMediaId) {
    this.frontMediaId = frontMediaId;
  }
}
