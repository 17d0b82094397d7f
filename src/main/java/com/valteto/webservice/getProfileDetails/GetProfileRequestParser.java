package com.valteto.webservice.getProfileDetails;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

/**
 * Asks for the customer profile: {"Head": ProfileRequestHead,"Body":{"UCID"}}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Body",
        "Head"
})
public class GetProfileRequestParser {

    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileRequestHead head;

    public GetProfileRequestParser(Body body, ProfileRequestHead head) {
        this.body = body;
        this.head = head;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "UCID"
    })
    public static class Body {
        @JsonProperty("UCID")
        private String uCID;

        public Body(String uCID) {
            this.uCID = uCID;
        }
    }
}
