/*
 * Receives the content category callback's outcome: the data block when Status is "0", otherwise
 * the Message text.
 */
package com.valteto.webservice.contentCategoryAndSubCategory;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface ContentCategoryAndSubCategoryResponseSvc extends APIFailureInterface {
    void contentCategoryAndSubCategorySuccess(ContentCategoryAndSubCategoryResponseParser.CategoryListParser data);

    void contentCategoryAndSubCategoryFailure(String message);
}
