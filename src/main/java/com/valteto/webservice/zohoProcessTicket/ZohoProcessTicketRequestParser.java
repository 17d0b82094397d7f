/*
 * Models the JSON sent to start ticket processing: top-level Token and ObjectName strings plus a
 * nested Parameters object, which in turn nests a CustomFields object. Callers build the tree
 * bottom-up through the constructors (CustomFields, then Parameters, then this class) and Jackson
 * writes it out, dropping every null field, so optional values appear only when their setters were
 * called with non-null data. Each level also has its own additionalProperties map whose entries
 * are written as extra keys at that level.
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
 * A null token, object name or parameters object is left out of the written JSON rather than sent
 * as a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "Token",
        "ObjectName",
        "Parameters"
})
public class ZohoProcessTicketRequestParser {

    @JsonProperty("Token")
    private String token;
    @JsonProperty("ObjectName")
    private String objectName;
    @JsonProperty("Parameters")
    private Parameters parameters;
    // Extra top-level keys for the request: entries put here through setAdditionalProperty are
    // written beside Token, ObjectName and Parameters by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The only constructor, so the caller supplies all three parts when building a request; any of
    // them may be null, in which case it is dropped from the JSON.
    public ZohoProcessTicketRequestParser(String token, String objectName, Parameters parameters) {
        this.token = token;
        this.objectName = objectName;
        this.parameters = parameters;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("ObjectName")
    public String getObjectName() {
        return objectName;
    }

    @JsonProperty("Parameters")
    public Parameters getParameters() {
        return parameters;
    }

    @JsonProperty("Token")
    public String getToken() {
        return token;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("ObjectName")
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    @JsonProperty("Parameters")
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @JsonProperty("Token")
    public void setToken(String token) {
        this.token = token;
    }


    // Keys here contain spaces and punctuation, so they come only from the @JsonProperty names,
    // not the Java names; the order list fixes the sequence of those keys in the written object.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Product",
            "Loan Account Number",
            "Part payment status",
            "Part payment effect on",
            "EMI date",
            "Financial Year",
            "Regulator Ref No.",
            "IIFL"
    })
    public static class CustomFields {
        @JsonProperty("Product")
        private String product;
        @JsonProperty("Loan Account Number")
        private String loanAccountNumber;
        @JsonProperty("Part payment status")
        private String partPaymentStatus;
        @JsonProperty("Part payment effect on")
        private String partPaymentEffectOn;
        @JsonProperty("EMI date")
        private String emiDate;
        @JsonProperty("Financial Year")
        private String financialYear;
        // The Java name and the JSON key differ here: whatever setUtrNumber stores is written
        // under "Regulator Ref No.".
        @JsonProperty("Regulator Ref No.")
        private String utrNumber;
        // A boxed Boolean, so three states exist: true, false, and null, which omits the key
        // entirely.
        @JsonProperty("IIFL")
        private Boolean IIFL;

        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // Sets only Product and Loan Account Number; the other keys stay null and are omitted
        // until their setters run. For example new CustomFields("PL", "123") writes just
        // {"Product":"PL","Loan Account Number":"123"}.
        public CustomFields(String product, String loanAccountNumber) {
            this.product = product;
            this.loanAccountNumber = loanAccountNumber;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("EMI date")
        public String getEmiDate() {
            return emiDate;
        }

        @JsonProperty("Financial Year")
        public String getFinancialYear() {
            return financialYear;
        }

        @JsonProperty("IIFL")
        public Boolean getIIFL() {
            return IIFL;
        }

        @JsonProperty("Loan Account Number")
        public String getLoanAccountNumber() {
            return loanAccountNumber;
        }

        @JsonProperty("Part payment effect on")
        public String getPartPaymentEffectOn() {
            return partPaymentEffectOn;
        }

        @JsonProperty("Part payment status")
        public String getPartPaymentStatus() {
            return partPaymentStatus;
        }

        @JsonProperty("Product")
        public String getProduct() {
            return product;
        }

        @JsonProperty("Regulator Ref No.")
        public String getUtrNumber() {
            return utrNumber;
        }

        // Extra custom-field keys go into this level's map and are written inside the customFields
        // object, beside the declared keys.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("EMI date")
        public void setEmiDate(String emiDate) {
            this.emiDate = emiDate;
        }

        @JsonProperty("Financial Year")
        public void setFinancialYear(String financialYear) {
            this.financialYear = financialYear;
        }

        @JsonProperty("IIFL")
        public void setIIFL(Boolean IIFL) {
            this.IIFL = IIFL;
        }

        @JsonProperty("Loan Account Number")
        public void setLoanAccountNumber(String loanAccountNumber) {
            this.loanAccountNumber = loanAccountNumber;
        }

        @JsonProperty("Part payment effect on")
        public void setPartPaymentEffectOn(String partPaymentEffectOn) {
            this.partPaymentEffectOn = partPaymentEffectOn;
        }

        @JsonProperty("Part payment status")
        public void setPartPaymentStatus(String partPaymentStatus) {
            this.partPaymentStatus = partPaymentStatus;
        }

        @JsonProperty("Product")
        public void setProduct(String product) {
            this.product = product;
        }

        @JsonProperty("Regulator Ref No.")
        public void setUtrNumber(String utrNumber) {
            this.utrNumber = utrNumber;
        }
    }

    // Holds the ticket details under the "Parameters" key; customFields nests the CustomFields
    // object, so its keys appear one level deeper, inside "customFields".
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Loan Account Number",
            "category",
            "channel",
            "subCategory",
            "customFields",
            "description"
    })
    public static class Parameters {

        // Loan Account Number appears here and again inside CustomFields; the two are separate
        // fields and nothing copies one to the other, so a caller wanting both must pass the value
        // to both constructors.
        @JsonProperty("Loan Account Number")
        private String loanAccountNumber;
        @JsonProperty("category")
        private String category;
        @JsonProperty("channel")
        private String channel;
        @JsonProperty("subCategory")
        private String subCategory;
        @JsonProperty("customFields")
        private CustomFields customFields;
        @JsonProperty("description")
        private String description;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // Takes every declared field at once; passing null for any one drops that key. For example
        // new Parameters("123", "c", "ch", "s", null, null) writes only the four non-null string
        // keys, with no customFields or description.
        public Parameters(String loanAccountNumber, String category, String channel,
                          String subCategory, CustomFields customFields, String description) {
            this.loanAccountNumber = loanAccountNumber;
            this.category = category;
            this.channel = channel;
            this.subCategory = subCategory;
            this.customFields = customFields;
            this.description = description;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("category")
        public String getCategory() {
            return category;
        }

        @JsonProperty("channel")
        public String getChannel() {
            return channel;
        }

        @JsonProperty("customFields")
        public CustomFields getCustomFields() {
            return customFields;
        }

        @JsonProperty("description")
        public String getDescription() {
            return description;
        }

        @JsonProperty("Loan Account Number")
        public String getLoanAccountNumber() {
            return loanAccountNumber;
        }

        @JsonProperty("subCategory")
        public String getSubCategory() {
            return subCategory;
        }

        // Entries go into this Parameters instance's own map and are written as keys inside the
        // Parameters object, not at the top level.
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("category")
        public void setCategory(String category) {
            this.category = category;
        }

        @JsonProperty("channel")
        public void setChannel(String channel) {
            this.channel = channel;
        }

        // Replaces the whole nested object; setting null removes the customFields key from the
        // written Parameters.
        @JsonProperty("customFields")
        public void setCustomFields(CustomFields customFields) {
            this.customFields = customFields;
        }

        @JsonProperty("description")
        public void setDescription(String description) {
            this.description = description;
        }

        @JsonProperty("Loan Account Number")
        public void setLoanAccountNumber(String loanAccountNumber) {
            this.loanAccountNumber = loanAccountNumber;
        }

        @JsonProperty("subCategory")
        public void setSubCategory(String subCategory) {
            this.subCategory = subCategory;
        }
    }
}
