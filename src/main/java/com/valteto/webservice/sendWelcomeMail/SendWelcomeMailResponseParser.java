package com.valteto.webservice.sendWelcomeMail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

/**
 * {"head":{"Status","StatusDescription"},"body":{"Message"}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class SendWelcomeMailResponseParser {

    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    @JsonProperty("body")
    private Body body;

    public BaseResponseLoanHead.Head getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }
}
