/*
 * Holds the lead fields sent as the Parameters object inside ZohoSaveRequestParser. Every field is
 * a String mapped by Jackson to a fixed JSON key through identical @JsonProperty names on the
 * field, getter and setter, and the class-level order list fixes the order in which keys are
 * written. Fields left null are dropped from the output; Applied_Loan_Amount differs because its
 * getter never returns null. Keys not mapped here are kept in additionalProperties and written
 * back out.
 */
package com.valteto.mobile.hfc.repository.parsers.zohosave;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * ignoreUnknown is set, but because an any-setter exists Jackson hands unrecognised keys to
 * setAdditionalProperty instead of discarding them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Email",
        "FirstName",
        "LastName",
        "LeadProduct",
        "LeadSubProduct",
        "MCP",
        "LeadSource",
        "LeadSubSource",
        "Mobile",
        "Salary",
        "PANNumber",
        "DateofBirth",
        "Campaign",
        "CampaignLanguage",
        "LeadStatus",
        "Reference_Lead",
        "Referred_by_CUID",
        "Activity_Name",
        "Lead_Branch",
        "Customer_Category",
        "Not_Contactable_Counter",
        "Not_Contactable_Count_CC",
        "First_Assignment",
        "Lead_Created_by_Email",
        "UTMSource",
        "RegistrationSource",
        "Owner_Employee_Code",
        "Re_Assigned_to",
        "Address",
        "ZipCode",
        "Street",
        "State",
        "City_Name",
        "Country",
        "Applied_Loan_Amount"
})
public class Parameters {

    // Email is sent as given; the class does no format check on it or on any other field.
    @JsonProperty("Email")
    private String email;
    @JsonProperty("FirstName")
    private String firstName;
    @JsonProperty("LastName")
    private String lastName;
    @JsonProperty("LeadProduct")
    private String leadProduct;
    @JsonProperty("LeadSubProduct")
    private String leadSubProduct;
    // The key is the upper-case MCP while the field is mcp; the annotations keep the key from
    // being derived from the Java name.
    @JsonProperty("MCP")
    private String mcp;
    // Source and sub-source are set separately, and nothing here checks that they agree.
    @JsonProperty("LeadSource")
    private String leadSource;
    @JsonProperty("LeadSubSource")
    private String leadSubSource;
    @JsonProperty("Mobile")
    private String mobile;
    // Salary is a String, so it is written as JSON text: setSalary("50000") yields
    // "Salary":"50000" rather than a number.
    @JsonProperty("Salary")
    private String salary;
    // The key PANNumber differs from the field name pan, so only the annotations link them; change
    // the field, getter and setter keys together.
    @JsonProperty("PANNumber")
    private String pan;
    // The date is kept as raw text; no format is parsed or enforced here.
    @JsonProperty("DateofBirth")
    private String dob;
    @JsonProperty("Campaign")
    private String campaign;
    @JsonProperty("CampaignLanguage")
    private String campaignLanguage;
    @JsonProperty("LeadStatus")
    private String leadStatus;
    @JsonProperty("Reference_Lead")
    private String referenceLead;
    @JsonProperty("Referred_by_CUID")
    private String referredByCUID;
    @JsonProperty("Activity_Name")
    private String activityName;
    @JsonProperty("Lead_Branch")
    private String leadBranch;
    @JsonProperty("Customer_Category")
    private String customerCategory;
    // Counters are Strings too, so a count of zero travels as "0", and null leaves the key out
    // entirely rather than sending 0.
    @JsonProperty("Not_Contactable_Counter")
    private String notContactableCounter;
    @JsonProperty("Not_Contactable_Count_CC")
    private String notContactableCountCC;
    @JsonProperty("First_Assignment")
    private String firstAssignment;
    @JsonProperty("Lead_Created_by_Email")
    private String leadCreatedByEmail;
    @JsonProperty("UTMSource")
    private String uTMSource;
    @JsonProperty("RegistrationSource")
    private String registrationSource;
    // Owner_Employee_Code and Re_Assigned_to are independent plain text values, and no link
    // between them is kept here.
    @JsonProperty("Owner_Employee_Code")
    private String ownerEmployeeCode;
    @JsonProperty("Re_Assigned_to")
    private String reAssignedTo;
    // Address is independent of Street, City_Name, State, ZipCode and Country below; nothing here
    // builds one from the others.
    @JsonProperty("Address")
    private String address;
    @JsonProperty("ZipCode")
    private String zipCode;
    @JsonProperty("Street")
    private String street;
    @JsonProperty("State")
    private String state;
    @JsonProperty("City_Name")
    private String cityName;
    @JsonProperty("Country")
    private String country;
    // Starts as an empty string rather than null, so a fresh instance serializes
    // "Applied_Loan_Amount":"" even if the setter is never called.
    @JsonProperty("Applied_Loan_Amount")
    private String appliedLoanAmount = "";
    // getAdditionalProperties returns this map itself, so changing the returned map changes what
    // is serialized.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Serialization reads through these annotated getters rather than the fields, so logic added
    // to a getter changes the JSON, as getAppliedLoanAmount does for its key.
    @JsonProperty("Activity_Name")
    public String getActivityName() {
        return activityName;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Address")
    public String getAddress() {
        return address;
    }

    // TextUtils.isEmpty is true for null and for "", so both come back as "": after
    // setAppliedLoanAmount(null) the output is "Applied_Loan_Amount":"" and NON_NULL never drops
    // the key, while "250000" is returned unchanged.
    @JsonProperty("Applied_Loan_Amount")
    public String getAppliedLoanAmount() {
        if (!TextUtils.isEmpty(appliedLoanAmount)) {
            return appliedLoanAmount;
        } else {
            return "";
        }
    }

    @JsonProperty("Campaign")
    public String getCampaign() {
        return campaign;
    }

    @JsonProperty("CampaignLanguage")
    public String getCampaignLanguage() {
        return campaignLanguage;
    }

    @JsonProperty("City_Name")
    public String getCityName() {
        return cityName;
    }

    @JsonProperty("Country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("Customer_Category")
    public String getCustomerCategory() {
        return customerCategory;
    }


    @JsonProperty("DateofBirth")
    public String getDob() {
        return dob;
    }

    @JsonProperty("Email")
    public String getEmail() {
        return email;
    }


    @JsonProperty("First_Assignment")
    public String getFirstAssignment() {
        return firstAssignment;
    }

    @JsonProperty("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("LastName")
    public String getLastName() {
        return lastName;
    }


    @JsonProperty("Lead_Branch")
    public String getLeadBranch() {
        return leadBranch;
    }

    @JsonProperty("Lead_Created_by_Email")
    public String getLeadCreatedByEmail() {
        return leadCreatedByEmail;
    }

    @JsonProperty("LeadProduct")
    public String getLeadProduct() {
        return leadProduct;
    }

    @JsonProperty("LeadSource")
    public String getLeadSource() {
        return leadSource;
    }

    @JsonProperty("LeadStatus")
    public String getLeadStatus() {
        return leadStatus;
    }

    @JsonProperty("LeadSubProduct")
    public String getLeadSubProduct() {
        return leadSubProduct;
    }

    @JsonProperty("LeadSubSource")
    public String getLeadSubSource() {
        return leadSubSource;
    }

    @JsonProperty("MCP")
    public String getMcp() {
        return mcp;
    }

    @JsonProperty("Mobile")
    public String getMobile() {
        return mobile;
    }

    @JsonProperty("Not_Contactable_Count_CC")
    public String getNotContactableCountCC() {
        return notContactableCountCC;
    }

    @JsonProperty("Not_Contactable_Counter")
    public String getNotContactableCounter() {
        return notContactableCounter;
    }

    @JsonProperty("Owner_Employee_Code")
    public String getOwnerEmployeeCode() {
        return ownerEmployeeCode;
    }

    @JsonProperty("PANNumber")
    public String getPan() {
        return pan;
    }

    @JsonProperty("Re_Assigned_to")
    public String getReAssignedTo() {
        return reAssignedTo;
    }

    @JsonProperty("Reference_Lead")
    public String getReferenceLead() {
        return referenceLead;
    }

    @JsonProperty("Referred_by_CUID")
    public String getReferredByCUID() {
        return referredByCUID;
    }

    @JsonProperty("RegistrationSource")
    public String getRegistrationSource() {
        return registrationSource;
    }

    @JsonProperty("Salary")
    public String getSalary() {
        return salary;
    }

    @JsonProperty("State")
    public String getState() {
        return state;
    }

    @JsonProperty("Street")
    public String getStreet() {
        return street;
    }

    @JsonProperty("UTMSource")
    public String getUTMSource() {
        return uTMSource;
    }

    @JsonProperty("ZipCode")
    public String getZipCode() {
        return zipCode;
    }

    // Setters store the argument unchanged, with no trimming or checks: a blank string is written
    // out as "", while null removes the key from the output.
    @JsonProperty("Activity_Name")
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    // Jackson calls this for each unmapped key; a repeated key overwrites the earlier value
    // because the map is a HashMap.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Address")
    public void setAddress(String address) {
        this.address = address;
    }

    // Null is accepted here; the getter turns it into "" on the way out, so the field itself may
    // hold null even though the JSON never shows null.
    @JsonProperty("Applied_Loan_Amount")
    public void setAppliedLoanAmount(String appliedLoanAmount) {
        this.appliedLoanAmount = appliedLoanAmount;
    }

    @JsonProperty("Campaign")
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    @JsonProperty("CampaignLanguage")
    public void setCampaignLanguage(String campaignLanguage) {
        this.campaignLanguage = campaignLanguage;
    }

    @JsonProperty("City_Name")
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @JsonProperty("Country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("Customer_Category")
    public void setCustomerCategory(String customerCategory) {
        this.customerCategory = customerCategory;
    }

    @JsonProperty("DateofBirth")
    public void setDob(String dob) {
        this.dob = dob;
    }

    @JsonProperty("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("First_Assignment")
    public void setFirstAssignment(String firstAssignment) {
        this.firstAssignment = firstAssignment;
    }

    @JsonProperty("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("LastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("Lead_Branch")
    public void setLeadBranch(String leadBranch) {
        this.leadBranch = leadBranch;
    }

    @JsonProperty("Lead_Created_by_Email")
    public void setLeadCreatedByEmail(String leadCreatedByEmail) {
        this.leadCreatedByEmail = leadCreatedByEmail;
    }

    @JsonProperty("LeadProduct")
    public void setLeadProduct(String leadProduct) {
        this.leadProduct = leadProduct;
    }

    @JsonProperty("LeadSource")
    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    @JsonProperty("LeadStatus")
    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

    @JsonProperty("LeadSubProduct")
    public void setLeadSubProduct(String leadSubProduct) {
        this.leadSubProduct = leadSubProduct;
    }

    @JsonProperty("LeadSubSource")
    public void setLeadSubSource(String leadSubSource) {
        this.leadSubSource = leadSubSource;
    }

    @JsonProperty("MCP")
    public void setMcp(String mcp) {
        this.mcp = mcp;
    }

    @JsonProperty("Mobile")
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @JsonProperty("Not_Contactable_Count_CC")
    public void setNotContactableCountCC(String notContactableCountCC) {
        this.notContactableCountCC = notContactableCountCC;
    }

    @JsonProperty("Not_Contactable_Counter")
    public void setNotContactableCounter(String notContactableCounter) {
        this.notContactableCounter = notContactableCounter;
    }

    @JsonProperty("Owner_Employee_Code")
    public void setOwnerEmployeeCode(String ownerEmployeeCode) {
        this.ownerEmployeeCode = ownerEmployeeCode;
    }

    // The PANNumber key applies on input as well, so a payload using "pan" goes to
    // additionalProperties instead of this field.
    @JsonProperty("PANNumber")
    public void setPan(String pan) {
        this.pan = pan;
    }

    @JsonProperty("Re_Assigned_to")
    public void setReAssignedTo(String reAssignedTo) {
        this.reAssignedTo = reAssignedTo;
    }

    @JsonProperty("Reference_Lead")
    public void setReferenceLead(String referenceLead) {
        this.referenceLead = referenceLead;
    }

    @JsonProperty("Referred_by_CUID")
    public void setReferredByCUID(String referredByCUID) {
        this.referredByCUID = referredByCUID;
    }

    @JsonProperty("RegistrationSource")
    public void setRegistrationSource(String registrationSource) {
        this.registrationSource = registrationSource;
    }

    @JsonProperty("Salary")
    public void setSalary(String salary) {
        this.salary = salary;
    }

    @JsonProperty("State")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("Street")
    public void setStreet(String street) {
        this.street = street;
    }

    // Jackson derives an implicit name from getUTMSource that differs from the field name
    // uTMSource, so the shared explicit key is what joins field and accessors into one property.
    @JsonProperty("UTMSource")
    public void setUTMSource(String uTMSource) {
        this.uTMSource = uTMSource;
    }

    // ZipCode is a String, so leading zeros in a code such as "01234" survive serialization.
    @JsonProperty("ZipCode")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
