package com.valteto.webservice.getBankAccountType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

import java.util.List;

/**
 * {"head":{"Status","StatusDescription"},"body":[{"Name"}, …]}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class GetBankAccountTypeResponseParser {

    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    @JsonProperty("body")
    private List<Body> body;

    public BaseResponseLoanHead.Head getHead() {
        return head;
    }

    public List<Body> getBody() {
        return body;
    }
}
