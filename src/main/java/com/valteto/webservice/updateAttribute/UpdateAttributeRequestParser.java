/*
 * Builds the JSON request for the update-attribute call: a Body of six identifying strings and a
 * ProfileRequestHead, written under the keys "Body" and "Head" in that order. The outer object and
 * the nested Body each keep an extra-properties map. Jackson fills that map with unrecognised keys
 * on read and flattens it into the same JSON level on write. Null fields are left out of the
 * output, so an unset value disappears rather than being sent as null.
 */
package com.valteto.webservice.updateAttribute;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Body",
        "Head"
})
public class UpdateAttributeRequestParser {

    // Written under the capitalised key "Body"; the reply also uses capitalised keys, unlike the
    // lower-case keys of the terms-and-conditions service.
    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileRequestHead head;
    // Starts empty and is never null, so the any-setter can put into it without a check. Its
    // entries are written beside Body and Head as top-level keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // There is no no-argument constructor, so instances are built in code and then serialized.
    // Neither argument is checked, and a null one is simply omitted from the JSON.
    public UpdateAttributeRequestParser(Body body, ProfileRequestHead head) {
        super();
        this.body = body;
        this.head = head;
    }

    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public ProfileRequestHead getHead() {
        return head;
    }

    @JsonProperty("Head")
    public void setHead(ProfileRequestHead head) {
        this.head = head;
    }

    // Returns the live map, so a caller adding entries changes the next serialized output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Nested request body; its properties are written in the order listed, with null ones skipped.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "UCID",
            "VcIdentityType",
            "VcIdentity",
            "MkrId",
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
        @JsonProperty("MkrId")
        private String mkrId;
        @JsonProperty("ApplicationType")
        private String applicationType;
        @JsonProperty("Product")
        private String product;
        // Holds extra keys for this level only; they are emitted inside the "Body" object, not
        // beside it.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // Arguments follow the JSON order, UCID first and Product last, and are all kept as given
        // without checks.
        public Body(String uCID, String vcIdentityType, String vcIdentity, String mkrId, String applicationType, String product) {
            super();
            this.uCID = uCID;
            this.vcIdentityType = vcIdentityType;
            this.vcIdentity = vcIdentity;
            this.mkrId = mkrId;
            this.applicationType = applicationType;
            this.product = product;
        }

        @JsonProperty("UCID")
        public String getUCID() {
            return uCID;
        }

        @JsonProperty("UCID")
        public void setUCID(String uCID) {
            this.uCID = uCID;
        }

        @JsonProperty("VcIdentityType")
        public String getVcIdentityType() {
            return vcIdentityType;
        }

        @JsonProperty("VcIdentityType")
        public void setVcIdentityType(String vcIdentityType) {
            this.vcIdentityType = vcIdentityType;
        }

        @JsonProperty("VcIdentity")
        public String getVcIdentity() {
            return vcIdentity;
        }

        @JsonProperty("VcIdentity")
        public void setVcIdentity(String vcIdentity) {
            this.vcIdentity = vcIdentity;
        }

        @JsonProperty("MkrId")
        public String getMkrId() {
            return mkrId;
        }

        @JsonProperty("MkrId")
        public void setMkrId(String mkrId) {
            this.mkrId = mkrId;
        }

        @JsonProperty("ApplicationType")
        public String getApplicationType() {
            return applicationType;
        }

        @JsonProperty("ApplicationType")
        public void setApplicationType(String applicationType) {
            this.applicationType = applicationType;
        }

        @JsonProperty("Product")
        public String getProduct() {
            return product;
        }

        @JsonProperty("Product")
        public void setProduct(String product) {
            this.product = product;
        }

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
