/*
 * Provider for the Retrofit LoanApi service. get() fetches the Retrofit instance from its provider
 * and hands it to LoanModule.provideLoanApiService, failing if the result is null. Nothing is
 * cached here and each get() creates a new service proxy, so the component wraps this factory in
 * DoubleCheck to reuse one instance.
 */
package in.pelravex.lending.loan.h;

import app.inject.Preconditions;

import in.pelravex.lending.loan.api.LoanApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoanApiServiceFactory implements Provider<LoanApi> {
    private final LoanModule module;

    /**
     * Retrofit is requested only inside get(), so it is not resolved until the API service is
     * first needed.
     */
    private final Provider<Retrofit> retrofitProvider;

    public LoanApiServiceFactory(LoanModule loanModuleParam,
                                     Provider<Retrofit> retrofitProviderParam) {
        this.module = loanModuleParam;
        this.retrofitProvider = retrofitProviderParam;
    }

    public static LoanApiServiceFactory create(LoanModule loanModuleParam,
                                                    Provider<Retrofit> retrofitProviderParam) {
        return new LoanApiServiceFactory(loanModuleParam, retrofitProviderParam);
    }

    public static LoanApi proxyProvideLoanApiService(LoanModule instance,
                                                         Retrofit retrofit) {
        // This is static so the module method can be called without a factory instance.
        return Preconditions.checkNotNull(instance.provideLoanApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoanApi get() {
        return proxyProvideLoanApiService(this.module, this.retrofitProvider.get());
    }
}
