/*
 * One bank account record from the loan bank-list response: account number, IFSC, branch name and
 * bank name, each mapped to a capitalized JSON key. BankListBody holds a list of these, and
 * BankListCallback hands that list to the listener.
 */
package com.valteto.webservice.loanBankList;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({
        "AccountNo",
        "IFSC",
        "BranchName",
        "BankName"
})
public class ApplicantBankDetails {

    // The explicit names matter: without them Jackson would derive accountNo from getAccountNo and
    // ifsc from getIFSC, and neither matches the keys AccountNo and IFSC in the JSON.
    @JsonProperty("AccountNo")
    private String accountNo;
    @JsonProperty("IFSC")
    private String iFSC;
    @JsonProperty("BranchName")
    private String branchName;
    @JsonProperty("BankName")
    private String bankName;
    // Keys outside the four named ones are caught here by the any-setter and written back at the
    // same level by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("AccountNo")
    public String getAccountNo() {
        return accountNo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("IFSC")
    public String getIFSC() {
        return iFSC;
    }

    @JsonProperty("BranchName")
    public String getBranchName() {
        return branchName;
    }

    @JsonProperty("BankName")
    public String getBankName() {
        return bankName;
    }

    @JsonProperty("AccountNo")
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("IFSC")
    public void setIFSC(String iFSC) {
        this.iFSC = iFSC;
    }

    @JsonProperty("BranchName")
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @JsonProperty("BankName")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
