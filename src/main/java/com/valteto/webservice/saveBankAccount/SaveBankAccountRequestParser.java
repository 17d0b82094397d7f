package com.valteto.webservice.saveBankAccount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

/**
 * Saves a bank account to the profile and sends an OTP to verify it (VcBankAccountNo is encrypted
 * by the caller): {"Head": ProfileRequestHead,"Body":{UCID, ApplicationType, VcBankName, VcIFSCCode,
 * VcBankAccountNo, MkrId, Product}}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Body",
        "Head"
})
public class SaveBankAccountRequestParser {

    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileRequestHead head;

    public SaveBankAccountRequestParser(Body body, ProfileRequestHead head) {
        this.body = body;
        this.head = head;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "UCID",
            "ApplicationType",
            "VcBankName",
            "VcIFSCCode",
            "VcBankAccountNo",
            "MkrId",
            "Product"
    })
    public static class Body {
        @JsonProperty("UCID")
        private String uCID;
        @JsonProperty("ApplicationType")
        private String applicationType;
        @JsonProperty("VcBankName")
        private String vcBankName;
        @JsonProperty("VcIFSCCode")
        private String vcIFSCCode;
        @JsonProperty("VcBankAccountNo")
        private String vcBankAccountNo;
        @JsonProperty("MkrId")
        private String mkrId;
        @JsonProperty("Product")
        private String product;

        public Body(String uCID, String applicationType, String vcBankName, String vcIFSCCode,
                    String vcBankAccountNo, String mkrId, String product) {
            this.uCID = uCID;
            this.applicationType = applicationType;
            this.vcBankName = vcBankName;
            this.vcIFSCCode = vcIFSCCode;
            this.vcBankAccountNo = vcBankAccountNo;
            this.mkrId = mkrId;
            this.product = product;
        }
    }
}
