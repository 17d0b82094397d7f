/*
 * Builds the JSON request for verifying a lead's OTP. The constructor hands fixed strings plus the
 * caller's udid and session id to BaseRequestNew. It then attaches a Body carrying the mobile
 * number and OTP under the "body" key. Jackson writes Body through its annotated getters and
 * leaves null fields out of the output.
 */
package com.valteto.webservice.verifyLeadOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class VerifyLeadOTPRequestParser extends BaseRequestNew {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("body")
    @JsonPropertyOrder("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public VerifyLeadOTPRequestParser(String mobileNo, String OTP, String udid,String jsessionID) {
        // Only udid and jsessionID come from the caller; the other three base values are the same
        // for every request of this type.
        super("VEROTPMOB","YOUR_API_KEY", udid, "MobileLoanApp", jsessionID);

        // A new body is filled only when none is set yet, so an existing one is kept rather than
        // overwritten.
        if (body==null)
        {
            body = new Body();
            body.setMobileno(mobileNo);
            body.setOtp(OTP);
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

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "mobileno",
            "otp"
    })
    public class Body {

        @JsonProperty("mobileno")
        private String mobileno;
        @JsonProperty("otp")
        private String otp;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("mobileno")
        public String getMobileno() {
            return mobileno;
        }

        @JsonProperty("otp")
        public String getOtp() {
            return otp;
        }

        @JsonProperty("mobileno")
        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        @JsonProperty("otp")
        public void setOtp(String otp) {
            this.otp = otp;
        }

        // Entries in this map are written out as extra keys next to mobileno and otp.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Overrides the base class's any-getter so extra keys come from this class's own map and are
     * written beside "body".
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
}
