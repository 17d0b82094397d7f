package com.valteto.webservice.saveBankAccount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileResponseHead;

/**
 * {"Head":{"Status":0,"Description"},"Body":{}}: success means the account was saved and an OTP sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class SaveBankAccountResponseParser {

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
    }
}
