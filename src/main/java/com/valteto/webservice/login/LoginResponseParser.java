package com.valteto.webservice.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

/**
 * Login reply: {"head":{"status","status_description"},"body":{"name","sessionid","ucid"}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class LoginResponseParser {

    @JsonProperty("head")
    private BaseResponseNew.Head head;
    @JsonProperty("body")
    private Body body;

    public BaseResponseNew.Head getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Body {

        @JsonProperty("name")
        private String name;
        @JsonProperty("sessionid")
        private String sessionId;
        @JsonProperty("ucid")
        private String ucid;

        public String getName() {
            return name;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUcid() {
            return ucid;
        }
    }
}
