/*
 * Top-level shape of a ticket-processing reply: Jackson reads "Head" into a ZohoResponseHead and
 * "Body" into Body, and ZohoProcessTicketCallback checks the head's response code before handing
 * the whole object to the service.
 */
package com.valteto.webservice.zohoProcessTicket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
        "Head",
        "Body"
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ZohoProcessTicketResponseParser {

    @JsonProperty("Head")
    private ZohoResponseHead head;
    @JsonProperty("Body")
    private Body body;
    // Any reply key other than Head and Body is kept here through setAdditionalProperty instead of
    // failing the parse.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Package-private so Jackson builds instances by reflection; code outside this package cannot
    // create one with new.
    ZohoProcessTicketResponseParser() { }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("Head")
    public ZohoResponseHead getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public void setHead(ZohoResponseHead head) {
        this.head = head;
    }

}
