/*
 * Supplies the KycApi service. get() fetches a Retrofit from the injected provider and passes it,
 * with the module, to the static factory, which asks KycModule to create the service and rejects a
 * null result.
 */
package in.pelravex.lending.kyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.kyc.i.KycApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * An implementation of [Provider] interface.
 */
public final class ApiServiceProvider implements Provider<KycApi> {
    private final KycModule module;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * The constructor contains parameters required to [provideApiService]
     * @param module [KycModule]
     * @param retrofitProvider a provider of the retrofit instance
     */
    public ApiServiceProvider(KycModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceProvider create(
            KycModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider);
    }

    /**
     * Callable without a provider instance; the module's result is checked for null before it is
     * returned.
     */
    public static KycApi provideApiService(KycModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                module.provideApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KycApi get() {
        // Reads a Retrofit and builds a new service on every call; KycComponentImpl wraps this
        // provider in DoubleCheck so that only one service is built.
        return provideApiService(module, retrofitProvider.get());
    }
}
