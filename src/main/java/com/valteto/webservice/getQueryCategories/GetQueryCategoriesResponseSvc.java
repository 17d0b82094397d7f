/*
 * Receives GetQueryCategoriesCallback's outcomes: the parsed response on status "0", an expiry
 * notice on "3", otherwise the server's description; apiFailed comes from APIFailureInterface.
 */
package com.valteto.webservice.getQueryCategories;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Callback Interface for GetQueryCategories API
 *
 *@see GetQueryCategoriesCallback
 */

public interface GetQueryCategoriesResponseSvc extends APIFailureInterface {

    public void getQueryProspectsSuccess(GetQueryCategoriesResponseParser response_parser);
    public void getQueryProspectsSessionExpired();
    public void getQueryProspectsFailure(String error);

}
