package com.valteto.webservice.getBankAccountType;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

/**
 * Asks for the values of one list (here "Account Type"): {"head":{Code,Key,AppName,OSName,
 * OSVersion},"body":{Type, Business, ucid, sessionid}}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetBankAccountypeRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;

    public GetBankAccountypeRequestParser(String type, String business, String ucid, String sessionId, String requestCode,
                                          String osName, String osVersion) {
        super(requestCode, "YOUR_LOAN_API_KEY", null, "MobileLoanApp", osName, osVersion);
        body = new Body();
        body.type = type;
        body.business = business;
        body.ucid = ucid;
        body.sessionid = sessionId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Type",
            "Business",
            "ucid",
            "sessionid"
    })
    public static class Body {

        @JsonProperty("Type")
        private String type;
        @JsonProperty("Business")
        private String business;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
    }
}
