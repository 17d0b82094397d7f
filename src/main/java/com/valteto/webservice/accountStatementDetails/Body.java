/*
 * Holds one line of an account statement, with every amount and date kept as the raw string the
 * server sent. Jackson fills the seven named fields through the annotated setters and stores any
 * other key in additionalProperties. When writing, it emits the fields in the listed order, skips
 * null ones, and spreads the extra keys at the top level.
 */
package com.valteto.webservice.accountStatementDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
        "prospectno",
        "date",
        "narration",
        "debit",
        "credit",
        "outstanding",
        "drcrflag"
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Body {

    @JsonProperty("prospectno")
    private String prospectno;
    @JsonProperty("date")
    private String date;
    @JsonProperty("narration")
    private String narration;
    @JsonProperty("debit")
    private String debit;
    // Debit and credit are separate strings and nothing here parses them, so any arithmetic needs
    // conversion by the caller, and that conversion fails on a blank or non-numeric value.
    @JsonProperty("credit")
    private String credit;
    @JsonProperty("outstanding")
    private String outstanding;
    @JsonProperty("drcrflag")
    private String drcrflag;
    // Filled from keys that match no named field, so a new server field lands here instead of
    // stopping the parse.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prospectno")
    public String getProspectno() {
        return prospectno;
    }

    @JsonProperty("prospectno")
    public void setProspectno(String prospectno) {
        this.prospectno = prospectno;
    }

    @JsonProperty("date")
    public String getDate() {
        return date;
    }

    @JsonProperty("date")
    public void setDate(String date) {
        this.date = date;
    }

    @JsonProperty("narration")
    public String getNarration() {
        return narration;
    }

    @JsonProperty("narration")
    public void setNarration(String narration) {
        this.narration = narration;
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

    @JsonProperty("outstanding")
    public String getOutstanding() {
        return outstanding;
    }

    @JsonProperty("outstanding")
    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    // The Java accessor name differs in case from the JSON key; the annotation keeps the key as
    // drcrflag on both read and write.
    @JsonProperty("drcrflag")
    public String getDrCrFlag() {
        return drcrflag;
    }

    @JsonProperty("drcrflag")
    public void setDrCrFlag(String drCrFlag) {
        this.drcrflag = drCrFlag;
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
