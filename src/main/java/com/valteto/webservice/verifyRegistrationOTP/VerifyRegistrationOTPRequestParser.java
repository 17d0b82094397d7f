/*
 * Builds the JSON request for verifying a registration OTP. The constructor hands fixed service
 * and channel strings, plus the session and device ids, to BaseRequestNew. It then wraps the loan
 * number, OTP and mobile number in a Body that is written under the "body" key. Extra top-level
 * fields can be added through setAdditionalProperty, and the any-getter writes them beside "body".
 */
package com.valteto.webservice.verifyRegistrationOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class VerifyRegistrationOTPRequestParser extends BaseRequestNew {

    /**
     * Not mapped as a property of its own: the any-getter flattens its entries into the top-level
     * JSON object instead of nesting them under a key.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("body")
    private Body body;

    public VerifyRegistrationOTPRequestParser(String loanno,
                                              String otp,
                                              String mobileNo, String sessionID, String devId) {

        super("VEROTP2567", "YOUR_APP_KEY", sessionID, "MobileLoanApp", devId);


        // body has no initializer, so a new Body is filled from the arguments unless one is
        // already set. Any argument passed as null is left out of the JSON because Body uses
        // NON_NULL.
        if (body == null) {
            body = new Body();
            body.loanno = loanno;
            body.otp = otp;
            body.mobileNo = mobileNo;
        }
        setBody(body);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Null fields are omitted. "loanno" and "otp" are written first in that order and the unlisted
     * "mobileNo" comes after them, for example {"loanno":..,"otp":..,"mobileNo":..}.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "loanno",
            "otp"
    })
    public class Body {

        @JsonProperty("loanno")
        private String loanno;
        @JsonProperty("mobileNo")
        private String mobileNo;
        @JsonProperty("otp")
        private String otp;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("loanno")
        public String getLoanno() {
            return loanno;
        }

        @JsonProperty("mobileNo")
        public String getMobileNo() {
            return mobileNo;
        }

        @JsonProperty("otp")
        public String getOtp() {
            return otp;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("loanno")
        public void setLoanno(String loanno) {
            this.loanno = loanno;
        }

        @JsonProperty("mobileNo")
        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @JsonProperty("otp")
        public void setOtp(String otp) {
            this.otp = otp;
        }

    }
}
