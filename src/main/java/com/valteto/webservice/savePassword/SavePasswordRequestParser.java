package com.valteto.webservice.savePassword;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

/**
 * Registers the credentials that login sends later: {"head":{code SAVEPWDV4,…},"body":{"loanno",
 * "pwd"}}, the keys of the login body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SavePasswordRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;

    public SavePasswordRequestParser(String userId, String password, String appVersion, String osVersion) {
        super("SAVEPWDV4", "YOUR_APP_KEY", appVersion, "MobileLoanApp", osVersion);
        body = new Body();
        body.loanno = userId;
        body.pwd = password;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "loanno",
            "pwd"
    })
    public static class Body {

        @JsonProperty("loanno")
        private String loanno;
        @JsonProperty("pwd")
        private String pwd;
    }
}
