/*
 * Receives update-attribute outcomes: the reply Body on success, the head's description on
 * failure, and transport errors through the inherited apiFailed.
 */
package com.valteto.webservice.updateAttribute;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface UpdateAttributeResponseSvc extends APIFailureInterface {
    void updateAttributeSuccess(UpdateAttributeResponseParser.Body updateAttributeBody);

    void UpdateAttributeFailure(String ErrorMessage);

}
