package com.valteto.webservice.getBankDetailsByIFSCCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One bank branch: {"BankName","Name" (the branch),"IFSC"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "BankName",
        "Name",
        "IFSC"
})
public class BankBranchList {

    @JsonProperty("BankName")
    private String bankName;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("IFSC")
    private String ifsc;

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }

    public String getIFSC() {
        return ifsc;
    }
}
