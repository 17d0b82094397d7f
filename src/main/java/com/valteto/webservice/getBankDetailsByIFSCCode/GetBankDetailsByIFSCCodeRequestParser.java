package com.valteto.webservice.getBankDetailsByIFSCCode;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

/**
 * Looks up the bank branch of an IFSC: {"head":{…},"body":{IFSC, BankName, Business, ucid,
 * sessionid}}; an empty BankName does not narrow the search.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetBankDetailsByIFSCCodeRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;

    public GetBankDetailsByIFSCCodeRequestParser(String ifsc, String bankName, String business, String ucid, String sessionId,
                                                 String requestCode, String appVersion, String osName, String osVersion) {
        super(requestCode, "YOUR_LOAN_API_KEY", appVersion, "MobileLoanApp", osName, osVersion);
        body = new Body();
        body.ifsc = ifsc;
        body.bankName = bankName;
        body.business = business;
        body.ucid = ucid;
        body.sessionid = sessionId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "IFSC",
            "BankName",
            "Business",
            "ucid",
            "sessionid"
    })
    public static class Body {

        @JsonProperty("IFSC")
        private String ifsc;
        @JsonProperty("BankName")
        private String bankName;
        @JsonProperty("Business")
        private String business;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
    }
}
