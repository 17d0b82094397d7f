package com.valteto.webservice.createAndDisburseTopUpLoan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

/**
 * {"head":{"Status","StatusDescription"},"body":{"Message","LoanNo"}}: LoanNo is the number of the
 * new loan account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class CreateAndDisburseTopUpLoanResponseParser {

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

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {

        @JsonProperty("Message")
        private String message;
        @JsonProperty("LoanNo")
        private String loanNo;

        public String getMessage() {
            return message;
        }

        public String getLoanNo() {
            return loanNo;
        }
    }
}
