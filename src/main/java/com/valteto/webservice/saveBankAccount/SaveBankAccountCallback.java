package com.valteto.webservice.saveBankAccount;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Head Status 0 is success; any other status reports the head Description, and a missing body
 * goes to apiFailed.
 */
public class SaveBankAccountCallback extends BaseCallback<SaveBankAccountResponseParser> {
    SaveBankAccountResponseSvc uiClass;

    public SaveBankAccountCallback(SaveBankAccountResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<SaveBankAccountResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<SaveBankAccountResponseParser> call, Response<SaveBankAccountResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus() == 0) {
                uiClass.saveBankAccountSuccess(response.body().getBody());
            } else {
                uiClass.saveBankAccountFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
