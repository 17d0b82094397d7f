/*
 * Callbacks a caller implements to receive the category-lookup outcome; GetZohoCategoriesCallback
 * calls one of them per reply, including the inherited apiFailed.
 */
package com.valteto.webservice.getZohoCategories;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface GetZohoCategoriesSvc extends APIFailureInterface {

    void getZohoTokenInvalid();
    void getZohoCategoriesSuccess(GetZohoCategoriesResponseParser.Body body);
    void getZohoCategoriesFailure(String description);
}
