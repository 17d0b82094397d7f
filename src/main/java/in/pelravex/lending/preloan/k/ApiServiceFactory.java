/*
 * Provider that builds the PreLoanApi through the module from a Retrofit instance, fetching
 * Retrofit only when get runs and rejecting a null result from the module.
 */
package in.pelravex.lending.preloan.k;

import app.inject.Preconditions;

import in.pelravex.lending.preloan.network.PreLoanApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider<PreLoanApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final PreLoanModule module;

    public ApiServiceFactory(PreLoanModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(PreLoanModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static PreLoanApi provideApiService(PreLoanModule module, Retrofit retrofit) {
        PreLoanApi api = module.provideApiService(retrofit);
        // A null from the module is rejected here instead of being handed to dependents.
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public PreLoanApi get() {
        // Each call fetches Retrofit again and creates a new service; DaggerPreLoanComponent wraps
        // this factory in DoubleCheck, so one service serves the whole component.
        return provideApiService(this.module, this.retrofitProvider.get());
    }
}
