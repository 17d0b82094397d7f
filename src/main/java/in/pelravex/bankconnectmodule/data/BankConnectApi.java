/*
 * Declares the four remote operations used by the bank-connect screens. Each returns a Retrofit
 * Call whose body is a BaseResponse around that operation's payload, and the caller must execute
 * or enqueue it to send the request.
 */
package in.pelravex.bankconnectmodule.data;

import in.pelravex.bankconnectmodule.api.BankConnectRangeResponse;
import in.pelravex.bankconnectmodule.api.BankConnectCompleteRequest;
import in.pelravex.bankconnectmodule.api.BankConnectStatusResponse;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import retrofit2.Call;

public interface BankConnectApi {
    public Call<BaseResponse<Message>> uploadData(BankConnectCompleteRequest regRequest);
    public Call<BaseResponse<BankConnectRangeResponse>> fetchBankList();
    public Call<BaseResponse<BankConnectStatusResponse>> fetchPollStatus();
    public Call<BaseResponse<CurrentModuleInfo>> fetchModuleInfo();
}
