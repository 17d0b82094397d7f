/*
 * Builds the terms-and-conditions request by handing fixed service values plus the caller's device
 * ID and app version to BaseRequestNew.
 */
package com.valteto.webservice.termsAndCondition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TermsAndConditionsRequestParser extends BaseRequestNew  {


    public TermsAndConditionsRequestParser(String LoginID,String DeviceId,String AppVersion) {
        // Argument positions must match the superclass constructor: the device ID goes third and
        // the app version last.
        super("GTPSCTQRV4", "YOUR_API_KEY", DeviceId, "MobileLoanApp", AppVersion);

    }



}
