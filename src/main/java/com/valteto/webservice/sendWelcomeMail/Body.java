package com.valteto.webservice.sendWelcomeMail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the welcome-mail reply: {"Message"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Body {

    @JsonProperty("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
