/*
 * Supplies RemoteDataSource instances by wrapping the OnboardingApi from its provider via
 * OnboardingModule.provideRemoteDataSource.
 */
package in.pelravex.lending.onboarding.di;

import app.inject.Preconditions;

import in.pelravex.lending.onboarding.data.RemoteDataSource;
import in.pelravex.lending.onboarding.network.OnboardingApi;

import javax.inject.Provider;

public final class ProvideRemoteDataSourceFactory implements Provider {
    /**
     * In the component this is the cached API provider, so the Retrofit proxy is created at most
     * once, however often get runs.
     */
    private final Provider<OnboardingApi> remoteServiceProvider;
    private final in.pelravex.lending.onboarding.di.OnboardingModule module;

    public ProvideRemoteDataSourceFactory(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<OnboardingApi> provider) {
        this.module = onboardingModule;
        this.remoteServiceProvider = provider;
    }

    /**
     * Creates a new RemoteDataSourceImpl on every call; the module result passes through
     * Preconditions.checkNotNull before the cast.
     */
    public static RemoteDataSource provideRemoteDataSource(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, OnboardingApi onboardingApi) {
        return (RemoteDataSource) Preconditions.checkNotNull(onboardingModule.provideRemoteDataSource(onboardingApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRemoteDataSourceFactory create(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<OnboardingApi> provider) {
        return new ProvideRemoteDataSourceFactory(onboardingModule, provider);
    }

    @Override
    public RemoteDataSource get() {
        return provideRemoteDataSource(this.module, this.remoteServiceProvider.get());
    }
}
