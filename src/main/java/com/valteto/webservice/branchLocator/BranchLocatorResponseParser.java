/*
 * Jackson model of the branch-locator reply: a head carrying status and description, and a body
 * holding a list of branch records. BranchLocatorCallback reads getHead to choose success or
 * failure and passes getBody on unchanged. Both the outer class and each Body keep the JSON keys
 * they do not map in their own additionalProperties map, so those keys survive a read and are
 * written back on serialization.
 */
package com.valteto.webservice.branchLocator;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unmapped top-level keys go to setAdditionalProperty, and null fields are omitted when the object
 * is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body", "head"})
public class BranchLocatorResponseParser {

    @JsonProperty("body")
    private List<Body> body = new ArrayList<>();
    @JsonProperty("head")
    private BaseResponse.HeadNode head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public List<Body> getBody() {
        return body;
    }

    @JsonProperty("head")
    public BaseResponse.HeadNode getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(List<Body> body) {
        this.body = body;
    }

    @JsonProperty("head")
    public void setHead(BaseResponse.HeadNode head) {
        this.head = head;
    }
    // One branch record. Every field, coordinates included, is held as the String sent by the
    // server, so callers parse latitude, longitude and pin code themselves. A key the class does
    // not map lands in this record's additionalProperties rather than failing the read.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPropertyOrder({"BranchCode", "Name", "Address", "CityName", "StateName", "PinCode", "BranchContact", "BranchLatitude", "BranchLongitude", "BranchProduct", "BranchAuctionCenter"})
    public static class Body {

        @JsonProperty("BranchCode")
        private String branchCode;
        @JsonProperty("Name")
        private String name;
        @JsonProperty("Address")
        private String address;
        @JsonProperty("CityName")
        private String cityName;
        @JsonProperty("StateName")
        private String stateName;
        @JsonProperty("PinCode")
        private String pinCode;
        @JsonProperty("BranchContact")
        private String branchContact;
        @JsonProperty("BranchLatitude")
        private String branchLatitude;
        @JsonProperty("BranchLongitude")
        private String branchLongitude;
        @JsonProperty("BranchProduct")
        private String branchProduct;
        @JsonProperty("BranchAuctionCenter")
        private String branchAuctionCenter;
        // Per-record store for unmapped keys, kept separate from the outer reply's map.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // No-argument constructor that Jackson uses to create each record before filling it
        // through the annotated setters.
        public Body() {

        }

        // Builds a record directly; the arguments follow the same order as the serialized property
        // order, and additionalProperties starts empty.
        public Body(String branchCode, String name, String address, String cityName, String stateName, String pinCode, String branchContact, String branchLatitude, String branchLongitude, String branchProduct, String branchAuctionCenter) {
            this.branchCode = branchCode;
            this.name = name;
            this.address = address;
            this.cityName = cityName;
            this.stateName = stateName;
            this.pinCode = pinCode;
            this.branchContact = branchContact;
            this.branchLatitude = branchLatitude;
            this.branchLongitude = branchLongitude;
            this.branchProduct = branchProduct;
            this.branchAuctionCenter = branchAuctionCenter;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("Address")
        public String getAddress() {
            return address;
        }

        @JsonProperty("BranchAuctionCenter")
        public String getBranchAuctionCenter() {
            return branchAuctionCenter;
        }

        @JsonProperty("BranchCode")
        public String getBranchCode() {
            return branchCode;
        }

        @JsonProperty("BranchContact")
        public String getBranchContact() {
            return branchContact;
        }

        @JsonProperty("BranchLatitude")
        public String getBranchLatitude() {
            return branchLatitude;
        }

        @JsonProperty("BranchLongitude")
        public String getBranchLongitude() {
            return branchLongitude;
        }

        @JsonProperty("BranchProduct")
        public String getBranchProduct() {
            return branchProduct;
        }

        @JsonProperty("CityName")
        public String getCityName() {
            return cityName;
        }

        @JsonProperty("Name")
        public String getName() {
            return name;
        }

        @JsonProperty("PinCode")
        public String getPinCode() {
            return pinCode;
        }

        @JsonProperty("StateName")
        public String getStateName() {
            return stateName;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("Address")
        public void setAddress(String address) {
            this.address = address;
        }

        @JsonProperty("BranchAuctionCenter")
        public void setBranchAuctionCenter(String branchAuctionCenter) {
            this.branchAuctionCenter = branchAuctionCenter;
        }

        @JsonProperty("BranchCode")
        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        @JsonProperty("BranchContact")
        public void setBranchContact(String branchContact) {
            this.branchContact = branchContact;
        }

        @JsonProperty("BranchLatitude")
        public void setBranchLatitude(String branchLatitude) {
            this.branchLatitude = branchLatitude;
        }

        @JsonProperty("BranchLongitude")
        public void setBranchLongitude(String branchLongitude) {
            this.branchLongitude = branchLongitude;
        }

        @JsonProperty("BranchProduct")
        public void setBranchProduct(String branchProduct) {
            this.branchProduct = branchProduct;
        }

        @JsonProperty("CityName")
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        @JsonProperty("Name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("PinCode")
        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        @JsonProperty("StateName")
        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

    }
}
