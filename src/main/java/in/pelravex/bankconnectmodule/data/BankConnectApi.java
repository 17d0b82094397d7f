package in.pelravex.bankconnectmodule.data;

import in.pelravex.bankconnectmodule.api.BankConnectRange;
import in.pelravex.bankconnectmodule.api.BankConnectRequest;
import in.pelravex.bankconnectmodule.api.BankConnectStatus;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import retrofit2.Call;

/**
 * Each method returns an unexecuted Retrofit Call. Nothing is sent until the caller executes or
 * enqueues it.
 */
public interface BankConnectApi {
    public Call<BaseResponse<Message>> uploadData(BankConnectRequest regRequest);
    public Call<BaseResponse<BankConnectRange>> fetchBankList();
    public Call<BaseResponse<BankConnectStatus>> fetchPollStatus();
    public Call<BaseResponse<CurrentModuleInfo>> fetchModuleInfo();
}
