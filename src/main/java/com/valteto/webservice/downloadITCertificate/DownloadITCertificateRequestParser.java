/*
 * Builds the flat JSON request for the IT-certificate service. The ucid, session id, a fixed
 * request code and key, the platform string and the version strings go to the BaseRequest
 * constructor. The prospect number, business, financial-year range and certificate type are held
 * here as top-level keys. Keys that are not declared are kept in a map and serialized back out.
 */
package com.valteto.webservice.downloadITCertificate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are skipped on output, and the listed order applies to whichever of these keys the
 * object actually has. It also covers keys not declared in this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "prospectno",
        "business",
        "fyyear",
        "finyearstart",
        "finyearend",
        "requestCode",
        "key",
        "appVer",
        "osName",
        "osVer",
        "certtype"
})
public class DownloadITCertificateRequestParser extends BaseRequest {

    @JsonProperty("prospectno")
    private String prospectno;
    @JsonProperty("business")
    private String business;
    @JsonProperty("finyearstart")
    private String finYearStart;
    // The constructor never sets fyyear, so it stays null and, because of NON_NULL, is omitted
    // unless setFyyear is called.
    @JsonProperty("fyyear")
    private String fyyear;
    @JsonProperty("finyearend")
    private String finYearEnd;
    @JsonProperty("certtype")
    private String certtype;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    // The argument order matters. ucid and sessionId come first and go to the parent, while
    // finYearStart, finYearEnd and certtype are the last three and are stored here.
    public DownloadITCertificateRequestParser(String ucid, String sessionId, String prospectno, String business, String appVer, String osVer, String finYearStart, String finYearEnd, String certtype) {
        // Unlike the amortization request, the ucid and session id are passed to the parent. The
        // platform is fixed as "android", and only appVer and osVer vary per call.
        super(ucid, sessionId, "WARPIC09", "YOUR_API_KEY", appVer, "android", osVer);
        this.prospectno = prospectno;
        this.business = business;
        this.finYearStart = finYearStart;
        this.finYearEnd = finYearEnd;
        this.certtype = certtype;
    }

    @JsonProperty("prospectno")
    public String getProspectno() {
        return prospectno;
    }

    @JsonProperty("prospectno")
    public void setProspectno(String prospectno) {
        this.prospectno = prospectno;
    }

    @JsonProperty("business")
    public String getBusiness() {
        return business;
    }

    @JsonProperty("business")
    public void setBusiness(String business) {
        this.business = business;
    }


    @JsonProperty("finyearstart")
    public String getFinYearStart() {
        return finYearStart;
    }

    @JsonProperty("finyearstart")
    public void setFinYearStart(String finYearStart) {
        this.finYearStart = finYearStart;
    }

    @JsonProperty("fyyear")
    public String getFyyear() {
        return fyyear;
    }

    @JsonProperty("fyyear")
    public void setFyyear(String fyyear) {
        this.fyyear = fyyear;
    }

    @JsonProperty("finyearend")
    public String getFinYearEnd() {
        return finYearEnd;
    }

    @JsonProperty("finyearend")
    public void setFinYearEnd(String finYearEnd) {
        this.finYearEnd = finYearEnd;
    }

    @JsonProperty("certtype")
    public String getCerttype() {
        return certtype;
    }

    @JsonProperty("certtype")
    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    // Each entry is written as an extra top-level key of the request alongside the declared
    // fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
