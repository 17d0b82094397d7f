package com.valteto.webservice.getProfileDetails;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One profile row. Every value but Name comes encrypted (PaymentEncryption); the Is*Verified flags
 * are "Y" or "N".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Table {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("MobileNo")
    private String mobileNo;
    @JsonProperty("Email")
    private String email;
    @JsonProperty("PAN")
    private String pAN;
    @JsonProperty("AadharNo")
    private String aadharNo;
    @JsonProperty("VcBankName")
    private String vcBankName;
    @JsonProperty("VcIFSCCode")
    private String vcIFSCCode;
    @JsonProperty("VcBankAccountNo")
    private String vcBankAccountNo;
    @JsonProperty("IsPanVerified")
    private String isPanVerified;
    @JsonProperty("IsAadharVerified")
    private String isAadharVerified;
    @JsonProperty("IsMobileVerified")
    private String isMobileVerified;
    @JsonProperty("IsBankVerified")
    private String isBankVerified;
    @JsonProperty("IsEmailVerified")
    private String isEmailVerified;

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getPAN() {
        return pAN;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public String getVcBankName() {
        return vcBankName;
    }

    public String getVcIFSCCode() {
        return vcIFSCCode;
    }

    public String getVcBankAccountNo() {
        return vcBankAccountNo;
    }

    public String getIsPanVerified() {
        return isPanVerified;
    }

    public String getIsAadharVerified() {
        return isAadharVerified;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public String getIsBankVerified() {
        return isBankVerified;
    }

    public String getIsEmailVerified() {
        return isEmailVerified;
    }
}
