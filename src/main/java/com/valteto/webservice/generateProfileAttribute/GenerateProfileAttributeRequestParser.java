package com.valteto.webservice.generateProfileAttribute;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

/**
 * Sends an OTP to a new e-mail address or mobile number (VcIdentity, encrypted by the caller):
 * {"Head": ProfileRequestHead,"Body":{UCID, VcIdentityType, VcIdentity, OTP, MkrId, RaiseEvent,
 * ApplicationType, Product}}, the body of verifyProfileAttribute.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Body",
        "Head"
})
public class GenerateProfileAttributeRequestParser {

    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileRequestHead head;

    public GenerateProfileAttributeRequestParser(Body body, ProfileRequestHead head) {
        this.body = body;
        this.head = head;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "UCID",
            "VcIdentityType",
            "VcIdentity",
            "OTP",
            "MkrId",
            "RaiseEvent",
            "ApplicationType",
            "Product"
    })
    public static class Body {
        @JsonProperty("UCID")
        private String uCID;
        @JsonProperty("VcIdentityType")
        private String vcIdentityType;
        @JsonProperty("VcIdentity")
        private String vcIdentity;
        @JsonProperty("OTP")
        private String oTP;
        @JsonProperty("MkrId")
        private String mkrId;
        @JsonProperty("RaiseEvent")
        private String raiseEvent;
        @JsonProperty("ApplicationType")
        private String applicationType;
        @JsonProperty("Product")
        private String product;

        public Body(String uCID, String vcIdentityType, String vcIdentity, String oTP, String mkrId,
                    String raiseEvent, String applicationType, String product) {
            this.uCID = uCID;
            this.vcIdentityType = vcIdentityType;
            this.vcIdentity = vcIdentity;
            this.oTP = oTP;
            this.mkrId = mkrId;
            this.raiseEvent = raiseEvent;
            this.applicationType = applicationType;
            this.product = product;
        }
    }
}
