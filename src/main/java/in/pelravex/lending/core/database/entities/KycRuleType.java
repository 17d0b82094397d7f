/*
 * Immutable description of one KYC rule type read from JSON: its type name, a document count, its
 * rule ID and a flag for whether both sides apply.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class KycRuleType {
  @SerializedName("type")
  @Expose
  private final String type;

  /**
   * The Java name differs from the JSON key, so the field can be renamed without affecting
   * parsing. Changing the annotation string, however, would stop it reading "documentCount".
   */
  @SerializedName("documentCount")
  @Expose
  private final int docCount;

  @SerializedName("ruleId")
  @Expose
  private final String ruleId;

  @SerializedName("hasBothSides")
  @Expose
  private final boolean hasBothSides;

  public KycRuleType(String type, int docCount, String ruleId, boolean hasBothSides) {
    super();
    this.type = type;
    this.docCount = docCount;
    this.ruleId = ruleId;
    this.hasBothSides = hasBothSides;
  }

  public final int getDocCount() {
    return this.docCount;
  }

  public final boolean getHasBothSides() {
    return this.hasBothSides;
  }

  public final String getRuleId() {
    return this.ruleId;
  }

  public final String getType() {
    return this.type;
  }
}
