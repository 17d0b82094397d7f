package com.valteto.webservice.getProfileDetails;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileResponseHead;

import java.util.List;

/**
 * {"Head":{"Status":0,"Description"},"Body":{"Table":[Table]}}: the profile is the first row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class GetProfileResponseParser {

    @JsonProperty("Head")
    private ProfileResponseHead head;
    @JsonProperty("Body")
    private Body body;

    public ProfileResponseHead getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {

        @JsonProperty("Table")
        private List<Table> table;

        public List<Table> getTable() {
            return table;
        }
    }
}
