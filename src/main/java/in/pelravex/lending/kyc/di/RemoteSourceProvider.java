/*
 * Supplies a KycRemoteSource by reading the KycApi from its provider and asking KycModule to wrap
 * it, rejecting a null result.
 */
package in.pelravex.lending.kyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.kyc.i.KycApi;
import in.pelravex.lending.kyc.repository.KycRemoteSource;

import javax.inject.Provider;

public final class RemoteSourceProvider implements Provider<KycRemoteSource> {
    private final KycModule module;
    private final Provider<KycApi> apiServiceProvider;

    public RemoteSourceProvider(KycModule kycModule, Provider<KycApi> provider) {
        this.module = kycModule;
        this.apiServiceProvider = provider;
    }

    public static KycRemoteSource provideRemoteSource(KycModule kycModule, KycApi kycApi) {
        return (KycRemoteSource) Preconditions.checkNotNull(kycModule.provideRemoteSource(kycApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RemoteSourceProvider create(KycModule kycModule, Provider<KycApi> provider) {
        return new RemoteSourceProvider(kycModule, provider);
    }

    @Override
    public KycRemoteSource get() {
        // Each call pulls the API from its provider; when that is the cached provider from
        // KycComponentImpl, every remote source shares one Retrofit-created service.
        return provideRemoteSource(this.module, (KycApi) this.apiServiceProvider.get());
    }
}
