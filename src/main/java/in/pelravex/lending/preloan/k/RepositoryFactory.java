/*
 * Provider that builds the repository through the module from a local data source, a remote API
 * and shared preferences, each pulled from its own provider when get runs. The factory caches
 * nothing; the component wraps it in DoubleCheck so one repository serves all injected view
 * models.
 */
package in.pelravex.lending.preloan.k;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.j.PreLoanLocalDataSource;
import in.pelravex.lending.preloan.j.PreLoanRemoteApi;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<PreLoanRepository> {
    private final Provider<PreLoanLocalDataSource> localDataSourceProvider;
    private final Provider<LendingCorePref> preferencesProvider;
    private final Provider<PreLoanRemoteApi> remoteApiProvider;
    private final PreLoanModule module;

    /**
     * Parameters come in the order local, remote, preferences, the same order create and
     * provideRepository use; mixing up the two provider types would not compile.
     */
    public RepositoryFactory(PreLoanModule module, Provider<PreLoanLocalDataSource> localDataSourceProvider, Provider<PreLoanRemoteApi> remoteApiProvider, Provider<LendingCorePref> preferencesProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteApiProvider = remoteApiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static PreLoanRepository provideRepository(PreLoanModule module, PreLoanLocalDataSource localDataSource, PreLoanRemoteApi remoteApi, LendingCorePref pref) {
        PreLoanRepository repository = module.provideRepository(localDataSource, remoteApi, pref);
        // A null repository is rejected here instead of being injected into view models.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    public static RepositoryFactory create(PreLoanModule module, Provider<PreLoanLocalDataSource> localDataSourceProvider, Provider<PreLoanRemoteApi> remoteApiProvider, Provider<LendingCorePref> preferencesProvider) {
        return new RepositoryFactory(module, localDataSourceProvider, remoteApiProvider, preferencesProvider);
    }

    @Override
    public PreLoanRepository get() {
        // Dependencies are fetched left to right, so the local source, and with it the database,
        // is created before the remote API. Preferences are read fresh on every call because their
        // provider is not memoised.
        return provideRepository(this.module, this.localDataSourceProvider.get(), this.remoteApiProvider.get(), this.preferencesProvider.get());
    }
}
