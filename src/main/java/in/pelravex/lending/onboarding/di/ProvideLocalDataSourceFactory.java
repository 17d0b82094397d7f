/*
 * Supplies LocalDataSource instances by passing the AppDb from its provider to
 * OnboardingModule.provideLocalDataSource.
 */
package in.pelravex.lending.onboarding.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.onboarding.data.LocalDataSource;

import javax.inject.Provider;

public final class ProvideLocalDataSourceFactory implements Provider {
    /**
     * In the component this is the cached database provider, so every local source built here
     * shares one AppDb.
     */
    private final Provider<AppDb> appDbProvider;
    private final in.pelravex.lending.onboarding.di.OnboardingModule module;

    public ProvideLocalDataSourceFactory(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<AppDb> provider) {
        this.module = onboardingModule;
        this.appDbProvider = provider;
    }

    /**
     * Returns a new LocalDataSourceImpl per call; the result passes through
     * Preconditions.checkNotNull before the cast.
     */
    public static LocalDataSource provideLocalDataSource(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, AppDb appDb) {
        return (LocalDataSource) Preconditions.checkNotNull(onboardingModule.provideLocalDataSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideLocalDataSourceFactory create(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<AppDb> provider) {
        return new ProvideLocalDataSourceFactory(onboardingModule, provider);
    }

    @Override
    public LocalDataSource get() {
        return provideLocalDataSource(this.module, this.appDbProvider.get());
    }
}
