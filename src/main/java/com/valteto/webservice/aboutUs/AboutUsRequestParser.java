/*
 * Builds the about-us request by passing the caller's request code, app version and OS version to
 * BaseRequest, with the key and OS name filled in as fixed values; Jackson writes the fields in
 * the listed order and leaves out nulls.
 */
package com.valteto.webservice.aboutUs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequest;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "requestCode",
        "key",
        "appVer",
        "osName",
        "osVer"
})
public class AboutUsRequestParser extends BaseRequest {

    public AboutUsRequestParser(String requestCode, String appver, String osVer) {
        super(requestCode, "YOUR_APP_KEY", appver, "android", osVer);
    }
}
