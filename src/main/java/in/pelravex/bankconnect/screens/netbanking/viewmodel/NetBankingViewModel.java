/*
 * Exposes net banking session creation to the UI by passing the request string and coroutine
 * continuation straight to the repository, and turns callback JSON into a NetBankingCallbackData
 * object with Gson.
 */
package in.pelravex.bankconnect.screens.netbanking.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import in.pelravex.bankconnect.model.NetBankingCallbackData;
import in.pelravex.bankconnect.response.CreateSessionResponse;
import in.pelravex.bankconnect.screens.netbanking.repository.NetBankingRepository;
import in.pelravex.bankconnect.resource.Resource;

import kotlin.coroutines.Continuation;

public final class NetBankingViewModel extends ViewModel {
    private final NetBankingRepository repository;

    public NetBankingViewModel(NetBankingRepository repository) {
        super();
        this.repository = repository;
    }

    public final Object createSession(String sessionRequest, Continuation<? super Resource<CreateSessionResponse>> continuation) {
        return repository.createNetBankingSession(sessionRequest, continuation);
    }

    /**
     * A new Gson is built on each call; null input gives null, and malformed JSON makes Gson
     * throw.
     */
    public final NetBankingCallbackData getNetBankingData(String jsonString) {
        return new Gson().fromJson(jsonString, NetBankingCallbackData.class);
    }
}
