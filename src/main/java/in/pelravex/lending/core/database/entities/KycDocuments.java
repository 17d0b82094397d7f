/*
 * Describes one KYC requirement and its documents as read from JSON, plus display values worked
 * out from its state. getRowIcon picks a drawable from documentSubmitted and reUploadDoc.
 * getTypeLabel and getTypeHint map ruleType to text and fall back to an empty string for unknown
 * types. The submission flags, document list and rejection reason can be changed through setters;
 * id, ruleId and ruleType stay fixed.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.pelravex.lending.core.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class KycDocuments {
  @SerializedName("id")
  @Expose
  private final int id;

  @SerializedName("ruleId")
  @Expose
  private final String ruleId;

  @SerializedName("ruleType")
  @Expose
  private final String ruleType;

  @SerializedName("documents")
  @Expose
  private List<DocumentData> documents;

  @SerializedName("documentSubmitted")
  @Expose
  private boolean documentSubmitted;

  @SerializedName("reUploadDoc")
  @Expose
  private boolean reUploadDoc;

  @Expose
  @SerializedName("rejectionReason")
  private String rejectionReason;

  public KycDocuments(int id, String ruleId, String ruleType, List<DocumentData> documents, boolean documentSubmitted, boolean reUploadDoc, String
    rejectionReason) {
    super();
    this.id = id;
    this.ruleId = ruleId;
    this.ruleType = ruleType;
    this.documents = documents;
    this.documentSubmitted = documentSubmitted;
    this.reUploadDoc = reUploadDoc;
    this.rejectionReason = rejectionReason;
  }

  public final boolean getDocumentSubmitted() {
    return this.documentSubmitted;
  }

  public final List<DocumentData> getDocuments() {
    return this.documents;
  }

  public final int getId() {
    return this.id;
  }

  public final boolean getReUploadDoc() {
    return this.reUploadDoc;
  }

  public final String getRejectionReason() {
    return this.rejectionReason;
  }

  /**
   * documentSubmitted is checked first, so when both flags are true the check icon wins. With only
   * reUploadDoc set, the row shows the warning icon; with neither flag set, it shows the arrow.
   */
  public final int getRowIcon() {
    int icon;
    if (this.documentSubmitted) {
      icon = R.drawable.ic_check_circle;
    } else {
      icon = this.reUploadDoc ? R.drawable.ic_warning : R.drawable.ic_arrow_right;
    }

    return icon;
  }

  public final String getRuleId() {
    return this.ruleId;
  }

  public final String getRuleType() {
    return this.ruleType;
  }

  public final String getTypeHint() {
    // A switch on a String first calls hashCode, so a null ruleType throws NullPointerException
    // here and in getTypeLabel instead of reaching the default. Matching is case-sensitive:
    // "pan_card" falls to the default and returns "".
    switch (this.ruleType) {
      case "Pan_Card":
        return "Upload your PAN card";
      case "Address_Proof":
        return "Autofill using E-Aadhaar";
      case "Photo":
        return "Take your selfie";
      default:
        return "";
    }
  }

  public final String getTypeLabel() {
    // Uses the same three keys as getTypeHint, so a new rule type must be added to both switches,
    // or it gets an empty label and an empty hint.
    switch (this.ruleType) {
      case "Pan_Card":
        return "PAN Card";
      case "Address_Proof":
        return "Address Proof";
      case "Photo":
        return "Your Photo";
      default:
        return "";
    }
  }

  public final void setDocumentSubmitted(boolean documentSubmitted) {
    this.documentSubmitted = documentSubmitted;
  }

  public final void setDocuments(List<DocumentData> documents) {
    this.documents = documents;
  }

  public final void setReUploadDoc(boolean reUploadDoc) {
    this.reUploadDoc = reUploadDoc;
  }

  public final void setRejectionReason(String rejectionReason) {
    this.rejectionReason = rejectionReason;
  }

  // Kotlin default-arguments constructor: mask bits select which parameters take their defaults
  public KycDocuments(int id, String ruleId, String ruleType, List documents, boolean documentSubmitted, boolean reUploadDoc, String rejectionReason, int mask, DefaultConstructorMarker marker) {
    // Only bits 1, 16, 32 and 64 are read; ruleId, ruleType and documents are always passed
    // through unchanged. For example, mask 48 (16 + 32) keeps id and rejectionReason but forces
    // both flags to false.
    this((mask & 1) != 0 ? 0 : id, ruleId, ruleType, documents, (mask & 16) != 0 ? false : documentSubmitted,
        (mask & 32) != 0 ? false : reUploadDoc, (mask & 64) != 0 ? null : rejectionReason);
  }
}
