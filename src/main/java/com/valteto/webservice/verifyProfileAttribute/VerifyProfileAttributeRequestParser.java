/*
 * Jackson model for the profile attribute verification request, written as a "Body" and a "Head"
 * with capitalized keys. Callers build a Body from eight strings and a ProfileRequestHead, then
 * pass both to the constructor; nothing here fills defaults or checks values. Null fields are left
 * out of the JSON. Entries added with setAdditionalProperty are written as extra keys beside Body
 * and Head.
 */
package com.valteto.webservice.verifyProfileAttribute;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the lead OTP request, this class extends no base request, so the head comes entirely from
 * the ProfileRequestHead passed in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Body",
        "Head"
})
public class VerifyProfileAttributeRequestParser {
    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileRequestHead head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Either argument may be null; with NON_NULL a null one is simply omitted from the JSON rather
    // than sent as null.
    public VerifyProfileAttributeRequestParser(Body body, ProfileRequestHead head) {
        this.body = body;
        this.head = head;

    }

    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("Head")
    public ProfileRequestHead getHead() {
        return head;
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public void setHead(ProfileRequestHead head) {
        this.head = head;
    }

    // Returns the live map, so entries callers put into it show up in the next serialization as
    // top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // The property order below matches the constructor's parameter order, so the JSON lists fields
    // in the same sequence they are passed.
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
        // Extra entries placed here are serialized as additional keys inside Body.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        // The Java fields start with a lowercase letter (uCID, oTP), while @JsonProperty keeps the
        // JSON keys capitalized.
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
        // All eight parameters are String, so swapping two arguments compiles without error and
        // sends values under the wrong keys; keep each call site in this order.
        public Body(String UCID, String VcIdentityType, String VcIdentity, String OTP, String MkrId, String RaiseEvent, String ApplicationType, String Product)
        {
            uCID = UCID;
            vcIdentityType = VcIdentityType;
            vcIdentity = VcIdentity;
            oTP = OTP;
            mkrId = MkrId;
            raiseEvent = RaiseEvent;
            applicationType = ApplicationType;
            product = Product;
        }


        @JsonProperty("UCID")
        public String getUCID() {
            return uCID;
        }

        @JsonProperty("VcIdentityType")
        public String getVcIdentityType() {
            return vcIdentityType;
        }

        @JsonProperty("VcIdentity")
        public String getVcIdentity() {
            return vcIdentity;
        }

        @JsonProperty("OTP")
        public String getOTP() {
            return oTP;
        }

        @JsonProperty("MkrId")
        public String getMkrId() {
            return mkrId;
        }

        @JsonProperty("RaiseEvent")
        public String getRaiseEvent() {
            return raiseEvent;
        }

        @JsonProperty("ApplicationType")
        public String getApplicationType() {
            return applicationType;
        }

        @JsonProperty("Product")
        public String getProduct() {
            return product;
        }

        // Setters let callers change a value after construction, before the request is serialized.
        @JsonProperty("UCID")
        public void setUCID(String uCID) 
        {
            this.uCID = uCID;
        }

        @JsonProperty("VcIdentityType")
        public void setVcIdentityType(String vcIdentityType) {
            this.vcIdentityType = vcIdentityType;
        }

        @JsonProperty("VcIdentity")
        public void setVcIdentity(String vcIdentity) {
            this.vcIdentity = vcIdentity;
        }

        @JsonProperty("OTP")
        public void setOTP(String oTP) {
            this.oTP = oTP;
        }

        @JsonProperty("MkrId")
        public void setMkrId(String mkrId) {
            this.mkrId = mkrId;
        }

        @JsonProperty("RaiseEvent")
        public void setRaiseEvent(String raiseEvent) {
            this.raiseEvent = raiseEvent;
        }

        @JsonProperty("ApplicationType")
        public void setApplicationType(String applicationType) {
            this.applicationType = applicationType;
        }

        @JsonProperty("Product")
        public void setProduct(String product) {
            this.product = product;
        }

        // Returns the live map rather than a copy, so changes callers make to it appear in the
        // next serialization.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
