/*
 * Maps the JSON merchant-login response: the shared ProfileResponseHead carries status and
 * description, and a Body carries the cookie value. Jackson fills it from the response.
 * MerchantLoginCallback reads the head to choose success or failure and hands the Body to its
 * service on success.
 */
package com.valteto.webservice.merchantLogin;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileResponseHead;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class MerchantLoginResponseParser {

    // Top-level keys other than Head and Body are kept here on read and re-emitted on write.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Typed as the shared head class rather than a local one, so the status and description
    // accessors come from there.
    @JsonProperty("Head")
    private ProfileResponseHead head;
    @JsonProperty("Body")
    private Body body;

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Body")
    public Body getBody() {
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
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public void setHead(ProfileResponseHead head) {
        this.head = head;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "CookieValue"
    })

    public static class Body
    {
        // Keys inside "Body" other than CookieValue are held here through the any-setter instead
        // of being treated as unknown.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        // Null when the response omits CookieValue; the callback passes the Body on regardless.
        @JsonProperty("CookieValue")
        private String cookieValue;

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }
        @JsonProperty("CookieValue")
        public String getCookieValue() {
            return cookieValue;
        }
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("CookieValue")
        public void setCookieValue(String cookieValue) {
            this.cookieValue = cookieValue;
        }
    }
}
