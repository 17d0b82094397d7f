/*
 * Provider that turns the shared Retrofit instance into an EsignApiService through the module's
 * provideSignApiService. Each get() fetches Retrofit from its provider and asks it to create a new
 * service proxy. The component wraps this factory in DoubleCheck, so the proxy is created only
 * once there.
 */
package in.pelravex.lending.esign.di;

import app.inject.Preconditions;

import in.pelravex.lending.esign.api.EsignApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignApiServiceFactory implements Provider {
    private final EsignModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SignApiServiceFactory(EsignModule module,
                                 Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SignApiServiceFactory create(EsignModule module,
                                               Provider<Retrofit> retrofitProvider) {
        return new SignApiServiceFactory(module, retrofitProvider);
    }

    public static EsignApiService proxyProvideSignApiService(EsignModule instance,
                                                             Retrofit retrofit) {
        // A null service is turned into an error naming the broken non-null provider contract.
        return Preconditions.checkNotNull(instance.provideSignApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EsignApiService get() {
        return proxyProvideSignApiService(module, retrofitProvider.get());
    }
}
