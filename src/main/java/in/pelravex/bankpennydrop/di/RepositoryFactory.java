/*
 * Provides the BankRepository. get resolves the local source, remote source and preferences from
 * their providers and passes them to the module in that order, while the static proxy accepts
 * values already resolved. The three dependency providers are fixed at construction and read only
 * when get runs.
 */
package in.pelravex.bankpennydrop.di;

import app.inject.Preconditions;

import in.pelravex.bankpennydrop.data.BankRepository;
import in.pelravex.bankpennydrop.data.LocalDataSource;
import in.pelravex.bankpennydrop.data.RemoteDataSource;
import in.pelravex.lending.core.prefs.LendingCorePref;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider {
    private final Provider<LendingCorePref> preferencesProvider;
    private final Provider<LocalDataSource> localSourceProvider;
    private final BankPennyDropModule module;
    private final Provider<RemoteDataSource> remoteSourceProvider;

    /**
     * The parameters map in order: provider to the local source, provider2 to the remote source
     * and provider3 to preferences.
     */
    public RepositoryFactory(BankPennyDropModule bankPennyDropModule, Provider<LocalDataSource> provider, Provider<RemoteDataSource> provider2, Provider<LendingCorePref> provider3) {
        this.module = bankPennyDropModule;
        this.localSourceProvider = provider;
        this.remoteSourceProvider = provider2;
        this.preferencesProvider = provider3;
    }


    public static BankRepository proxyProvideRepository(BankPennyDropModule bankPennyDropModule, LocalDataSource localDataSource, RemoteDataSource remoteDataSource, LendingCorePref lendingCorePref) {
        BankRepository provideRepository = bankPennyDropModule.provideRepository(localDataSource, remoteDataSource, lendingCorePref);
        Preconditions.checkNotNull(provideRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideRepository;
    }

    public static RepositoryFactory create(BankPennyDropModule bankPennyDropModule, Provider<LocalDataSource> provider, Provider<RemoteDataSource> provider2, Provider<LendingCorePref> provider3) {
        return new RepositoryFactory(bankPennyDropModule, provider, provider2, provider3);
    }

    @Override
    public BankRepository get() {
        // Each call resolves all three providers and builds a new BankRepository; the component
        // wraps this factory in DoubleCheck, so that happens once per component.
        return proxyProvideRepository(module, localSourceProvider.get(), remoteSourceProvider.get(), preferencesProvider.get());
    }
}
