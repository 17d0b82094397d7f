/*
 * Adapts CreditLineModule.provideApiService to a javax.inject Provider: each get() fetches a
 * Retrofit from retrofitProvider and asks the module for a service, with no caching here.
 * DaggerCreditLineComponent wraps it in DoubleCheck so one service is built per component.
 */
package in.pelravex.lending.creditline.di;

import app.inject.Preconditions;

import in.pelravex.lending.creditline.remote.CreditLineService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<CreditLineService> {
    private final CreditLineModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(CreditLineModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CreditLineService get() {
        return provideApiService(module, retrofitProvider.get());
    }

    public static ApiServiceProvider create(CreditLineModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider);
    }

    public static CreditLineService provideApiService(CreditLineModule module, Retrofit retrofit) {
        CreditLineService service = module.provideApiService(retrofit);
        Preconditions.checkNotNull(
                service,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return service;
    }
}
