package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead;

import java.util.List;

/**
 * Reply of CreateTicketinCRMCustomModule:
 * {"Head":{"ResponseCode":0,"Description"},"Body":{"Data":[{"Details":{"TicketID"}}]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class QueryHFCIgnoredResponseParser {

    @JsonProperty("Head")
    private ZohoResponseHead head;
    @JsonProperty("Body")
    private Body body;

    public ZohoResponseHead getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {

        @JsonProperty("Data")
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        @JsonProperty("Details")
        private Details details;

        public Details getDetails() {
            return details;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Details {

        @JsonProperty("TicketID")
        private String ticketID;

        public String getTicketID() {
            return ticketID;
        }
    }
}
