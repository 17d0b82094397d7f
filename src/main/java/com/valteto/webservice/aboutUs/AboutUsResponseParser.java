/*
 * Jackson model of the about-us reply: a shared head node with the status fields, and a body
 * holding one string under the key "Bodystrings". Unknown keys are ignored on reading and null
 * fields are left out on writing. The callback checks the head's status before handing the body
 * on.
 */
package com.valteto.webservice.aboutUs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "head"
})
public class AboutUsResponseParser {

    @JsonProperty("body")
    private AboutUsResponseParser.Body body;
    // The head type comes from BaseResponse, so status checks read it the same way as in other
    // replies built on that type.
    @JsonProperty("head")
    private BaseResponse.HeadNode head;

    @JsonProperty("body")
    public AboutUsResponseParser.Body getBody() {
        return body;
    }

    @JsonProperty("head")
    public BaseResponse.HeadNode getHead() {
        return head;
    }

    @JsonProperty("body")
    public void setBody(AboutUsResponseParser.Body body) {
        this.body = body;
    }

    @JsonProperty("head")
    public void setHead(BaseResponse.HeadNode head) {
        this.head = head;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Bodystrings"
    })
    public static class Body {

        // The field name starts with a capital letter, so the explicit JsonProperty keeps the JSON
        // key exactly "Bodystrings" instead of a name derived from the getter.
        @JsonProperty("Bodystrings")
        private String Bodystrings;

        @JsonProperty("Bodystrings")
        public String getBodystrings() {
            return Bodystrings;
        }

        @JsonProperty("Bodystrings")
        public void setBodystrings(String message) {
            this.Bodystrings = message;

        }

    }

}
