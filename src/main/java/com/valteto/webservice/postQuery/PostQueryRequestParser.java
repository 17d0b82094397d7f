/*
 * Request payload for submitting a categorised query with remarks, written as one flat JSON object
 * rather than nested under a body. The constructor hands ucid, session id, a fixed request code,
 * the app version, a fixed "android" OS name and the OS version to BaseRequest, then stores the
 * query fields itself. JsonPropertyOrder mixes these with base fields such as requestCode and
 * sessionid in one output order. Unknown keys are ignored on reading, and nulls are left out when
 * writing.
 */
package com.valteto.webservice.postQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequest;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ucid",
        "business",
        "categoryid",
        "categoryname",
        "subcategoryid",
        "subcategoryname",
        "remarks",
        "requestCode",
        "key",
        "appVer",
        "osName",
        "osVer",
        "sessionid",
        "email",
        "loanno"
})
public class PostQueryRequestParser extends BaseRequest {

    // Each field is written under its lower-case JSON key, which differs from the camel-case Java
    // name for the category and subcategory ids and names.
    @JsonProperty("business")
    private String business;
    @JsonProperty("categoryid")
    private String categoryId;
    @JsonProperty("categoryname")
    private String categoryName;
    @JsonProperty("email")
    private String email;
    @JsonProperty("loanno")
    private String loanno;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("subcategoryid")
    private String subCategoryId;
    @JsonProperty("subcategoryname")
    private String subCategoryName;

    // All arguments are positional Strings, so swapping, for example, categoryId and subCategoryId
    // still compiles; loanNo comes first here but is written last.
    public PostQueryRequestParser(String loanNo, String UCID, String SessionID,
                                  String business, String categoryId,
                                  String categoryName, String subCategoryId,
                                  String subCategoryName, String remarks,
                                  String email, String Appver, String OSVer) {
        // The OS name is fixed as "android", and OSVer supplies only the version; the request code
        // is also the same for every instance.
        super(UCID, SessionID, "WARPPO12", "YOUR_API_KEY",
                Appver, "android", OSVer);

        // No argument is checked, so a null is stored as it is and then dropped from the JSON by
        // NON_NULL.
        this.business = business;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.subCategoryId = subCategoryId;
        this.subCategoryName = subCategoryName;
        this.remarks = remarks;
        this.email = email;
        this.loanno = loanNo;
    }

    @JsonProperty("business")
    public String getBusiness() {
        return business;
    }

    @JsonProperty("categoryid")
    public String getCategoryId() {
        return categoryId;
    }

    @JsonProperty("categoryname")
    public String getCategoryName() {
        return categoryName;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("loanno")
    public String getLoanNo() {
        return loanno;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("subcategoryid")
    public String getSubCategoryId() {
        return subCategoryId;
    }

    @JsonProperty("subcategoryname")
    public String getSubCategoryName() {
        return subCategoryName;
    }

    @JsonProperty("business")
    public void setBusiness(String business) {
        this.business = business;
    }

    @JsonProperty("categoryid")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("categoryname")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("loanno")
    public void setLoanNo(String loanNo) {
        this.loanno = loanNo;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("subcategoryid")
    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    @JsonProperty("subcateogoryname")
    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
}
