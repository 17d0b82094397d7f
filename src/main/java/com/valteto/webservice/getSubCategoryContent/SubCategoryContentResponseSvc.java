/*
 * Receives SubCategoryContentCallback's outcomes: the data node on success, the server's Message
 * on failure, plus apiFailed.
 */
package com.valteto.webservice.getSubCategoryContent;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface SubCategoryContentResponseSvc  extends APIFailureInterface {

    void subCategoryContentSuccess(SubCategoryContentResponseParser.NewsDataParser data);
    void subCategoryContentFailure(String message);
}
