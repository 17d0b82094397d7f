/*
 * Common base of JSON responses. It reads the "head" object into HeadNode, which holds
 * response_code, status, status_description and success_user_status as strings and keeps any other
 * head keys in a map. Subclasses declare the remaining response fields. Top-level keys that
 * neither class declares are skipped on read, while unknown keys inside "head" are captured in
 * HeadNode's map rather than lost. Null fields are omitted when writing.
 */
package com.valteto.webservice.zSupportingFiles.parsers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "response_code",
    "status",
    "status_description",
    "success_user_status"
})
public abstract class BaseResponse {

    @JsonProperty("head")
    private HeadNode head;

    @JsonProperty("head")
    public HeadNode getHead() {
        return head;
    }

    @JsonProperty("head")
    public void setHead(HeadNode head) {
        this.head = head;
    }

    // HeadNode is static nested, so Jackson can create it without an enclosing BaseResponse. Every
    // named field is a String, so a numeric response_code such as 200 is read as the text "200",
    // and comparisons must be made against strings.
    public static class HeadNode {

        @JsonProperty("response_code")
        private String responseCode;
        @JsonProperty("success_user_status")
        private String successUserStatus;
        @JsonProperty("status")
        private String status;
        @JsonProperty("status_description")
        private String statusDescription;
        /**
         * Holds every head key not named above, for example a "message" entry. The any-setter
         * fills it on read, and the any-getter writes those entries back beside the named keys.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("response_code")
        public String getResponseCode() {
            return responseCode;
        }

        @JsonProperty("status")
        public String getStatus() {
            return status;
        }

        @JsonProperty("status_description")
        public String getStatusDescription() {
            return statusDescription;
        }

        @JsonProperty("success_user_status")
        public String getSuccessUserStatus() {
            return successUserStatus;
        }

        /**
         * A repeated key overwrites the earlier value, following HashMap.put.
         */
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("response_code")
        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        @JsonProperty("status")
        public void setStatus(String status) {
            this.status = status;
        }

        @JsonProperty("status_description")
        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }

        @JsonProperty("success_user_status")
        public void setSuccessUserStatus(String successUserStatus) {
            this.successUserStatus = successUserStatus;
        }
    }
}
