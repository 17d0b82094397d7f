package com.valteto.webservice.documentUpload;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that uploads a document.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface DocumentUploadResponseSvc extends APIFailureInterface {

    void documentUploadSuccess(DocumentUploadResponseParser.Body body);

    void documentUploadFailure(String message);
}
