/*
 * Reply to a post-query submission: a BaseResponse.HeadNode carrying the status, and a small Body
 * holding only the case number. Unknown keys are ignored at both levels, so extra server fields do
 * not stop parsing and are thrown away rather than stored. PostQueryCallback checks the head
 * status before passing the Body on.
 */
package com.valteto.webservice.postQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body","head"})
public class PostQueryResponseParser {

    @JsonProperty("body")
    private PostQueryResponseParser.Body body;
    @JsonProperty("head")
    private BaseResponse.HeadNode head;

    @JsonProperty("body")
    public PostQueryResponseParser.Body getBody() {
        return body;
    }

    @JsonProperty("head")
    public BaseResponse.HeadNode getHead() {
        return head;
    }

    @JsonProperty("body")
    public void setBody(PostQueryResponseParser.Body body) {
        this.body = body;
    }

    @JsonProperty("head")
    public void setHead(BaseResponse.HeadNode head) {
        this.head = head;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPropertyOrder({"caseno"})
    public static class Body {
        @JsonProperty("caseno")
        private String caseno;

        @JsonProperty("caseno")
        public String getCaseno() {
            return caseno;
        }

        @JsonProperty("caseno")
        public void setCaseno(String caseno) {
            this.caseno = caseno;
        }
    }
}
