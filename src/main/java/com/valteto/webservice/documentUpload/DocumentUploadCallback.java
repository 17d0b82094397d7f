package com.valteto.webservice.documentUpload;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Head Status 0 is success; any other status reports the head Description, and a missing body
 * goes to apiFailed.
 */
public class DocumentUploadCallback extends BaseCallback<DocumentUploadResponseParser> {
    DocumentUploadResponseSvc uiClass;

    public DocumentUploadCallback(DocumentUploadResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<DocumentUploadResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<DocumentUploadResponseParser> call, Response<DocumentUploadResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus() == 0) {
                uiClass.documentUploadSuccess(response.body().getBody());
            } else {
                uiClass.documentUploadFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
