/*
 * Gives BaseRequestNew a fixed service code, key and app name, plus the caller's user id and OS.
 */
package com.valteto.webservice.fetchLoanProducts;

import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

public class LoanProductsRequestParser extends BaseRequestNew {

    public LoanProductsRequestParser(String appversion, String userid, String os) {
        super("FTCHLNPDV4", "API_KEY_PLACEHOLDER", userid, "MobileLoanApp", os);
    }
}
