/*
 * Carries OCR output for one loan: the loan ID plus separate PAN and address payload objects under
 * the JSON keys pan_data and address_data. The loan ID is fixed. Each payload has its own setter,
 * so one can be filled or replaced without touching the other.
 */
package in.pelravex.lending.core.database.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class OcrResult {
  @SerializedName("loanID")
  @Expose
  private final String loanID;

  @SerializedName("pan_data")
  @Expose
  private PanOcrPayloadData panData;

  @SerializedName("address_data")
  @Expose
  private AddressOcrPayloadData addressData;

  public OcrResult(String loanID, PanOcrPayloadData panData, AddressOcrPayloadData addressData) {
    super();
    this.loanID = loanID;
    this.panData = panData;
    this.addressData = addressData;
  }

  public final AddressOcrPayloadData getAddressData() {
    return this.addressData;
  }

  public final String getLoanID() {
    return this.loanID;
  }

  public final PanOcrPayloadData getPanData() {
    return this.panData;
  }

  public final void setAddressData(AddressOcrPayloadData addressData) {
    this.addressData = addressData;
  }

  public final void setPanData(PanOcrPayloadData panData) {
    this.panData = panData;
  }
}
