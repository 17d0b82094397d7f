/*
 * Maps the JSON reply to OTP verification: a Head of type ProfileResponseHead, and a Body holding
 * Photo, Poi, Poa, KycResponse and AadhaarCard objects plus a uid and a transaction ID string.
 * VerifyAadhaarOTPCallback reads the Head status; on 0 it passes this Body on as the success
 * result, and otherwise it passes the Head description. Jackson fills instances through the
 * default constructor and the annotated setters. Unknown keys at both levels are collected into
 * additionalProperties.
 */
package com.valteto.webservice.verifyAadhaarOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileResponseHead;

import java.util.HashMap;
import java.util.Map;

/**
 * Because this class also has an any-setter, unknown top-level keys are stored in
 * additionalProperties rather than dropped, so this setting does not cause any key to be lost.
 */
@JsonIgnoreProperties(ignoreUnknown=true)

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Head",
    "Body"
})
public class VerifyAadhaarOTPResponseParser {

    // The callback reads the status from this object without a null check, so a reply handled as
    // successful at the HTTP level must include Head.
    @JsonProperty("Head")
    private ProfileResponseHead head;
    // Left null when the reply has no Body key; the callback passes it to the success method as
    // is.
    @JsonProperty("Body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The body
     */
    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    /**
     * 
     * @return
     *     The head
     */
    @JsonProperty("Head")
    public ProfileResponseHead getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     *     The Body
     */
    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * 
     * @param head
     *     The Head
     */
    @JsonProperty("Head")
    public void setHead(ProfileResponseHead head) {
        this.head = head;
    }

    // Same arrangement as the outer class: undeclared keys inside Body land in its own
    // additionalProperties map.
    @JsonIgnoreProperties(ignoreUnknown=true)

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "Photo",
        "Poi",
        "Poa",
        "KycResponse",
        "AadhaarCard",
        "uid",
            "IIFLTransactionID"
    })
    public static class Body {

        // Bound to its own model class; like every nested object here, a JSON null or a missing
        // key leaves the field null, so consumers must check each one.
        @JsonProperty("Photo")
        private Photo photo;
        @JsonProperty("Poi")
        private Poi poi;
        @JsonProperty("Poa")
        private Poa poa;
        // Binds to KycResponse, whose own any-setter keeps any keys it does not declare.
        @JsonProperty("KycResponse")
        private KycResponse kycResponse;
        @JsonProperty("AadhaarCard")
        private AadhaarCard aadhaarCard;
        // This lowercase key uid differs from the capitalised Uid used in the request body, and
        // Jackson matches keys case-sensitively.
        @JsonProperty("uid")
        private String uid;
        // Held as text; the getter and setter names begin with capitals, so the annotations are
        // what tie them to this JSON key.
        @JsonProperty("IIFLTransactionID")
        private String iIFLTransactionID;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * 
         * @return
         *     The aadhaarCard
         */
        @JsonProperty("AadhaarCard")
        public AadhaarCard getAadhaarCard() {
            return aadhaarCard;
        }

        /**
         * 
         * @return
         *     The additionalProperties
         */
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         *
         * @return
         *      The iiflTransactionID for the transaction
         */
        @JsonProperty("IIFLTransactionID")
        public String getIIFLTransactionID() {
            return iIFLTransactionID;
        }

        /**
         * 
         * @return
         *     The kycResponse
         */
        @JsonProperty("KycResponse")
        public KycResponse getKycResponse() {
            return kycResponse;
        }

        /**
         * 
         * @return
         *     The photo
         */
        @JsonProperty("Photo")
        public Photo getPhoto() {
            return photo;
        }

        /**
         * 
         * @return
         *     The poa
         */
        @JsonProperty("Poa")
        public Poa getPoa() {
            return poa;
        }

        /**
         * 
         * @return
         *     The poi
         */
        @JsonProperty("Poi")
        public Poi getPoi() {
            return poi;
        }

        /**
         *
         * @return
         *      The uid String
         */
        @JsonProperty("uid")
        public String getUid() {
            return uid;
        }

        /**
         * 
         * @param aadhaarCard
         *     The AadhaarCard
         */
        @JsonProperty("AadhaarCard")
        public void setAadhaarCard(AadhaarCard aadhaarCard) {
            this.aadhaarCard = aadhaarCard;
        }

        // Receives each undeclared key inside Body; a repeated key keeps only its last value.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         *
         * @param iIFLTransactionID
         *      The IIFLTransactionID
         */
        @JsonProperty("IIFLTransactionID")
        public void setIIFLTransactionID(String iIFLTransactionID) {
            this.iIFLTransactionID = iIFLTransactionID;
        }

        /**
         * 
         * @param kycResponse
         *     The KycResponse
         */
        @JsonProperty("KycResponse")
        public void setKycResponse(KycResponse kycResponse) {
            this.kycResponse = kycResponse;
        }

        /**
         * 
         * @param photo
         *     The Photo
         */
        @JsonProperty("Photo")
        public void setPhoto(Photo photo) {
            this.photo = photo;
        }

        /**
         * 
         * @param poa
         *     The Poa
         */
        @JsonProperty("Poa")
        public void setPoa(Poa poa) {
            this.poa = poa;
        }

        /**
         * 
         * @param poi
         *     The Poi
         */
        @JsonProperty("Poi")
        public void setPoi(Poi poi) {
            this.poi = poi;
        }

        /**
         *
         * @param uid
         *      The uid
         */
        @JsonProperty("uid")
        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
