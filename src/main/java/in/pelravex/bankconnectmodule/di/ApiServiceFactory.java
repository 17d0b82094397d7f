/*
 * Provider that builds BankConnectApiService: each get pulls a Retrofit from retrofitProvider and
 * passes it to BankConnectModule.provideApiService. It caches nothing itself;
 * BankConnectComponentImpl wraps it in DoubleCheck, so the service is built once per component.
 */
package in.pelravex.bankconnectmodule.di;

import in.pelravex.bankconnectmodule.api.BankConnectApiService;

import app.inject.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

// start of ApiServiceFactory
public final class ApiServiceFactory implements Provider<BankConnectApiService> {
    private final BankConnectModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public BankConnectApiService get() {
        return proxyProvideApiService(this.module, this.retrofitProvider.get());
    }

    public static ApiServiceFactory create(BankConnectModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Static, so a caller that holds a module and a Retrofit can run the provision step without a
     * factory; the service is passed to Preconditions.checkNotNull before it is returned.
     */
    public static BankConnectApiService proxyProvideApiService(BankConnectModule module, Retrofit retrofit) {
        BankConnectApiService service = module.provideApiService(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public ApiServiceFactory(BankConnectModule module, Provider<Retrofit> retrofitProvider) {
        super();
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

}
// end of ApiServiceFactory
