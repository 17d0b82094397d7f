/*
 * Models a JSON object of result fields (ret, RRN, txn, code, ResponseCode, ResponseMsg, ERR and
 * KycRes), filled by Jackson through the annotated setters. Keys it does not declare go into
 * additionalProperties via the any-setter and are written back by the any-getter. When serialized,
 * nulls are omitted and the properties follow the explicit order in the annotation rather than the
 * field order.
 */
package com.valteto.webservice.verifyAadhaarOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * This list, not the alphabetical field order below, decides output order: ret comes first and
 * KycRes last.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ret",
        "RRN",
        "txn",
        "code",
        "ResponseCode",
        "ResponseMsg",
        "ERR",
        "KycRes"
})
public class KycResponse {

    @JsonProperty("code")
    private String code;
    // Typed as Object so ERR can hold whatever JSON shape arrives: Jackson binds a string, number,
    // boolean, list or map here instead of failing on a type mismatch.
    @JsonProperty("ERR")
    private Object eRR;
    // KycRes is taken as a single string; any structure inside that text is left for the caller to
    // parse.
    @JsonProperty("KycRes")
    private String kycRes;
    @JsonProperty("RRN")
    private String rRN;
    @JsonProperty("ResponseCode")
    private String responseCode;
    @JsonProperty("ResponseMsg")
    private String responseMsg;
    @JsonProperty("ret")
    private String ret;
    @JsonProperty("txn")
    private String txn;
    // Excluded from normal property handling so the map itself is never written as a key; its
    // entries are flattened into the enclosing object by the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The code
     */
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return
     *     The eRR
     */
    @JsonProperty("ERR")
    public Object getERR() {
        // Callers must check the runtime type, since the value may be a String, Number, Boolean,
        // List, Map or null depending on the JSON received.
        return eRR;
    }

    /**
     * 
     * @return
     *     The kycRes
     */
    @JsonProperty("KycRes")
    public String getKycRes() {
        return kycRes;
    }

    /**
     * 
     * @return
     *     The rRN
     */
    @JsonProperty("RRN")
    public String getRRN() {
        return rRN;
    }

    /**
     * 
     * @return
     *     The responseCode
     */
    @JsonProperty("ResponseCode")
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * 
     * @return
     *     The responseMsg
     */
    @JsonProperty("ResponseMsg")
    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * 
     * @return
     *     The ret
     */
    @JsonProperty("ret")
    public String getRet() {
        return ret;
    }

    /**
     * 
     * @return
     *     The txn
     */
    @JsonProperty("txn")
    public String getTxn() {
        return txn;
    }

    // Receives every key not matched by a @JsonProperty above; the map has no size limit, and a
    // later duplicate key replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param code
     *     The code
     */
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param eRR
     *     The ERR
     */
    @JsonProperty("ERR")
    public void setERR(Object eRR) {
        this.eRR = eRR;
    }

    /**
     * 
     * @param kycRes
     *     The KycRes
     */
    @JsonProperty("KycRes")
    public void setKycRes(String kycRes) {
        this.kycRes = kycRes;
    }

    /**
     * 
     * @param rRN
     *     The RRN
     */
    @JsonProperty("RRN")
    public void setRRN(String rRN) {
        this.rRN = rRN;
    }

    /**
     * 
     * @param responseCode
     *     The ResponseCode
     */
    @JsonProperty("ResponseCode")
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * 
     * @param responseMsg
     *     The ResponseMsg
     */
    @JsonProperty("ResponseMsg")
    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * 
     * @param ret
     *     The ret
     */
    @JsonProperty("ret")
    public void setRet(String ret) {
        this.ret = ret;
    }

    /**
     * 
     * @param txn
     *     The txn
     */
    @JsonProperty("txn")
    public void setTxn(String txn) {
        this.txn = txn;
    }

}
