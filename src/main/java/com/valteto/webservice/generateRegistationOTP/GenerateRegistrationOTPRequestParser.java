package com.valteto.webservice.generateRegistationOTP;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

/**
 * Starts registration: finds the customer by mobile number and date of birth and sends an OTP:
 * {"head":{code GENOTP2567,…},"body":{"mobileNo","dob"}}; verifyRegistrationOTP checks it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GenerateRegistrationOTPRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;

    public GenerateRegistrationOTPRequestParser(String mobileNo, String dob, String appVersion, String osVersion) {
        super("GENOTP2567", "YOUR_APP_KEY", appVersion, "MobileLoanApp", osVersion);
        body = new Body();
        body.mobileNo = mobileNo;
        body.dob = dob;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "mobileNo",
            "dob"
    })
    public static class Body {

        @JsonProperty("mobileNo")
        private String mobileNo;
        @JsonProperty("dob")
        private String dob;
    }
}
