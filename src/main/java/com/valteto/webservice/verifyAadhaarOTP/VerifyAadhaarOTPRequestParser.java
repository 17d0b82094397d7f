/*
 * Builds the JSON request for OTP verification as a Head object and a Body object, which Jackson
 * writes in that order. Callers construct Head with the code, key, appVer, appName and osName
 * values, and Body with the Uid, LoanNo, UserId, BranchCode, MachineID, IPAddress and OtpCode
 * values, then pass both to the outer constructor. None of the three classes declares a
 * no-argument constructor, so they are shaped for writing JSON rather than reading it. Each level
 * also carries an additionalProperties map whose entries are flattened into that level's JSON
 * object when written.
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
 * Nulls are omitted, so a request built with a null head or body is written without that key
 * rather than with a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Head",
    "Body"
})
public class VerifyAadhaarOTPRequestParser {

    // Written under the key Head; the field name alone would give the lowercase key head, so the
    // annotation sets the case.
    @JsonProperty("Head")
    private Head head;
    @JsonProperty("Body")
    private Body body;
    // Entries put here through setAdditionalProperty appear as extra top-level keys after Head and
    // Body.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Stores both parts as given, with no copying or null checks; later changes to the Head or
    // Body objects show up in the serialized request.
    public VerifyAadhaarOTPRequestParser(Head head, Body body) {
        this.head = head;
        this.body = body;
    }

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
     *     The body
     */
    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    /**
     * 
     * @return
     *     The head
     */
    @JsonProperty("Head")
    public Head getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     *     The Body
     */
    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * 
     * @param head
     *     The Head
     */
    @JsonProperty("Head")
    public void setHead(Head head) {
        this.head = head;
    }

    // JSON keys are case-sensitive and mixed here (Code, Key, then appVer, appName, osName), so
    // renaming a field must leave its annotation value unchanged.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "Code",
        "Key",
        "appVer",
        "appName",
        "osName"
    })
    public static class Head {

        @JsonProperty("Code")
        private String code;
        @JsonProperty("Key")
        private String key;
        @JsonProperty("appVer")
        private String appVer;
        @JsonProperty("appName")
        private String appName;
        @JsonProperty("osName")
        private String osName;
        // Holds extra keys for the Head object; they are written after osName.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // All five parameters are Strings, so passing them in the wrong order still compiles; the
        // order is code, key, appVer, appName, osName, matching the JSON order.
        public Head(String code, String key, String appVer, String appName, String osName){
            this.code = code;
            this.key = key;
            this.appVer = appVer;
            this.appName = appName;
            this.osName = osName;
        }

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
         *     The appName
         */
        @JsonProperty("appName")
        public String getAppName() {
            return appName;
        }

        /**
         * 
         * @return
         *     The appVer
         */
        @JsonProperty("appVer")
        public String getAppVer() {
            return appVer;
        }

        /**
         * 
         * @return
         *     The code
         */
        @JsonProperty("Code")
        public String getCode() {
            return code;
        }

        /**
         * 
         * @return
         *     The key
         */
        @JsonProperty("Key")
        public String getKey() {
            return key;
        }

        /**
         * 
         * @return
         *     The osName
         */
        @JsonProperty("osName")
        public String getOsName() {
            return osName;
        }

        // Lets callers add header keys not declared above; a second call with the same name
        // replaces the first value.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * 
         * @param appName
         *     The appName
         */
        @JsonProperty("appName")
        public void setAppName(String appName) {
            this.appName = appName;
        }

        /**
         * 
         * @param appVer
         *     The appVer
         */
        @JsonProperty("appVer")
        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }

        /**
         * 
         * @param code
         *     The Code
         */
        @JsonProperty("Code")
        public void setCode(String code) {
            this.code = code;
        }

        /**
         * 
         * @param key
         *     The Key
         */
        @JsonProperty("Key")
        public void setKey(String key) {
            this.key = key;
        }

        /**
         * 
         * @param osName
         *     The osName
         */
        @JsonProperty("osName")
        public void setOsName(String osName) {
            this.osName = osName;
        }

    }

    // Output order is Uid, LoanNo, UserId, BranchCode, MachineID, IPAddress, OtpCode; null values
    // are dropped, so an unset field is missing from the request rather than sent as null.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "Uid",
        "LoanNo",
        "UserId",
        "BranchCode",
            "MachineID",
            "IPAddress",
        "OtpCode"
    })
    public static class Body {

        @JsonProperty("Uid")
        private String uid;
        @JsonProperty("LoanNo")
        private String loanNo;
        @JsonProperty("UserId")
        private String userId;
        @JsonProperty("BranchCode")
        private String branchCode;
        // The JSON key is MachineID with a capital ID; the annotation, not the Java field name,
        // sets the key.
        @JsonProperty("MachineID")
        private String machineID;
        // Without the annotations on the getter and setter, Jackson would derive the name
        // ipaddress from getIPAddress, so all three annotations are needed to keep a single key
        // named IPAddress.
        @JsonProperty("IPAddress")
        private String iPAddress;
        @JsonProperty("OtpCode")
        private String otpCode;
        // Extra body keys added here are written after OtpCode in the Body object.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // Seven String parameters in the order uid, loanNo, userId, branchCode, machineID,
        // iPAddress, otpCode; the compiler cannot catch a swap, so callers must follow this order
        // exactly.
        public Body(String uid, String loanNo, String userId, String branchCode, String machineID, String iPAddress, String otpCode){
            this.uid = uid;
            this.loanNo = loanNo;
            this.userId = userId;
            this.branchCode = branchCode;
            this.machineID = machineID;
            this.iPAddress = iPAddress;
            this.otpCode = otpCode;
        }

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
         *     The branchCode
         */
        @JsonProperty("BranchCode")
        public String getBranchCode() {
            return branchCode;
        }

        /**
         * 
         * @return
         *     The iPAddress
         */
        @JsonProperty("IPAddress")
        public String getIPAddress() {
            return iPAddress;
        }

        /**
         * 
         * @return
         *     The loanNo
         */
        @JsonProperty("LoanNo")
        public String getLoanNo() {
            return loanNo;
        }

        /**
         *
         * @return
         *     The machineID
         */
        @JsonProperty("MachineID")
        public String getMachineID() {
            return machineID;
        }

        /**
         * 
         * @return
         *     The otpCode
         */
        @JsonProperty("OtpCode")
        public String getOtpCode() {
            return otpCode;
        }

        /**
         * 
         * @return
         *     The uid
         */
        @JsonProperty("Uid")
        public String getUid() {
            return uid;
        }

        /**
         * 
         * @return
         *     The userId
         */
        @JsonProperty("UserId")
        public String getUserId() {
            return userId;
        }

        // Adds an undeclared key to the Body JSON; Jackson would also use this hook for unknown
        // keys when reading.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * 
         * @param branchCode
         *     The BranchCode
         */
        @JsonProperty("BranchCode")
        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        /**
         * 
         * @param iPAddress
         *     The IPAddress
         */
        @JsonProperty("IPAddress")
        public void setIPAddress(String iPAddress) {
            this.iPAddress = iPAddress;
        }

        /**
         * 
         * @param loanNo
         *     The LoanNo
         */
        @JsonProperty("LoanNo")
        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        /**
         *
         * @param machineID
         *     The MachineID
         */
        @JsonProperty("MachineID")
        public void setMachineID(String machineID) {
            this.machineID = machineID;
        }

        /**
         * 
         * @param otpCode
         *     The OtpCode
         */
        @JsonProperty("OtpCode")
        public void setOtpCode(String otpCode) {
            this.otpCode = otpCode;
        }

        /**
         * 
         * @param uid
         *     The Uid
         */
        @JsonProperty("Uid")
        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * 
         * @param userId
         *     The UserId
         */
        @JsonProperty("UserId")
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
