/*
 * Body section of the bank-list response, holding the list of ApplicantBankDetails found under the
 * JSON key Applicantbankdetail.
 */
package com.valteto.webservice.loanBankList;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({
        "Applicantbankdetail"
})
public class BankListBody {

    // Null when that key is absent; BankListCallback passes the value on unchanged, so the
    // listener may receive null.
    @JsonProperty("Applicantbankdetail")
    private List<ApplicantBankDetails> applicantbankdetail = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Applicantbankdetail")
    public List<ApplicantBankDetails> getApplicantbankdetail() {
        return applicantbankdetail;
    }

    @JsonProperty("Applicantbankdetail")
    public void setApplicantbankdetail(List<ApplicantBankDetails> applicantbankdetail) {
        this.applicantbankdetail = applicantbankdetail;
    }

}
