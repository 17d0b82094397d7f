/*
 * Models the JSON reply to a contact search: a Head whose response code the search callback
 * checks, and a Body of eight string fields describing the matched contact. Jackson fills the
 * object through the setters. Keys it does not declare are ignored, and a missing key leaves its
 * field null, so readers of Body must allow for null in any field. NON_NULL and the property order
 * shape output only when the object is written back to JSON.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class SearchContactResponseParser {

    @JsonProperty("Body")
    private Body body;
    // The head type is named in full rather than imported. The search callback reads
    // getHead().getResponseCode() and treats 0 as success.
    @JsonProperty("Head")
    private com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead head;

    /**
     * @return The body
     */
    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    /**
     * @return The head
     */
    @JsonProperty("Head")
    public com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead getHead() {
        return head;
    }

    /**
     * @param body The Body
     */
    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * @param head The Head
     */
    @JsonProperty("Head")
    public void setHead(com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead head) {
        this.head = head;
    }

    // Body declares no constructor, so Jackson uses the implicit no-argument one and then calls
    // the setter for each key present.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown=true)
    @JsonPropertyOrder({
            "UCID",
            "ContactId",
            "Mobile",
            "Email",
            "Category",
            "BID_EQ",
            "RMID",
            "DPType"
    })
    public static class Body {
        // Every value, IDs included, is typed String, so by Jackson's default coercion a numeric
        // JSON value is taken as its text rather than rejected.
        @JsonProperty("BID_EQ")
        String bidEQ;
        @JsonProperty("Category")
        String category;
        // The Java names differ in case from the keys (ContactId against contactID, RMID against
        // rmID). The annotations decide the mapping, so renaming a field keeps it mapped only
        // while its @JsonProperty stays.
        @JsonProperty("ContactId")
        String contactID;
        @JsonProperty("DPType")
        String dpType;
        @JsonProperty("Email")
        String email;
        @JsonProperty("Mobile")
        String mobile;
        @JsonProperty("RMID")
        String rmID;
        // This is the same key name as the single parameter sent in the search request.
        @JsonProperty("UCID")
        String ucid;

        @JsonProperty("BID_EQ")
        public String getBidEQ() {
            return bidEQ;
        }

        @JsonProperty("Category")
        public String getCategory() {
            return category;
        }

        @JsonProperty("ContactId")
        public String getContactID() {
            return contactID;
        }

        @JsonProperty("DPType")
        public String getDpType() {
            return dpType;
        }

        @JsonProperty("Email")
        public String getEmail() {
            return email;
        }

        @JsonProperty("Mobile")
        public String getMobile() {
            return mobile;
        }

        @JsonProperty("RMID")
        public String getRmID() {
            return rmID;
        }

        @JsonProperty("UCID")
        public String getUcid() {
            return ucid;
        }

        @JsonProperty("BID_EQ")
        public void setBidEQ(String bidEQ) {
            this.bidEQ = bidEQ;
        }

        @JsonProperty("Category")
        public void setCategory(String category) {
            this.category = category;
        }

        @JsonProperty("ContactId")
        public void setContactID(String contactID) {
            this.contactID = contactID;
        }

        @JsonProperty("DPType")
        public void setDpType(String dpType) {
            this.dpType = dpType;
        }

        @JsonProperty("Email")
        public void setEmail(String email) {
            this.email = email;
        }

        @JsonProperty("Mobile")
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @JsonProperty("RMID")
        public void setRmID(String rmID) {
            this.rmID = rmID;
        }

        @JsonProperty("UCID")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

    }

}
