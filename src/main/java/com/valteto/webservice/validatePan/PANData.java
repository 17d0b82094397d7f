/*
 * Data model for the PAN details section of a validate-PAN response, mapped to and from JSON with
 * Jackson annotations. PANData holds a list under the JSON key "PANDetails". Each nested PANDetail
 * carries one record's ID, number, name parts, last-updated date and status, taken as the strings
 * or integer that the JSON supplies. Both classes collect any JSON key they do not declare into
 * their own additionalProperties map and write those entries back out when serialized, so
 * unrecognised fields survive a read and write round trip.
 */
package com.valteto.webservice.validatePan;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null fields are left out of serialized output. Incoming keys without a matching property go to
 * the any-setter below instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "PANDetails"
})
public class PANData {

    @JsonProperty("PANDetails")
    private List<PANData.PANDetail> pANDetails = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Entries of this map are written as top-level JSON properties beside "PANDetails", not under
    // a nested key.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("PANDetails")
    public List<PANData.PANDetail> getPANDetails() {
        return pANDetails;
    }

    // Receives each undeclared key during deserialization; a repeated key overwrites the earlier
    // value because HashMap.put replaces it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("PANDetails")
    public void setPANDetails(List<PANData.PANDetail> pANDetails) {
        this.pANDetails = pANDetails;
    }
    // One PAN record. The date is held as the raw JSON string with no parsing, so its format is
    // whatever the JSON carries.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "ID",
            "PANNumber",
            "FirstName",
            "MiddleName",
            "LastName",
            "LastUpdatedDate",
            "PANStatus"
    })
    public static class PANDetail {
        @JsonProperty("FirstName")
        private String firstName;
        @JsonProperty("ID")
        private Integer iD;
        @JsonProperty("LastName")
        private String lastName;
        @JsonProperty("LastUpdatedDate")
        private String lastUpdatedDate;
        @JsonProperty("MiddleName")
        private String middleName;
        @JsonProperty("PANNumber")
        private String pANNumber;
        @JsonProperty("PANStatus")
        private String pANStatus;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("FirstName")
        public String getFirstName() {
            return firstName;
        }

        @JsonProperty("ID")
        public Integer getID() {
            return iD;
        }

        @JsonProperty("LastName")
        public String getLastName() {
            return lastName;
        }

        @JsonProperty("LastUpdatedDate")
        public String getLastUpdatedDate() {
            return lastUpdatedDate;
        }

        @JsonProperty("MiddleName")
        public String getMiddleName() {
            return middleName;
        }

        @JsonProperty("PANNumber")
        public String getPANNumber() {
            return pANNumber;
        }

        @JsonProperty("PANStatus")
        public String getPANStatus() {
            return pANStatus;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("FirstName")
        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        @JsonProperty("ID")
        public void setID(Integer iD) {
            this.iD = iD;
        }

        @JsonProperty("LastName")
        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        @JsonProperty("LastUpdatedDate")
        public void setLastUpdatedDate(String lastUpdatedDate) {
            this.lastUpdatedDate = lastUpdatedDate;
        }

        @JsonProperty("MiddleName")
        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        @JsonProperty("PANNumber")
        public void setPANNumber(String pANNumber) {
            this.pANNumber = pANNumber;
        }

        @JsonProperty("PANStatus")
        public void setPANStatus(String pANStatus) {
            this.pANStatus = pANStatus;
        }
    }
}
