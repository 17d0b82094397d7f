/*
 * Provider that builds the local data source through the module around a database pulled from its
 * own provider, rejecting a null result.
 */
package in.pelravex.lending.preloan.k;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.preloan.j.PreLoanLocalDataSource;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Provider<PreLoanLocalDataSource> {
    private final Provider<AppDb> appDbProvider;
    private final PreLoanModule module;

    public LocalDataSourceFactory(PreLoanModule module, Provider<AppDb> appDbProvider) {
        this.module = module;
        this.appDbProvider = appDbProvider;
    }

    public static PreLoanLocalDataSource provideLocalDataSource(PreLoanModule module, AppDb db) {
        PreLoanLocalDataSource source = module.provideLocalDataSource(db);
        // Keeps a null data source from reaching the repository.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }

    public static LocalDataSourceFactory create(PreLoanModule module, Provider<AppDb> appDbProvider) {
        return new LocalDataSourceFactory(module, appDbProvider);
    }

    @Override
    public PreLoanLocalDataSource get() {
        // Each call fetches the database and wraps it in a new data source; the component's
        // DoubleCheck wrapper keeps a single instance.
        return provideLocalDataSource(this.module, this.appDbProvider.get());
    }
}
