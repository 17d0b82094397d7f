/*
 * Provider for the loan repository. get() resolves the local source, the remote source and the
 * preferences from their three providers, then passes them to LoanModule.provideRepository and
 * fails on a null result. Each call builds a new repository, so the component wraps this factory
 * in DoubleCheck, which lets the location service, view model and worker share one instance.
 */
package in.pelravex.lending.loan.h;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.loan.g.LoanLocalDataSource;
import in.pelravex.lending.loan.g.LoanRemoteDataSource;
import in.pelravex.lending.loan.g.LoanRepository;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<LoanRepository> {

    private final LoanModule loanModule;

    private final Provider<LoanLocalDataSource> localDataSourceProvider;

    private final Provider<LoanRemoteDataSource> remoteDataSourceProvider;

    /**
     * In the component this provider is not wrapped, so each get() asks the core component for
     * preferences again; this happens only when a repository is built.
     */
    private final Provider<LendingCorePref> prefProvider;

    public RepositoryFactory(LoanModule loanModuleParam,
                             Provider<LoanLocalDataSource> localDataSourceProviderParam,
                             Provider<LoanRemoteDataSource> remoteDataSourceProviderParam,
                             Provider<LendingCorePref> prefProviderParam) {
        this.loanModule = loanModuleParam;
        this.localDataSourceProvider = localDataSourceProviderParam;
        this.remoteDataSourceProvider = remoteDataSourceProviderParam;
        this.prefProvider = prefProviderParam;
    }

    public static LoanRepository proxyProvideRepository(LoanModule instance,
                                                    LoanLocalDataSource loanLocalDataSource,
                                                    LoanRemoteDataSource loanRemoteDataSource,
                                                    LendingCorePref lendingCorePref) {
        // Fails with the given message if the module returns null; this is static so the module
        // method can be called without a factory instance.
        return Preconditions.checkNotNull(instance.provideRepository(loanLocalDataSource, loanRemoteDataSource, lendingCorePref), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryFactory create(LoanModule loanModuleParam,
                                           Provider<LoanLocalDataSource> localDataSourceProviderParam,
                                           Provider<LoanRemoteDataSource> remoteDataSourceProviderParam,
                                           Provider<LendingCorePref> prefProviderParam) {
        return new RepositoryFactory(loanModuleParam, localDataSourceProviderParam, remoteDataSourceProviderParam, prefProviderParam);
    }

    @Override
    public LoanRepository get() {
        // The three dependencies are resolved left to right: local first, which builds the
        // database, then remote, which builds the API service, then preferences. Any failure there
        // stops the repository from being built.
        return proxyProvideRepository(this.loanModule, this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get(), this.prefProvider.get());
    }
}
