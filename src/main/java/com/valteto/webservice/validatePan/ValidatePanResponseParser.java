/*
 * Response payload of the validate-PAN call, read by Jackson from a JSON object with "Head" and
 * "Body". The head uses the shared ProfileResponseHead type, whose status and description decide
 * in the callback whether the body is handed on as success. The body wraps a transaction ID and a
 * PANData block holding the returned records. Unknown keys at either level land in the matching
 * additionalProperties map.
 */
package com.valteto.webservice.validatePan;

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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class ValidatePanResponseParser {

    @JsonProperty("Body")
    private ValidatePanResponseParser.Body body;
    @JsonProperty("Head")
    private ProfileResponseHead head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Body")
    public ValidatePanResponseParser.Body getBody() {
        return body;
    }

    @JsonProperty("Head")
    public ProfileResponseHead getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Body")
    public void setBody(ValidatePanResponseParser.Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public void setHead(ProfileResponseHead head) {
        this.head = head;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "PANData",
            "IIFLTranID"
    })
    public static class Body {

        // Boxed Integer, so a missing transaction ID stays null instead of 0; a JSON number
        // outside int range fails the read.
        @JsonProperty("IIFLTranID")
        private Integer iIFLTranID;
        // Filled through PANData's own mapping, so a missing "PANData" key leaves this null.
        @JsonProperty("PANData")
        private PANData pANData;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("IIFLTranID")
        public Integer getIIFLTranID() {
            return iIFLTranID;
        }

        @JsonProperty("PANData")
        public PANData getPANData() {
            return pANData;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("IIFLTranID")
        public void setIIFLTranID(Integer iIFLTranID) {
            this.iIFLTranID = iIFLTranID;
        }

        @JsonProperty("PANData")
        public void setPANData(PANData pANData) {
            this.pANData = pANData;
        }
    }
}
