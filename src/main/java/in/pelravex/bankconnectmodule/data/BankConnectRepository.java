/*
 * Turns each BankConnectApi Call into a DataResult by passing it, together with the caller's
 * Continuation, to ExtentionUtilsKt.getResult. The Continuation parameter and the Object return
 * type are how Kotlin suspend functions appear from Java. Kotlin callers can therefore call these
 * as suspending functions and receive the DataResult. By that convention, the returned Object is
 * either the result or the coroutine suspension marker.
 */
package in.pelravex.bankconnectmodule.data;

import in.pelravex.bankconnectmodule.api.BankConnectRangeResponse;
import in.pelravex.bankconnectmodule.api.BankConnectCompleteRequest;
import in.pelravex.bankconnectmodule.api.BankConnectStatusResponse;
import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.coroutines.Continuation;

// Starting of PelraVex BankConnect Repository
public final class BankConnectRepository {
    /**
     * One BankConnectApi serves all four methods; the component hands in a single memoized
     * instance.
     */
    private final BankConnectApi remote;

    public Object uploadData(BankConnectCompleteRequest entityId, Continuation<? super DataResult<Message>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.uploadData(entityId), continuation);
    }

    public Object fetchBankList(Continuation<? super DataResult<BankConnectRangeResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.fetchBankList(), continuation);
    }

    public Object fetchPollStatus(Continuation<? super DataResult<BankConnectStatusResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.fetchPollStatus(), continuation);
    }

    public Object fetchModuleInfo(Continuation<? super DataResult<CurrentModuleInfo>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.fetchModuleInfo(), continuation);
    }

    public BankConnectRepository(BankConnectApi remote) {
        super();
        this.remote = remote;
    }
}
// Ending of PelraVex BankConnect Repository
