/*
 * Builds the JSON request that updates a customer's bank details. The constructor passes request
 * metadata to the BaseRequestLoanTopup parent. It then packs the prospect, account, IFSC, OTP,
 * document, business, ucid and session values into a nested Body object, which is sent under the
 * "body" key. Jackson writes the request through the annotated getters and leaves out null fields.
 * Entries added to either additional-properties map are written as extra keys at their own level.
 */
package com.valteto.webservice.updateCustomerBankDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are omitted, so a caller may pass null for an optional value and the key disappears
 * from the JSON rather than being sent as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateCustomerBankDetailsRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;
    /**
     * Not serialized as a field; its entries are flattened into the top-level JSON object through
     * the any-getter below.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Argument order differs from the JSON property order of Body. Callers must match this
     * positional list exactly, because every parameter is a String and a swapped pair will still
     * compile.
     */
    public UpdateCustomerBankDetailsRequestParser(String ProspectNo, String AccountType, String AccountNumber, String IFSC, String OTP,
                                                   String DocumentName, String Business, String ucid, String DocumentImage,
                                                   String sessionid, String requestCode,String appversion, String osName, String osVersion) {
        // The parent receives the caller's request code, a fixed key string, the app version, the
        // fixed channel name "MobileLoanApp" and the OS name and version.
        super(requestCode,"YOUR_LOAN_API_KEY",
               appversion, "MobileLoanApp", osName,osVersion);
        // The body field has no initializer, so on a fresh instance this branch runs and fills a
        // new Body from the arguments.
        if (body == null){
            body = new Body();
            body.AccountType= AccountType;
            body.AccountNumber = AccountNumber;
            body.ProspectNo = ProspectNo;
            body.IFSC = IFSC;
            body.OTP = OTP;
            body.Business = Business;
            body.DocumentImage = DocumentImage;
            body.DocumentName = DocumentName;
            body.ucid = ucid;
            body.sessionid = sessionid;
        }

        setBody(body);

    }


    @JsonProperty("body")
    public Body getBody() {
        return body;
    }
    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }
    /**
     * Overrides the parent's accessors, so extra top-level keys are read from and stored in this
     * class's own map.
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
    /**
     * A non-static inner class, so every Body instance belongs to an enclosing request. The
     * property order fixes the key sequence inside "body", from ProspectNo to sessionid.
     */
    @JsonPropertyOrder({
            "ProspectNo",
            "AccountType",
            "AccountNumber",
            "IFSC",
            "OTP",
            "DocumentImage",
            "DocumentName",
            "Business",
            "ucid",
            "sessionid"
    })
    public class Body {
        @JsonProperty("ProspectNo")
        private String ProspectNo;
        @JsonProperty("AccountType")
        private String AccountType;
        @JsonProperty("AccountNumber")
        private String AccountNumber;
        @JsonProperty("IFSC")
        private String IFSC;
        @JsonProperty("OTP")
        private String OTP;
        @JsonProperty("DocumentImage")
        private String DocumentImage;
        @JsonProperty("DocumentName")
        private String DocumentName;
        @JsonProperty("Business")
        private String Business;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
        // Extra keys stored here are written inside the "body" object, after the declared fields.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("ProspectNo")
        public String getProspectNo() {
            return ProspectNo;
        }
        @JsonProperty("ProspectNo")
        public void setProspectNo(String ProspectNo) {
            this.ProspectNo = ProspectNo;
        }
        @JsonProperty("AccountType")
        public String getAccountType() {
            return AccountType;
        }
        @JsonProperty("AccountType")
        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }
        @JsonProperty("AccountNumber")
        public String getAccountNumber() {
            return AccountNumber;
        }
        @JsonProperty("AccountNumber")
        public void setAccountNumber(String AccountNumber) {
            this.AccountNumber = AccountNumber;
        }
        @JsonProperty("IFSC")
        public String getIFSC() {
            return IFSC;
        }
        @JsonProperty("IFSC")
        public void setIFSC(String IFSC) {
            this.IFSC = IFSC;
        }
        @JsonProperty("OTP")
        public String getOTP() {
            return OTP;
        }
        @JsonProperty("OTP")
        public void setOTP(String OTP) {
            this.OTP = OTP;
        }
        @JsonProperty("DocumentImage")
        public String getDocumentImage() {
            return DocumentImage;
        }
        @JsonProperty("DocumentImage")
        public void setDocumentImage(String DocumentImage) {
            this.DocumentImage = DocumentImage;
        }
        @JsonProperty("DocumentName")
        public String getDocumentName() {
            return DocumentName;
        }
        @JsonProperty("DocumentName")
        public void setDocumentName(String DocumentName) {
            this.DocumentName = DocumentName;
        }
        @JsonProperty("Business")
        public String getBusiness() {
            return Business;
        }
        @JsonProperty("Business")
        public void setBusiness(String Business) {
            this.Business = Business;
        }
        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }
        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }
        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }
        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }
        // Flattens this map's entries into the "body" JSON object next to the named fields.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
