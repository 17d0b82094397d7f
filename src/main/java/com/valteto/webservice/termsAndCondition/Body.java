/*
 * Holds the body of a terms-and-conditions reply as one string under the JSON key "bodystrings";
 * unknown keys are skipped on read and a null value is left out on write.
 */
package com.valteto.webservice.termsAndCondition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "bodystrings"
})
public class Body {

    // The same key appears on the field and both accessors, so Jackson never falls back to the
    // capitalised field name.
    @JsonProperty("bodystrings")
    private String Bodystrings;


    @JsonProperty("bodystrings")
    public String getBodystrings() {
        return Bodystrings;
    }

    @JsonProperty("bodystrings")
    public void setBodystrings(String Bodystrings) {
        this.Bodystrings = Bodystrings;
    }

}
