/*
 * Provider that builds CreditLineRepository from the two data source providers through
 * CreditLineModule; it is the top of the credit line chain and the provider that
 * DaggerCreditLineComponent's injection methods call.
 */
package in.pelravex.lending.creditline.di;

import app.inject.Preconditions;

import in.pelravex.lending.creditline.data.CreditLineRepository;
import in.pelravex.lending.creditline.data.LocalDataSource;
import in.pelravex.lending.creditline.data.RemoteDataSource;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<CreditLineRepository> {
    private final CreditLineModule module;
    private final Provider<RemoteDataSource> remoteProvider;
    private final Provider<LocalDataSource> localProvider;

    public RepositoryProvider(CreditLineModule module, Provider<RemoteDataSource> remoteProvider, Provider<LocalDataSource> localProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    @Override
    public CreditLineRepository get() {
        // Java evaluates arguments left to right, so the remote side (service and Retrofit) is
        // resolved before the local side (AppDb and Context); if the remote chain throws, this
        // call never opens the database.
        return provideRepository(module, remoteProvider.get(), localProvider.get());
    }

    public static CreditLineRepository provideRepository(CreditLineModule module, RemoteDataSource remote, LocalDataSource local) {
        CreditLineRepository ln = module.provideRepository(remote, local);
        Preconditions.checkNotNull(
                ln,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return ln;
    }

    public static RepositoryProvider create(CreditLineModule module, Provider<RemoteDataSource> remoteProvider, Provider<LocalDataSource> localProvider) {
        return new RepositoryProvider(module, remoteProvider, localProvider);
    }
}
