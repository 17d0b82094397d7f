/*
 * Receives write-us outcomes: writeUsSuccess gets the reply body and writeUsFailure gets the
 * head's description, while apiFailed comes from APIFailureInterface.
 */
package com.valteto.webservice.writeUs;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface WriteUsResponseSvc extends APIFailureInterface {

        void writeUsSuccess(WriteUsResponseParser.Body body);
        void writeUsFailure(String message);



}
