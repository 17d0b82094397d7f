/*
 * Holds the amounts in a fetch-amount-to-pay reply: seven charges as doubles, a due date kept as
 * the raw string, and a side map for unlisted keys. Jackson fills it from the reply's "body", and
 * FetchAmountToPayCallback passes it to the UI on success.
 */
package com.valteto.webservice.fetchAmountToPay;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

/**
 * The listed order sets the written key sequence, so overdueamt is written before excessamt even
 * though the fields are declared the other way round.
 */
@JsonPropertyOrder({
        "preemi",
        "latepayment",
        "emi",
        "bouncecharges",
        "emiorint",
        "overdueamt",
        "excessamt",
        "duedate"

})

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Body {

    // A key missing from the reply leaves its double at 0.0, so a reply without "latepayment"
    // reads the same as one that sends 0, and callers cannot tell the two apart.
    @JsonProperty("preemi")
    private double preemi;
    @JsonProperty("latepayment")
    private double latepayment;
    @JsonProperty("emi")
    private double emi;
    @JsonProperty("bouncecharges")
    private double bouncecharges;
    @JsonProperty("emiorint")
    private double emiorint;
    @JsonProperty("excessamt")
    private double excessamt;
    @JsonProperty("overdueamt")
    private double overdueamt;
    // The due date is not parsed; whatever text the server sends is passed through unchanged.
    @JsonProperty("duedate")
    private String duedate;


    // Any other key, for example "extra": 5, lands here with the value Jackson read and is written
    // back out after the listed keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("preemi")
    public double getPreEmi() {
        return preemi;
    }

    @JsonProperty("preemi")
    public void setPreEmi(double preemi) {
        this.preemi = preemi;
    }


    @JsonProperty("latepayment")
    public double getLatePayment() {
        return latepayment;
    }

    /**
     * @param latepayment The latepayment
     */
    @JsonProperty("latepayment")
    public void setLatePayment(double latepayment) {
        this.latepayment = latepayment;
    }


    @JsonProperty("emi")
    public double getEmi() {
        return emi;
    }

    /**
     * @param emi The emi
     */
    @JsonProperty("emi")
    public void setEmi(double emi) {
        this.emi = emi;
    }

    @JsonProperty("bouncecharges")
    public double getBounceCharges() {
        return bouncecharges;
    }

    @JsonProperty("bouncecharges")
    public void setBounceCharges(double bouncecharges) {
        this.bouncecharges = bouncecharges;
    }


    @JsonProperty("emiorint")
    public double getEmiorInt() {
        return emiorint;
    }

    @JsonProperty("emiorint")
    public void setEmiorInt(double emiorint) {
        this.emiorint = emiorint;
    }

    @JsonProperty("overdueamt")
    public double getoverDueAmount() {
        return overdueamt;
    }

    @JsonProperty("overdueamt")
    public void setoverDueAmount(double overdueamt) {
        this.overdueamt = overdueamt;
    }

    @JsonProperty("excessamt")
    public double getExcessAmt() {
        return excessamt;
    }

    @JsonProperty("excessamt")
    public void setExcessAmt(double excessamt) {
        this.excessamt = excessamt;
    }

    @JsonProperty("duedate")
    public String getDueDate() {
        return duedate;
    }

    /**
     * @param duedate The duedate
     */
    @JsonProperty("duedate")
    public void setDueDate(String duedate) {
        this.duedate = duedate;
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
