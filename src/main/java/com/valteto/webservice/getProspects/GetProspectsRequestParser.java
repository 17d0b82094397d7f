package com.valteto.webservice.getProspects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

/**
 * Lists the customer's loan accounts: {"head":{code,…},"body":{"ucid","sessionid"}}. The code picks
 * the list: GTACTVPRV4 active accounts, GTPROSPEV4 all, GTPSEFCRV4 those with an interest
 * certificate.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetProspectsRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;

    public GetProspectsRequestParser(String code, String ucid, String sessionId, String appVersion, String osVersion) {
        super(code, "YOUR_APP_KEY", appVersion, "MobileLoanApp", osVersion);
        body = new Body();
        body.ucid = ucid;
        body.sessionid = sessionId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "ucid",
            "sessionid"
    })
    public static class Body {

        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
    }
}
