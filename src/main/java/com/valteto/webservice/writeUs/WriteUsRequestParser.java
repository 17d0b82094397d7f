/*
 * Builds the write-us submission request. Fixed service and channel strings, plus the session and
 * device ids, go to BaseRequestNew. The seven form values are copied into a writeUs Body and sent
 * under the "body" key. Extra top-level keys can be added with setAdditionalProperty.
 */
package com.valteto.webservice.writeUs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class WriteUsRequestParser extends BaseRequestNew{

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * NON_NULL on this field drops the "body" key entirely when it is null, for example after
     * setBody(null).
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("body")
    @JsonPropertyOrder({
            "body"
    })
    private Body body;

    public WriteUsRequestParser(String loanproduct,
                                String firstname,
                                String lastname,
                                String pincode,
                                String mobileno,
                                String emailid,
                                String comment, String sessionID, String devId) {

        super("SUBWRTUSV4", "YOUR_APP_KEY", sessionID, "MobileLoanApp", devId);

        // The fields are assigned directly because Body exposes them as public. Any argument left
        // null is omitted from the JSON by Body's NON_NULL rule.
        if (body == null) {
            body = new Body();
            body.loanproduct = loanproduct;
            body.firstname = firstname;
            body.lastname = lastname;
            body.pincode = pincode;
            body.mobileno = mobileno;
            body.emailid = emailid;
            body.comment = comment;
        }
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

}
