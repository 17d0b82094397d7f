/*
 * Provides the local bank data source. get resolves the database from its provider and passes it
 * to the module, while the static proxy takes an AppDb directly for callers that have no provider.
 */
package in.pelravex.bankpennydrop.di;

import app.inject.Preconditions;

import in.pelravex.bankpennydrop.data.LocalDataSource;
import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class LocalSourceFactory implements Provider {
    private final Provider<AppDb> appDbProvider;
    private final BankPennyDropModule module;

    public LocalSourceFactory(BankPennyDropModule bankPennyDropModule, Provider<AppDb> provider) {
        this.module = bankPennyDropModule;
        this.appDbProvider = provider;
    }


    public static LocalDataSource proxyProvideLocalDataSource(BankPennyDropModule bankPennyDropModule, AppDb appDb) {
        LocalDataSource provideLocalDataSource = bankPennyDropModule.provideLocalDataSource(appDb);
        Preconditions.checkNotNull(provideLocalDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideLocalDataSource;
    }

    public static LocalSourceFactory create(BankPennyDropModule bankPennyDropModule, Provider<AppDb> provider) {
        return new LocalSourceFactory(bankPennyDropModule, provider);
    }

    @Override
    public LocalDataSource get() {
        // Each call builds a new LocalDataSourceImpl; the component's DoubleCheck wrapper keeps
        // the first one, and the database provider is cached too, so one AppDb backs it.
        return proxyProvideLocalDataSource(module, appDbProvider.get());
    }
}
