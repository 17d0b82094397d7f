package com.valteto.webservice.getBankDetailsByIFSCCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

import java.util.List;

/**
 * {"head":{"Status","StatusDescription"},"body":{"BankBranchList":[{BankName, Name, IFSC}, …]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class GetBankDetailsByIFSCCodeResponseParser {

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

        @JsonProperty("BankBranchList")
        private List<BankBranchList> bankBranchList;

        public List<BankBranchList> getBankBranchList() {
            return bankBranchList;
        }
    }
}
