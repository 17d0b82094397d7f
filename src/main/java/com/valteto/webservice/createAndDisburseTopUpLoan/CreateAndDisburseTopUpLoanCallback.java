package com.valteto.webservice.createAndDisburseTopUpLoan;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class CreateAndDisburseTopUpLoanCallback extends BaseCallback<CreateAndDisburseTopUpLoanResponseParser> {
    CreateAndDisburseTopUpLoanSvc uiClass;

    public CreateAndDisburseTopUpLoanCallback(CreateAndDisburseTopUpLoanSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<CreateAndDisburseTopUpLoanResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<CreateAndDisburseTopUpLoanResponseParser> call, Response<CreateAndDisburseTopUpLoanResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.createAndDisburseTopUpLoanSuccess(response.body().getBody().getMessage(), response.body().getBody().getLoanNo());
            } else {
                uiClass.createAndDisburseTopUpLoanFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
