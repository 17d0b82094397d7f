/*
 * Implements BankConnectApi by delegating each method to the service that retrofit.create builds
 * in BankConnectModule. The method names differ: uploadData maps to completeBankConnect,
 * fetchBankList to getBankConnectRange, fetchPollStatus to getBankConnectStatus and
 * fetchModuleInfo to getModules. The Calls are handed back as they are, so no request is sent
 * here.
 */
package in.pelravex.bankconnectmodule.data;

import in.pelravex.bankconnectmodule.api.BankConnectApiService;
import in.pelravex.bankconnectmodule.api.BankConnectRangeResponse;
import in.pelravex.bankconnectmodule.api.BankConnectCompleteRequest;
import in.pelravex.bankconnectmodule.api.BankConnectStatusResponse;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import retrofit2.Call;

// start of BankConnectApiImpl
public final class BankConnectApiImpl implements BankConnectApi {
    /**
     * Supplied through BankConnectModule.provideBankConnectApi from the component's chain.
     */
    private final BankConnectApiService service;

    @Override
    public Call<BaseResponse<Message>> uploadData(BankConnectCompleteRequest regRequest) {
        return this.service.completeBankConnect(regRequest);
    }

    @Override
    public Call<BaseResponse<BankConnectRangeResponse>> fetchBankList() {
        return this.service.getBankConnectRange();
    }

    @Override
    public Call<BaseResponse<BankConnectStatusResponse>> fetchPollStatus() {
        return this.service.getBankConnectStatus();
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> fetchModuleInfo() {
        return this.service.getModules();
    }

    public BankConnectApiImpl(BankConnectApiService service) {
        super();
        this.service = service;
    }
}
// End of BankConnectApiImpl
