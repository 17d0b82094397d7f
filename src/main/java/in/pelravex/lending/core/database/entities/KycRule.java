/*
 * Immutable link from a loan to one KYC rule, holding the rule ID, the loan ID and an integer rule
 * number. Gson reads each from the JSON key of the same name, and no setter changes them
 * afterwards.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class KycRule {
  @SerializedName("kycRuleID")
  @Expose
  private final String kycRuleID;

  @SerializedName("loanId")
  @Expose
  private final String loanId;

  /**
   * Being a primitive int, kycRuleNum is 0 rather than null when the key is absent.
   */
  @SerializedName("kycRuleNum")
  @Expose
  private final int kycRuleNum;

  public KycRule(String kycRuleID, String loanId, int kycRuleNum) {
    super();
    this.kycRuleID = kycRuleID;
    this.loanId = loanId;
    this.kycRuleNum = kycRuleNum;
  }

  public final String getKycRuleID() {
    return this.kycRuleID;
  }

  public final int getKycRuleNum() {
    return this.kycRuleNum;
  }

  public final String getLoanId() {
    return this.loanId;
  }
}
