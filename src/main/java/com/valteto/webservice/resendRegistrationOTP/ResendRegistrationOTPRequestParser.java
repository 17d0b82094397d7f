package com.valteto.webservice.resendRegistrationOTP;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

/**
 * Sends the registration OTP again: {"head":{code RESOTP2567,…},"body":{"loanno","mobileNo"}}, the
 * body of verifyRegistrationOTP without its otp.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResendRegistrationOTPRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;

    public ResendRegistrationOTPRequestParser(String loanno, String mobileNo, String appVersion, String osVersion) {
        super("RESOTP2567", "YOUR_APP_KEY", appVersion, "MobileLoanApp", osVersion);
        body = new Body();
        body.loanno = loanno;
        body.mobileNo = mobileNo;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "loanno",
            "mobileNo"
    })
    public static class Body {

        @JsonProperty("loanno")
        private String loanno;
        @JsonProperty("mobileNo")
        private String mobileNo;
    }
}
