/*
 * One row of the monthly list, pairing a month label with debit and credit values. All three are
 * held as Strings exactly as received, so any arithmetic needs the caller to parse them first.
 * When written, the named keys follow the order month, debit, credit, null ones are dropped, and
 * extra keys from additionalProperties are added.
 */
package com.valteto.webservice.accountStatement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "month",
        "debit",
        "credit"
})
public class Monthdetail {

    // For example, the row {"month":"Jan","debit":"100","credit":"50"} fills all three fields, and
    // an extra key such as "x" would land in additionalProperties.
    @JsonProperty("month")
    private String month;
    @JsonProperty("debit")
    private String debit;
    @JsonProperty("credit")
    private String credit;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("month")
    public String getMonth() {
        return month;
    }

    @JsonProperty("month")
    public void setMonth(String month) {
        this.month = month;
    }

    @JsonProperty("debit")
    public String getDebit() {
        return debit;
    }

    @JsonProperty("debit")
    public void setDebit(String debit) {
        this.debit = debit;
    }

    @JsonProperty("credit")
    public String getCredit() {
        return credit;
    }

    @JsonProperty("credit")
    public void setCredit(String credit) {
        this.credit = credit;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
