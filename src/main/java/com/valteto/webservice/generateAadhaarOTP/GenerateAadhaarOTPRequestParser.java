package com.valteto.webservice.generateAadhaarOTP;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Asks the e-KYC service to send an OTP to the Aadhaar holder's phone: {"Head":{Code, Key, appVer,
 * appName, osName},"Body":{Uid, LoanNo, UserId, BranchCode, MachineID, IPAddress}}, the body of
 * verifyAadhaarOTP without its OtpCode.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class GenerateAadhaarOTPRequestParser {

    @JsonProperty("Head")
    private Head head;
    @JsonProperty("Body")
    private Body body;

    public GenerateAadhaarOTPRequestParser(Head head, Body body) {
        this.head = head;
        this.body = body;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Code",
            "Key",
            "appVer",
            "appName",
            "osName"
    })
    public static class Head {

        @JsonProperty("Code")
        private String code;
        @JsonProperty("Key")
        private String key;
        @JsonProperty("appVer")
        private String appVer;
        @JsonProperty("appName")
        private String appName;
        @JsonProperty("osName")
        private String osName;

        public Head(String code, String key, String appVer, String appName, String osName) {
            this.code = code;
            this.key = key;
            this.appVer = appVer;
            this.appName = appName;
            this.osName = osName;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Uid",
            "LoanNo",
            "UserId",
            "BranchCode",
            "MachineID",
            "IPAddress"
    })
    public static class Body {

        @JsonProperty("Uid")
        private String uid;
        @JsonProperty("LoanNo")
        private String loanNo;
        @JsonProperty("UserId")
        private String userId;
        @JsonProperty("BranchCode")
        private String branchCode;
        @JsonProperty("MachineID")
        private String machineID;
        @JsonProperty("IPAddress")
        private String iPAddress;

        public Body(String uid, String loanNo, String userId, String branchCode, String machineID, String iPAddress) {
            this.uid = uid;
            this.loanNo = loanNo;
            this.userId = userId;
            this.branchCode = branchCode;
            this.machineID = machineID;
            this.iPAddress = iPAddress;
        }
    }
}
