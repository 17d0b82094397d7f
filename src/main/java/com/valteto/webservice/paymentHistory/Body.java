/*
 * Holds the body section of a payment history response. Jackson binds the "onlinepaymentdetails"
 * array to a list of Onlinepaymentdetail records. Any other JSON key goes through the any-setter
 * into additionalProperties, and the any-getter writes those keys back out on serialization.
 * PaymentHistoryCallback reads the list from here when the status means success.
 */
package com.valteto.webservice.paymentHistory;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "onlinepaymentdetails"
})
public class Body {

    @JsonProperty("onlinepaymentdetails")
    private List<Onlinepaymentdetail> onlinepaymentdetails = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("onlinepaymentdetails")
    public List<Onlinepaymentdetail> getOnlinepaymentdetails() {
        return onlinepaymentdetails;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("onlinepaymentdetails")
    public void setOnlinepaymentdetails(List<Onlinepaymentdetail> onlinepaymentdetails) {
        this.onlinepaymentdetails = onlinepaymentdetails;
    }

}
