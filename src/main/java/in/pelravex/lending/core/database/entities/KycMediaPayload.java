/*
 * Immutable value for one KYC media item: a document ID, a media ID, an integer direction, a rule
 * ID and a type string. Unlike the other KYC classes here, it carries no @SerializedName or
 * @Expose annotations.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

@Keep
public final class KycMediaPayload {
  private final String docId;

  private final String mediaId;

  private final int direction;

  private final String ruleId;

  private final String type;

  public KycMediaPayload(String docId, String mediaId, int direction, String ruleId, String type) {
    super();
    this.docId = docId;
    this.mediaId = mediaId;
    this.direction = direction;
    this.ruleId = ruleId;
    this.type = type;
  }

  public final int getDirection() {
    return this.direction;
  }

  public final String getDocId() {
    return this.docId;
  }

  public final String getMediaId() {
    return this.mediaId;
  }

  public final String getRuleId() {
    return this.ruleId;
  }

  public final String getType() {
    return this.type;
  }
}
