/*
 * Models a JSON object of thirteen declared fields (co, lm, loc, vtc, dist, pc, house, po,
 * subdist, state, vtccode, street, country) for Jackson binding. Eleven are strings; subdist and
 * vtccode are Objects, so they accept any JSON type. Undeclared keys are kept in
 * additionalProperties through the any-setter and re-emitted by the any-getter. Serialization
 * skips nulls and follows the property order annotation, not the alphabetical field order.
 */
package com.valteto.webservice.verifyAadhaarOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Output follows this list; a new field left out of it is written after the listed ones, so add it
 * here if its position matters.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "co",
        "lm",
        "loc",
        "vtc",
        "dist",
        "pc",
        "house",
        "po",
        "subdist",
        "state",
        "vtccode",
        "street",
        "country"
})
public class Poa {

    @JsonProperty("co")
    private String co;
    @JsonProperty("country")
    private String country;
    @JsonProperty("dist")
    private String dist;
    @JsonProperty("house")
    private String house;
    @JsonProperty("lm")
    private String lm;
    @JsonProperty("loc")
    private String loc;
    // pc is a String, so a numeric JSON value is coerced to its text form, and a quoted value
    // keeps any leading zeros.
    @JsonProperty("pc")
    private String pc;
    @JsonProperty("po")
    private String po;
    @JsonProperty("state")
    private String state;
    @JsonProperty("street")
    private String street;
    // Declared as Object because its JSON type is not fixed; Jackson stores a string, number,
    // null, list or map as is.
    @JsonProperty("subdist")
    private Object subdist;
    @JsonProperty("vtc")
    private String vtc;
    // Like subdist, held as Object, so both a numeric and a textual code bind without error, and
    // callers must inspect the runtime type.
    @JsonProperty("vtccode")
    private Object vtccode;
    // Catch-all for keys beyond the thirteen above; it is hidden from normal serialization and
    // flattened back into the object by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The co
     */
    @JsonProperty("co")
    public String getCo() {
        return co;
    }

    /**
     * 
     * @return
     *     The country
     */
    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    /**
     * 
     * @return
     *     The dist
     */
    @JsonProperty("dist")
    public String getDist() {
        return dist;
    }

    /**
     * 
     * @return
     *     The house
     */
    @JsonProperty("house")
    public String getHouse() {
        return house;
    }

    /**
     * 
     * @return
     *     The lm
     */
    @JsonProperty("lm")
    public String getLm() {
        return lm;
    }

    /**
     * 
     * @return
     *     The loc
     */
    @JsonProperty("loc")
    public String getLoc() {
        return loc;
    }

    /**
     * 
     * @return
     *     The pc
     */
    @JsonProperty("pc")
    public String getPc() {
        return pc;
    }

    /**
     * 
     * @return
     *     The po
     */
    @JsonProperty("po")
    public String getPo() {
        return po;
    }

    /**
     * 
     * @return
     *     The state
     */
    @JsonProperty("state")
    public String getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The street
     */
    @JsonProperty("street")
    public String getStreet() {
        return street;
    }

    /**
     * 
     * @return
     *     The subdist
     */
    @JsonProperty("subdist")
    public Object getSubdist() {
        // Returns the raw bound value; comparing it to a String with equals gives false when the
        // JSON supplied a number, which arrives as an Integer or Long.
        return subdist;
    }

    /**
     * 
     * @return
     *     The vtc
     */
    @JsonProperty("vtc")
    public String getVtc() {
        return vtc;
    }

    /**
     * 
     * @return
     *     The vtccode
     */
    @JsonProperty("vtccode")
    public Object getVtccode() {
        return vtccode;
    }

    // Invoked by Jackson for each undeclared key, including any key whose case differs from the
    // annotations, such as Dist instead of dist, because matching is case-sensitive.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param co
     *     The co
     */
    @JsonProperty("co")
    public void setCo(String co) {
        this.co = co;
    }

    /**
     * 
     * @param country
     *     The country
     */
    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 
     * @param dist
     *     The dist
     */
    @JsonProperty("dist")
    public void setDist(String dist) {
        this.dist = dist;
    }

    /**
     * 
     * @param house
     *     The house
     */
    @JsonProperty("house")
    public void setHouse(String house) {
        this.house = house;
    }

    /**
     * 
     * @param lm
     *     The lm
     */
    @JsonProperty("lm")
    public void setLm(String lm) {
        this.lm = lm;
    }

    /**
     * 
     * @param loc
     *     The loc
     */
    @JsonProperty("loc")
    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * 
     * @param pc
     *     The pc
     */
    @JsonProperty("pc")
    public void setPc(String pc) {
        this.pc = pc;
    }

    /**
     * 
     * @param po
     *     The po
     */
    @JsonProperty("po")
    public void setPo(String po) {
        this.po = po;
    }

    /**
     * 
     * @param state
     *     The state
     */
    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @param street
     *     The street
     */
    @JsonProperty("street")
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * 
     * @param subdist
     *     The subdist
     */
    @JsonProperty("subdist")
    public void setSubdist(Object subdist) {
        this.subdist = subdist;
    }

    /**
     * 
     * @param vtc
     *     The vtc
     */
    @JsonProperty("vtc")
    public void setVtc(String vtc) {
        this.vtc = vtc;
    }

    /**
     * 
     * @param vtccode
     *     The vtccode
     */
    @JsonProperty("vtccode")
    public void setVtccode(Object vtccode) {
        this.vtccode = vtccode;
    }

}
