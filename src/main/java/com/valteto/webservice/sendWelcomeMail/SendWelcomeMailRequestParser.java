package com.valteto.webservice.sendWelcomeMail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

/**
 * Asks for the welcome mail of a new loan account: {"head":{…},"body":{LoanAccountNo, EmailID,
 * MailType ("GLRENEWAL" or "GLTOPUP"), ucid, sessionid}}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SendWelcomeMailRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;

    public SendWelcomeMailRequestParser(String loanAccountNo, String emailId, String mailType, String ucid, String sessionId,
                                        String requestCode, String appVersion, String osName, String osVersion) {
        super(requestCode, "YOUR_LOAN_API_KEY", appVersion, "MobileLoanApp", osName, osVersion);
        body = new Body();
        body.loanAccountNo = loanAccountNo;
        body.emailId = emailId;
        body.mailType = mailType;
        body.ucid = ucid;
        body.sessionid = sessionId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "LoanAccountNo",
            "EmailID",
            "MailType",
            "ucid",
            "sessionid"
    })
    public static class Body {

        @JsonProperty("LoanAccountNo")
        private String loanAccountNo;
        @JsonProperty("EmailID")
        private String emailId;
        @JsonProperty("MailType")
        private String mailType;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
    }
}
