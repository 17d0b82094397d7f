/*
 * Builds an OnBoardingRepository from three providers, for the local source, the remote source and
 * preferences, through OnboardingModule.provideRepository. The constructor, create and the static
 * method all take these in the order local, remote, prefs. The module passes them to the
 * OnBoardingRepository constructor in that same order.
 */
package in.pelravex.lending.onboarding.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.data.LocalDataSource;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;
import in.pelravex.lending.onboarding.data.RemoteDataSource;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Provider {
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final in.pelravex.lending.onboarding.di.OnboardingModule module;
    /**
     * Not cached in the component, so each get asks the core component for preferences.
     */
    private final Provider<LendingCorePref> prefsProvider;
    private final Provider<RemoteDataSource> remoteDataSourceProvider;

    public ProvideRepositoryFactory(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<LocalDataSource> localProvider, Provider<RemoteDataSource> remoteProvider, Provider<LendingCorePref> prefProvider) {
        this.module = onboardingModule;
        this.localDataSourceProvider = localProvider;
        this.remoteDataSourceProvider = remoteProvider;
        this.prefsProvider = prefProvider;
    }

    /**
     * Produces a new repository per call; the result passes through Preconditions.checkNotNull
     * before the cast.
     */
    public static OnBoardingRepository provideRepository(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, LocalDataSource localDataSource, RemoteDataSource remoteDataSource, LendingCorePref lendingCorePref) {
        return (OnBoardingRepository) Preconditions.checkNotNull(onboardingModule.provideRepository(localDataSource, remoteDataSource, lendingCorePref), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRepositoryFactory create(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<LocalDataSource> localProvider, Provider<RemoteDataSource> remoteProvider, Provider<LendingCorePref> prefProvider) {
        return new ProvideRepositoryFactory(onboardingModule, localProvider, remoteProvider, prefProvider);
    }

    @Override
    public OnBoardingRepository get() {
        return provideRepository(this.module, this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get(), this.prefsProvider.get());
    }
}
