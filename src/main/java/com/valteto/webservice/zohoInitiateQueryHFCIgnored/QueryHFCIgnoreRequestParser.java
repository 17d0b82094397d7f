/*
 * Models the JSON request body for registering a query. The body is a top-level envelope holding a
 * token, an object name and a nested Parameters object of eleven string fields. Jackson writes the
 * envelope keys in the declared order ObjectName, Parameters, Token and leaves out any field that
 * is null, so a caller omits a value by passing null. Callers build the Parameters first, then
 * pass it with the token and object name to the envelope constructor. The setters let any field be
 * replaced before serialization.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL here covers only the envelope; the nested Parameters carries its own copy of the
 * annotation, so null values are dropped at both levels. ignoreUnknown makes any unexpected key be
 * skipped rather than rejected when JSON is read into this type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonPropertyOrder({
        "ObjectName",
        "Parameters",
        "Token"
})
public class QueryHFCIgnoreRequestParser {
    // Each field and its getter and setter carry the same key, so the key in the JSON stays fixed
    // even if a Java name is changed.
    @JsonProperty("ObjectName")
    private String objectName;
    @JsonProperty("Parameters")
    private Parameters parameters;
    @JsonProperty("Token")
    private String token;

    // The argument order is token, object name, parameters, which is not the JSON key order; the
    // output order comes only from @JsonPropertyOrder. A null argument removes that key from the
    // output: for example, a null token gives JSON with only ObjectName and Parameters.
    public QueryHFCIgnoreRequestParser(String token, String objectName, QueryHFCIgnoreRequestParser.Parameters parameters) {
        this.token = token;
        this.objectName = objectName;
        this.parameters = parameters;
    }

    /**
     * @return The objectName
     */
    @JsonProperty("ObjectName")
    public String getObjectName() {
        return objectName;
    }

    /**
     * @return The parameters
     */
    @JsonProperty("Parameters")
    public Parameters getParameters() {
        // Returns the held nested object itself, so edits made through it appear in the next
        // serialization.
        return parameters;
    }

    /**
     * @return The token
     */
    @JsonProperty("Token")
    public String getToken() {
        return token;
    }

    /**
     * @param objectName The ObjectName
     */
    @JsonProperty("ObjectName")
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * @param parameters The Parameters
     */
    @JsonProperty("Parameters")
    public void setParameters(QueryHFCIgnoreRequestParser.Parameters parameters) {
        // Replaces the whole nested object with no merge, so a field left unset on the new
        // Parameters disappears from the output.
        this.parameters = parameters;
    }

    /**
     * @param token The Token
     */
    @JsonProperty("Token")
    public void setToken(String token) {
        this.token = token;
    }


    // The key order listed here matches the constructor's parameter order, so the eleven
    // positional arguments map one to one onto the keys from Contact_Name through Source_of_Query.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown=true)
    @JsonPropertyOrder({
            "Contact_Name",
            "Subject_Head",
            "Sub_Subject_Head",
            "Details",
            "Product",
            "MobileNumber",
            "Account_Number",
            "Subject",
            "Department_Status",
            "LayoutName",
            "Source_of_Query"
    })
    public static class Parameters {
        // The fields are package-private, so code in this package can assign them directly without
        // the setters. They are declared alphabetically by key, not in output order.
        @JsonProperty("Account_Number")
        String accountNumber;
        @JsonProperty("Contact_Name")
        String contactName;
        @JsonProperty("Department_Status")
        String departmentStatus;
        @JsonProperty("Details")
        String details;
        @JsonProperty("LayoutName")
        String layoutName;
        // MobileNumber and Account_Number are held as Strings, so leading zeros survive and they
        // are written as JSON strings rather than numbers.
        @JsonProperty("MobileNumber")
        String mobileNumber;
        @JsonProperty("Product")
        String product;
        @JsonProperty("Source_of_Query")
        String sourceOfQuery;
        @JsonProperty("Sub_Subject_Head")
        String subSubjectHead;
        @JsonProperty("Subject")
        String subject;
        @JsonProperty("Subject_Head")
        String subjectHead;

        // All eleven arguments are Strings, so the compiler cannot catch two swapped values; keep
        // each call site aligned with this order. For example, new Parameters("N", "H", null, "D",
        // null, "M", null, "S", null, "L", null) serializes with only Contact_Name, Subject_Head,
        // Details, MobileNumber, Subject and LayoutName, in that order, because every null is
        // dropped.
        public Parameters(String contactName, String subjectHead, String subSubjectHead, String details, String product, String mobileNumber, String accountNumber, String subject, String departmentStatus, String layoutName, String sourceOfQuery) {
            this.contactName = contactName;
            this.subjectHead = subjectHead;
            this.subSubjectHead = subSubjectHead;
            this.details = details;
            this.product = product;
            this.mobileNumber = mobileNumber;
            this.accountNumber = accountNumber;
            this.subject = subject;
            this.departmentStatus = departmentStatus;
            this.layoutName = layoutName;
            this.sourceOfQuery = sourceOfQuery;
        }

        /**
         * @return The accountNumber
         */
        @JsonProperty("Account_Number")
        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * @return The contactName
         */
        @JsonProperty("Contact_Name")
        public String getContactName() {
            return contactName;
        }

        /**
         * @return The departmentStatus
         */
        @JsonProperty("Department_Status")
        public String getDepartmentStatus() {
            return departmentStatus;
        }

        /**
         * @return The details
         */
        @JsonProperty("Details")
        public String getDetails() {
            return details;
        }

        /**
         * @return The layoutName
         */
        @JsonProperty("LayoutName")
        public String getLayoutName() {
            return layoutName;
        }

        /**
         * @return The mobileNumber
         */
        @JsonProperty("MobileNumber")
        public String getMobileNumber() {
            return mobileNumber;
        }

        /**
         * @return The product
         */
        @JsonProperty("Product")
        public String getProduct() {
            return product;
        }

        /**
         * @return The sourceOfQuery
         */
        @JsonProperty("Source_of_Query")
        public String getSourceOfQuery() {
            return sourceOfQuery;
        }

        /**
         * @return The subSubjectHead
         */
        @JsonProperty("Sub_Subject_Head")
        public String getSubSubjectHead() {
            return subSubjectHead;
        }

        /**
         * @return The subject
         */
        @JsonProperty("Subject")
        public String getSubject() {
            return subject;
        }

        /**
         * @return The subjectHead
         */
        @JsonProperty("Subject_Head")
        public String getSubjectHead() {
            return subjectHead;
        }

        /**
         * @param accountNumber The Account_Number
         */
        @JsonProperty("Account_Number")
        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        /**
         * @param contactName The Contact_Name
         */
        @JsonProperty("Contact_Name")
        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * @param departmentStatus The Department_Status
         */
        @JsonProperty("Department_Status")
        public void setDepartmentStatus(String departmentStatus) {
            this.departmentStatus = departmentStatus;
        }

        /**
         * @param details The Details
         */
        @JsonProperty("Details")
        public void setDetails(String details) {
            this.details = details;
        }

        /**
         * @param layoutName The LayoutName
         */
        @JsonProperty("LayoutName")
        public void setLayoutName(String layoutName) {
            this.layoutName = layoutName;
        }

        /**
         * @param mobileNumber The MobileNumber
         */
        @JsonProperty("MobileNumber")
        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        /**
         * @param product The Product
         */
        @JsonProperty("Product")
        public void setProduct(String product) {
            this.product = product;
        }

        /**
         * @param sourceOfQuery The Source_of_Query
         */
        @JsonProperty("Source_of_Query")
        public void setSourceOfQuery(String sourceOfQuery) {
            this.sourceOfQuery = sourceOfQuery;
        }

        /**
         * @param subSubjectHead The Sub_Subject_Head
         */
        @JsonProperty("Sub_Subject_Head")
        public void setSubSubjectHead(String subSubjectHead) {
            this.subSubjectHead = subSubjectHead;
        }

        /**
         * @param subject The Subject
         */
        @JsonProperty("Subject")
        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * @param subjectHead The Subject_Head
         */
        @JsonProperty("Subject_Head")
        public void setSubjectHead(String subjectHead) {
            this.subjectHead = subjectHead;
        }

    }

}
