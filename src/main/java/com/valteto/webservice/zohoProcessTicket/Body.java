/*
 * Holds the "Body" object of a ticket-processing reply, which mixes person and address keys with
 * ticket keys such as number, status, counts and assignment. Jackson fills it through the
 * annotated setters while parsing a ZohoProcessTicketResponseParser, and callers read it back
 * through the getters. Any key without a declared property goes to setAdditionalProperty and is
 * kept in one map that getAdditionalProperties exposes. The setters and getters do no checks or
 * conversion, so every value stays as Jackson decoded it.
 */
package com.valteto.webservice.zohoProcessTicket;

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
 * On output, null fields are left out entirely instead of being written as JSON null, so a Body
 * filled from a sparse reply re-serializes with only the keys that had values. On input, a key
 * that matches no property does not fail the parse.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "zip",
        "lastName",
        "country",
        "modifiedTime",
        "secondaryEmail",
        "city",
        "customFields",
        "facebook",
        "module",
        "mobile",
        "description",
        "title",
        "type",
        "ownerId",
        "firstName",
        "accountId",
        "twitter",
        "phone",
        "street",
        "createdTime",
        "state",
        "id",
        "email",
        "account",
        "ticketNumber",
        "subject",
        "status",
        "statusType",
        "priority",
        "channel",
        "dueDate",
        "commentCount",
        "threadCount",
        "closedTime",
        "departmentId",
        "contactId",
        "productId",
        "assigneeId",
        "webUrl",
        "customerResponseTime",
        "lastThread"
})
public class Body {

    // Properties typed Object take whatever JSON shape arrives: Jackson stores a string as String,
    // a number as a boxed number, an object as a Map and an array as a List, so readers must check
    // the runtime type before casting.
    @JsonProperty("zip")
    private Object zip;
    @JsonProperty("lastName")
    private Object lastName;
    @JsonProperty("country")
    private Object country;
    @JsonProperty("modifiedTime")
    private Object modifiedTime;
    @JsonProperty("secondaryEmail")
    private Object secondaryEmail;
    @JsonProperty("city")
    private Object city;
    // customFields is untyped here, so a nested JSON object arrives as a Map keyed by field name,
    // not as ZohoProcessTicketRequestParser.CustomFields; turning it into that class needs a
    // separate conversion.
    @JsonProperty("customFields")
    private Object customFields;
    @JsonProperty("facebook")
    private Object facebook;
    @JsonProperty("module")
    private Object module;
    @JsonProperty("mobile")
    private Object mobile;
    @JsonProperty("description")
    private Object description;
    @JsonProperty("title")
    private Object title;
    @JsonProperty("type")
    private Object type;
    @JsonProperty("ownerId")
    private Object ownerId;
    @JsonProperty("firstName")
    private Object firstName;
    @JsonProperty("accountId")
    private Object accountId;
    @JsonProperty("twitter")
    private Object twitter;
    // phone is one of the String-typed properties: under Jackson's default settings a JSON string
    // fits, but a nested object or array under this key makes the parse fail, unlike the
    // Object-typed properties.
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("street")
    private Object street;
    // createdTime is kept as raw text; nothing here parses it into a date, so any comparison or
    // formatting happens in the caller.
    @JsonProperty("createdTime")
    private String createdTime;
    @JsonProperty("state")
    private Object state;
    // id is a String, so a numeric JSON id is taken as its text under Jackson's default coercion
    // rather than rejected.
    @JsonProperty("id")
    private String id;
    @JsonProperty("email")
    private String email;
    @JsonProperty("account")
    private Object account;
    @JsonProperty("ticketNumber")
    private String ticketNumber;
    @JsonProperty("subject")
    private String subject;
    @JsonProperty("status")
    private String status;
    @JsonProperty("statusType")
    private String statusType;
    @JsonProperty("priority")
    private Object priority;
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("dueDate")
    private String dueDate;
    // commentCount and threadCount are counts held as text; a caller needing arithmetic must parse
    // them, e.g. Integer.parseInt("3") gives 3, while a null or non-numeric value throws
    // NumberFormatException.
    @JsonProperty("commentCount")
    private String commentCount;
    @JsonProperty("threadCount")
    private String threadCount;
    @JsonProperty("closedTime")
    private Object closedTime;
    @JsonProperty("departmentId")
    private String departmentId;
    @JsonProperty("contactId")
    private String contactId;
    @JsonProperty("productId")
    private Object productId;
    @JsonProperty("assigneeId")
    private String assigneeId;
    @JsonProperty("webUrl")
    private String webUrl;
    @JsonProperty("customerResponseTime")
    private String customerResponseTime;
    @JsonProperty("lastThread")
    private Object lastThread;
    // Catch-all for reply keys that no declared property matches, filled by setAdditionalProperty
    // during parsing; @JsonIgnore keeps the map itself from being written as a nested
    // "additionalProperties" key, because the any-getter writes its entries flat instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Package-private no-argument constructor: Jackson creates instances through it by reflection
    // and then calls the setters, while code outside this package cannot write new Body() and gets
    // one from a parsed response.
    Body() {}

    @JsonProperty("account")
    public Object getAccount() {
        return account;
    }

    @JsonProperty("accountId")
    public Object getAccountId() {
        return accountId;
    }

    // Returns the live map, not a copy, so entries a caller adds or removes here change what the
    // next serialization writes; each entry is emitted as a top-level key beside the declared
    // properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("assigneeId")
    public String getAssigneeId() {
        return assigneeId;
    }

    @JsonProperty("channel")
    public String getChannel() {
        return channel;
    }

    @JsonProperty("city")
    public Object getCity() {
        return city;
    }

    @JsonProperty("closedTime")
    public Object getClosedTime() {
        return closedTime;
    }

    @JsonProperty("commentCount")
    public String getCommentCount() {
        return commentCount;
    }

    @JsonProperty("contactId")
    public String getContactId() {
        return contactId;
    }

    @JsonProperty("country")
    public Object getCountry() {
        return country;
    }

    @JsonProperty("createdTime")
    public String getCreatedTime() {
        return createdTime;
    }

    @JsonProperty("customFields")
    public Object getCustomFields() {
        return customFields;
    }

    @JsonProperty("customerResponseTime")
    public String getCustomerResponseTime() {
        return customerResponseTime;
    }

    @JsonProperty("departmentId")
    public String getDepartmentId() {
        return departmentId;
    }

    @JsonProperty("description")
    public Object getDescription() {
        return description;
    }

    @JsonProperty("dueDate")
    public String getDueDate() {
        return dueDate;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("facebook")
    public Object getFacebook() {
        return facebook;
    }

    @JsonProperty("firstName")
    public Object getFirstName() {
        return firstName;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("lastName")
    public Object getLastName() {
        return lastName;
    }

    @JsonProperty("lastThread")
    public Object getLastThread() {
        // Returned as decoded: a Map if the reply sent an object under this key, null if the key
        // was absent or null.
        return lastThread;
    }

    @JsonProperty("mobile")
    public Object getMobile() {
        return mobile;
    }

    @JsonProperty("modifiedTime")
    public Object getModifiedTime() {
        return modifiedTime;
    }

    @JsonProperty("module")
    public Object getModule() {
        return module;
    }

    @JsonProperty("ownerId")
    public Object getOwnerId() {
        return ownerId;
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("priority")
    public Object getPriority() {
        // priority is untyped, so a textual and a numeric priority both pass through unchanged;
        // comparisons must allow for either runtime type.
        return priority;
    }

    @JsonProperty("productId")
    public Object getProductId() {
        return productId;
    }

    @JsonProperty("secondaryEmail")
    public Object getSecondaryEmail() {
        return secondaryEmail;
    }

    @JsonProperty("state")
    public Object getState() {
        return state;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    // status and statusType are independent strings; nothing here keeps them consistent with each
    // other.
    @JsonProperty("statusType")
    public String getStatusType() {
        return statusType;
    }

    @JsonProperty("street")
    public Object getStreet() {
        return street;
    }

    @JsonProperty("subject")
    public String getSubject() {
        return subject;
    }

    @JsonProperty("threadCount")
    public String getThreadCount() {
        return threadCount;
    }

    @JsonProperty("ticketNumber")
    public String getTicketNumber() {
        return ticketNumber;
    }

    @JsonProperty("title")
    public Object getTitle() {
        return title;
    }

    @JsonProperty("twitter")
    public Object getTwitter() {
        return twitter;
    }

    @JsonProperty("type")
    public Object getType() {
        return type;
    }

    @JsonProperty("webUrl")
    public String getWebUrl() {
        return webUrl;
    }

    @JsonProperty("zip")
    public Object getZip() {
        return zip;
    }

    @JsonProperty("account")
    public void setAccount(Object account) {
        this.account = account;
    }

    @JsonProperty("accountId")
    public void setAccountId(Object accountId) {
        this.accountId = accountId;
    }

    // Jackson calls this once per unmatched key; a key seen twice keeps only the later value, and
    // a JSON null is stored as a null entry because HashMap accepts null values.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("assigneeId")
    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    @JsonProperty("channel")
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @JsonProperty("city")
    public void setCity(Object city) {
        this.city = city;
    }

    @JsonProperty("closedTime")
    public void setClosedTime(Object closedTime) {
        this.closedTime = closedTime;
    }

    @JsonProperty("commentCount")
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    @JsonProperty("contactId")
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @JsonProperty("country")
    public void setCountry(Object country) {
        this.country = country;
    }

    @JsonProperty("createdTime")
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    @JsonProperty("customFields")
    public void setCustomFields(Object customFields) {
        this.customFields = customFields;
    }

    @JsonProperty("customerResponseTime")
    public void setCustomerResponseTime(String customerResponseTime) {
        this.customerResponseTime = customerResponseTime;
    }

    @JsonProperty("departmentId")
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    @JsonProperty("description")
    public void setDescription(Object description) {
        this.description = description;
    }

    @JsonProperty("dueDate")
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("facebook")
    public void setFacebook(Object facebook) {
        this.facebook = facebook;
    }

    @JsonProperty("firstName")
    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("lastName")
    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("lastThread")
    public void setLastThread(Object lastThread) {
        this.lastThread = lastThread;
    }

    @JsonProperty("mobile")
    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    @JsonProperty("modifiedTime")
    public void setModifiedTime(Object modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    @JsonProperty("module")
    public void setModule(Object module) {
        this.module = module;
    }

    @JsonProperty("ownerId")
    public void setOwnerId(Object ownerId) {
        this.ownerId = ownerId;
    }

    @JsonProperty("phone")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("priority")
    public void setPriority(Object priority) {
        this.priority = priority;
    }

    @JsonProperty("productId")
    public void setProductId(Object productId) {
        this.productId = productId;
    }

    @JsonProperty("secondaryEmail")
    public void setSecondaryEmail(Object secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    @JsonProperty("state")
    public void setState(Object state) {
        this.state = state;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("statusType")
    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    @JsonProperty("street")
    public void setStreet(Object street) {
        this.street = street;
    }

    @JsonProperty("subject")
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @JsonProperty("threadCount")
    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    @JsonProperty("ticketNumber")
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @JsonProperty("title")
    public void setTitle(Object title) {
        this.title = title;
    }

    @JsonProperty("twitter")
    public void setTwitter(Object twitter) {
        this.twitter = twitter;
    }

    @JsonProperty("type")
    public void setType(Object type) {
        this.type = type;
    }

    @JsonProperty("webUrl")
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    // Like every setter here, assigns without checks; calling it with null clears the value, so
    // the NON_NULL rule drops "zip" from the output.
    @JsonProperty("zip")
    public void setZip(Object zip) {
        this.zip = zip;
    }

}
