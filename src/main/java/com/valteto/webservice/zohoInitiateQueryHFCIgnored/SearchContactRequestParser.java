/*
 * Models the JSON request body for a contact search: a token, an object name and a Parameters
 * object holding a single UCID. Keys are written in the order Token, ObjectName, Parameters, and
 * null values are left out. For example, a request built with a null UCID still sends Parameters,
 * but as an empty object {}, since the Parameters instance itself is not null.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonPropertyOrder({
        "Token",
        "ObjectName",
        "Parameters"
})
public class SearchContactRequestParser {
    @JsonProperty("ObjectName")
    private String objectName;
    @JsonProperty("Parameters")
    private Parameters parameters;
    @JsonProperty("Token")
    private String token;

    // Here the argument order matches the JSON key order, unlike the query-registration request,
    // whose envelope writes Token last.
    public SearchContactRequestParser(String token, String objectName, SearchContactRequestParser.Parameters parameters) {
        this.token = token;
        this.objectName = objectName;
        this.parameters = parameters;
    }

    /**
     * @return The objectName
     */
    @JsonProperty("ObjectName")
    public String getObjectName() {
        return objectName;
    }

    /**
     * @return The parameters
     */
    @JsonProperty("Parameters")
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * @return The token
     */
    @JsonProperty("Token")
    public String getToken() {
        return token;
    }

    /**
     * @param objectName The ObjectName
     */
    @JsonProperty("ObjectName")
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * @param parameters The Parameters
     */
    @JsonProperty("Parameters")
    public void setParameters(SearchContactRequestParser.Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * @param token The Token
     */
    @JsonProperty("Token")
    public void setToken(String token) {
        this.token = token;
    }

    // Parameters has its own NON_NULL, so a null UCID disappears from the nested object but not
    // the nested object itself.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown=true)
    @JsonPropertyOrder({
            "UCID"
    })
    public static class Parameters {
        @JsonProperty("UCID")
        String ucid;

        // The UCID is the only search key sent, and it is stored exactly as given, with no
        // trimming or checking.
        public Parameters(String ucid) {
            this.ucid = ucid;
        }

        @JsonProperty("UCID")
        public String getUcid() {
            return ucid;
        }

        @JsonProperty("UCID")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }
    }

}
