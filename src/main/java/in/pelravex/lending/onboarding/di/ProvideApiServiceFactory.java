/*
 * Adapts OnboardingModule.provideApiService to a Provider so the component can create the API
 * lazily.
 */
package in.pelravex.lending.onboarding.di;

import app.inject.Preconditions;

import in.pelravex.lending.onboarding.network.OnboardingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Provider {
    private final in.pelravex.lending.onboarding.di.OnboardingModule module;
    /**
     * Queried at each get, not at construction.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ProvideApiServiceFactory(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<Retrofit> provider) {
        this.module = onboardingModule;
        this.retrofitProvider = provider;
    }

    public static ProvideApiServiceFactory create(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<Retrofit> provider) {
        return new ProvideApiServiceFactory(onboardingModule, provider);
    }

    /**
     * Static form for callers that already hold a Retrofit; the module result goes through
     * Preconditions.checkNotNull before the cast.
     */
    public static OnboardingApi provideApiService(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Retrofit retrofit) {
        return (OnboardingApi) Preconditions.checkNotNull(onboardingModule.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OnboardingApi get() {
        return provideApiService(this.module, this.retrofitProvider.get());
    }
}
