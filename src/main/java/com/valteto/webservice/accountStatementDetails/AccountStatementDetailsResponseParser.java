package com.valteto.webservice.accountStatementDetails;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.List;

/**
 * Statement lines of one month: {"head":{…},"body":[{prospectno, date, narration, debit, credit,
 * outstanding, drcrflag}, …]}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class AccountStatementDetailsResponseParser {

    @JsonProperty("head")
    private BaseResponseNew.Head head;
    @JsonProperty("body")
    private List<Body> body;

    public BaseResponseNew.Head getHead() {
        return head;
    }

    public List<Body> getBody() {
        return body;
    }
}
