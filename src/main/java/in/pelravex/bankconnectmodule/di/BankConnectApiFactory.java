/*
 * Provider for BankConnectApi, the second link of the component's chain. Each get takes a service
 * from apiServiceProvider and wraps it through BankConnectModule.provideBankConnectApi, which
 * yields a BankConnectApiImpl. Because apiServiceProvider is wrapped in DoubleCheck in the
 * component, repeated calls share one service.
 */
package in.pelravex.bankconnectmodule.di;

import in.pelravex.bankconnectmodule.api.BankConnectApiService;
import in.pelravex.bankconnectmodule.data.BankConnectApi;

import app.inject.Preconditions;

import javax.inject.Provider;

// start of BankConnectApiFactory
public final class BankConnectApiFactory implements Provider<BankConnectApi> {
    private final BankConnectModule module;
    private final Provider<BankConnectApiService> apiServiceProvider;

    @Override
    public BankConnectApi get() {
        return proxyProvideBankConnectApi(this.module, this.apiServiceProvider.get());
    }

    public static BankConnectApiFactory create(BankConnectModule module, Provider<BankConnectApiService> apiServiceProvider) {
        return new BankConnectApiFactory(module, apiServiceProvider);
    }

    /**
     * The module's result is checked by Preconditions.checkNotNull before it reaches the
     * repository factory that consumes this API.
     */
    public static BankConnectApi proxyProvideBankConnectApi(BankConnectModule module, BankConnectApiService service) {
        BankConnectApi api = module.provideBankConnectApi(service);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public BankConnectApiFactory(BankConnectModule module, Provider<BankConnectApiService> apiServiceProvider){
        super();
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

}
// end of BankConnectApiFactory
