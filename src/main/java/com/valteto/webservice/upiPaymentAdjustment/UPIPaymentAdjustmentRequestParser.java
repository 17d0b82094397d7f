/*
 * Builds the JSON request for a UPI payment adjustment. The constructor fixes the request metadata
 * through the BaseRequest parent and stores six payment fields as top-level JSON keys. Jackson
 * writes the request through the annotated getters, leaving out nulls. Setters let a caller change
 * any field after construction, before the request is sent.
 */
package com.valteto.webservice.upiPaymentAdjustment;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The last five names listed are not declared in this class; their position applies only to
 * properties the parent exposes under those names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "bizType",
        "Amount",
        "ProspectNo",
        "TxnCustomerId",
        "GatewayType",
        "KeyToValidate",
        "requestCode",
        "key",
        "appVer",
        "osName",
        "osVer"
})
public class UPIPaymentAdjustmentRequestParser extends BaseRequest {
    @JsonProperty("bizType")
    private String bizType;
    // Held as a String, so the amount is sent exactly as the caller formats it, with no numeric
    // checking or rounding here.
    @JsonProperty("Amount")
    private String amount;
    @JsonProperty("ProspectNo")
    private String prospectNo;
    @JsonProperty("TxnCustomerId")
    private String txnCustomerId;
    @JsonProperty("GatewayType")
    private String gatewayType;
    @JsonProperty("KeyToValidate")
    private String keyToValidate;
    // Entries added through the any-setter are written as extra top-level keys after the declared
    // fields.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The caller supplies only the app and OS versions; the request code, key and platform name
    // are fixed in the super call.
    public UPIPaymentAdjustmentRequestParser(String bizType, String amount, String prospectNo,
                                                String txnCustomerId, String gatewayType,
                                                String keyToValidate, String appVer, String osVer) {
        // Every instance uses request code "WARPRO04" and platform "android", so this parser
        // serves only that one operation.
        super("WARPRO04","YOUR_API_KEY",appVer, "android",osVer);

        this.bizType = bizType;
        this.amount = amount;
        this.prospectNo = prospectNo;
        this.txnCustomerId = txnCustomerId;
        this.gatewayType = gatewayType;
        this.keyToValidate = keyToValidate;
    }


    @JsonProperty("bizType")
    public String getBizType() {
        return bizType;
    }
    @JsonProperty("bizType")
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
    @JsonProperty("Amount")
    public String getAmount() {
        return amount;
    }
    @JsonProperty("Amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }
    @JsonProperty("ProspectNo")
    public String getProspectNo() {
        return prospectNo;
    }
    @JsonProperty("ProspectNo")
    public void setProspectNo(String prospectNo) {
        this.prospectNo = prospectNo;
    }
    @JsonProperty("TxnCustomerId")
    public String getTxnCustomerId() {
        return txnCustomerId;
    }
    @JsonProperty("TxnCustomerId")
    public void setTxnCustomerId(String txnCustomerId) {
        this.txnCustomerId = txnCustomerId;
    }
    @JsonProperty("GatewayType")
    public String getGatewayType() {
        return gatewayType;
    }
    @JsonProperty("GatewayType")
    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }
    @JsonProperty("KeyToValidate")
    public String getKeyToValidate() {
        return keyToValidate;
    }
    @JsonProperty("KeyToValidate")
    public void setKeyToValidate(String keyToValidate) {
        this.keyToValidate = keyToValidate;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
