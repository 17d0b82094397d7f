/*
 * Provider for the local loan data source. get() takes the database from its provider and passes
 * it to LoanModule.provideLocalDataSource, failing if the module returns null. It creates a new
 * data source on each call, so the component wraps this factory in DoubleCheck to keep a single
 * instance.
 */
package in.pelravex.lending.loan.h;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.loan.g.LoanLocalDataSource;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Provider<LoanLocalDataSource> {

    private final LoanModule module;

    /**
     * In the component this is the DoubleCheck-wrapped database provider, so every data source
     * made here uses the same AppDb.
     */
    private final Provider<AppDb> appDbProvider;

    public LocalDataSourceFactory(LoanModule loanModuleParam,
                                  Provider<AppDb> appDbProviderParam) {
        this.module = loanModuleParam;
        this.appDbProvider = appDbProviderParam;
    }

    public static LoanLocalDataSource proxyProvideLocalDataSource(LoanModule instance,
                                                              AppDb appDb) {
        // Fails with the given message if the module returns null; this is static so it can be
        // called without a factory instance.
        return Preconditions.checkNotNull(instance.provideLocalDataSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalDataSourceFactory create(LoanModule loanModuleParam,
                                                Provider<AppDb> appDbProviderParam) {
        return new LocalDataSourceFactory(loanModuleParam, appDbProviderParam);
    }

    @Override
    public LoanLocalDataSource get() {
        // The database is requested only here, so it is built lazily on the first get().
        return proxyProvideLocalDataSource(this.module, this.appDbProvider.get());
    }
}
