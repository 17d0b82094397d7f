package com.valteto.webservice.createAndDisburseTopUpLoan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

/**
 * Creates the top-up loan and disburses it to the chosen bank account once the OTP is given:
 * {"head":{Code,Key,AppVersion,AppName,OSName,OSVersion},"body":{ProspectNo, RequestedAmount,
 * AccountNo, IFSC, OTP, Business, ucid, sessionid}}. The caller encrypts the first five values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateAndDisburseTopUpLoanRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;

    public CreateAndDisburseTopUpLoanRequestParser(String prospectNo, String requestedAmount, String accountNo, String ifsc,
                                                   String otp, String business, String ucid, String sessionId,
                                                   String requestCode, String appVersion, String osName, String osVersion) {
        super(requestCode, "YOUR_LOAN_API_KEY", appVersion, "MobileLoanApp", osName, osVersion);
        body = new Body();
        body.prospectNo = prospectNo;
        body.requestedAmount = requestedAmount;
        body.accountNo = accountNo;
        body.ifsc = ifsc;
        body.otp = otp;
        body.business = business;
        body.ucid = ucid;
        body.sessionid = sessionId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "ProspectNo",
            "RequestedAmount",
            "AccountNo",
            "IFSC",
            "OTP",
            "Business",
            "ucid",
            "sessionid"
    })
    public static class Body {

        @JsonProperty("ProspectNo")
        private String prospectNo;
        @JsonProperty("RequestedAmount")
        private String requestedAmount;
        @JsonProperty("AccountNo")
        private String accountNo;
        @JsonProperty("IFSC")
        private String ifsc;
        @JsonProperty("OTP")
        private String otp;
        @JsonProperty("Business")
        private String business;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
    }
}
