package com.valteto.webservice.zohoToken;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead;

/**
 * {"Head":{"ResponseCode":0,"Description"},"Body":{"Token"}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class ZohoTokenResponseParser {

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

        @JsonProperty("Token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
