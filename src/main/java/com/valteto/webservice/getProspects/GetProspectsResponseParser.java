package com.valteto.webservice.getProspects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.List;

/**
 * {"head":{"status","status_description"},"body":{"prospectstdetails":[{prospect, business,
 * code}, …]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class GetProspectsResponseParser {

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
    public static class Body {

        @JsonProperty("prospectstdetails")
        private List<Prospectstdetail> prospectstdetails;

        public List<Prospectstdetail> getProspectstdetails() {
            return prospectstdetails;
        }
    }
}
