package com.valteto.webservice.getBankAccountType;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class GetBankAccountTypeCallback extends BaseCallback<GetBankAccountTypeResponseParser> {
    GetBankAccountypeSvc uiClass;

    public GetBankAccountTypeCallback(GetBankAccountypeSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetBankAccountTypeResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetBankAccountTypeResponseParser> call, Response<GetBankAccountTypeResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.getBankAccountypeSuccess(response.body().getBody());
            } else {
                uiClass.getBankAccountypeFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
