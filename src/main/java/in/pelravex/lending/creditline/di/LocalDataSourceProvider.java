/*
 * Provider that asks CreditLineModule for a LocalDataSource built from the AppDb its appDbProvider
 * yields. It caches nothing itself, so in DaggerCreditLineComponent the DoubleCheck wrapper makes
 * it return one instance per component.
 */
package in.pelravex.lending.creditline.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.creditline.data.LocalDataSource;

import javax.inject.Provider;

public final class LocalDataSourceProvider implements Provider<LocalDataSource> {
    private final CreditLineModule module;
    private final Provider<AppDb> appDbProvider;

    public LocalDataSourceProvider(CreditLineModule module, Provider<AppDb> appDbProvider) {
        this.module = module;
        this.appDbProvider = appDbProvider;
    }

    @Override
    public LocalDataSource get() {
        return provideLocalDataSource(module, appDbProvider.get());
    }

    public static LocalDataSource provideLocalDataSource(CreditLineModule instance, AppDb appDb) {
        LocalDataSource db = instance.provideLocalDataSource(appDb);
        Preconditions.checkNotNull(
                db,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return db;
    }

    public static LocalDataSourceProvider create(CreditLineModule instance, Provider<AppDb> appDbProvider) {
        return new LocalDataSourceProvider(instance, appDbProvider);
    }
}
