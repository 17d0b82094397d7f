/*
 * Supplies the KycRepository from three providers: local source, remote source and lending
 * preferences. get() resolves each input and hands them to the static factory, which asks
 * KycModule to build the repository and rejects a null result.
 */
package in.pelravex.lending.kyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.repository.KycLocalSource;
import in.pelravex.lending.kyc.repository.KycRemoteSource;
import in.pelravex.lending.kyc.repository.KycRepository;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<KycRepository> {
    private final KycModule module;
    private final Provider<KycLocalSource> localSourceProvider;
    private final Provider<KycRemoteSource> remoteSourceProvider;
    private final Provider<LendingCorePref> prefsProvider;

    public RepositoryProvider(KycModule kycModule, Provider<KycLocalSource> localSourceProvider, Provider<KycRemoteSource> remoteSourceProvider, Provider<LendingCorePref> prefsProvider) {
        this.module = kycModule;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Callable directly with ready-made inputs, bypassing the providers.
     */
    public static KycRepository provideRepository(KycModule kycModule, KycLocalSource kycLocalSource, KycRemoteSource kycRemoteSource, LendingCorePref lendingCorePref) {
        return (KycRepository) Preconditions.checkNotNull(kycModule.provideRepository(kycLocalSource, kycRemoteSource, lendingCorePref), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryProvider create(KycModule kycModule, Provider<KycLocalSource> localSourceProvider, Provider<KycRemoteSource> remoteSourceProvider, Provider<LendingCorePref> prefsProvider) {
        return new RepositoryProvider(kycModule, localSourceProvider, remoteSourceProvider, prefsProvider);
    }

    @Override
    public KycRepository get() {
        // Arguments are evaluated left to right, so the local source, and with it the database, is
        // created before the remote source and the preferences. A failure in an earlier provider
        // stops the later ones from being asked.
        return provideRepository(this.module, (KycLocalSource) this.localSourceProvider.get(), (KycRemoteSource) this.remoteSourceProvider.get(), (LendingCorePref) this.prefsProvider.get());
    }
}
