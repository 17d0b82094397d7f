/*
 * Maps the whole loan agreement download reply: a "head" object read as BaseResponseLoanHead.Head
 * and a "body" read as this package's Body. Any other top-level key is kept in a side map.
 * DownloadLoanAgreementCallback reads the head's status and description and passes the body on.
 */
package com.valteto.webservice.downloadLoanAgreement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class DownloadLoanAgreementResponseParser {

    // The head's status decides the outcome: "0" sends the body to the UI, and anything else sends
    // the head's status description as a failure.
    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("head")
    public BaseResponseLoanHead.Head getHead() {
        return head;
    }

    @JsonProperty("head")
    public void setHead(BaseResponseLoanHead.Head head) {

        this.head = head;
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(Body body) {

        this.body = body;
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
