/*
 * Supplies the local data source. Each get() resolves the database from its provider and hands it
 * to NachModule.provideLocalDataSource. A null result from the module fails with a
 * NullPointerException carrying the fixed message.
 */
package in.pelravex.lending.enach.h;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.enach.g.LocalDataSource;

public final class LocalDataSourceProvider implements javax.inject.Provider<LocalDataSource> {
  private final NachModule module;

  private final javax.inject.Provider<AppDb> appDbProvider;

  public LocalDataSourceProvider(NachModule module, javax.inject.Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  @Override
  public LocalDataSource get() {
    // Every data source built here reuses one database only because appDbProvider is the
    // DoubleCheck-cached provider set up in NachComponentImpl.
    return provideLocalDataSource(module, appDbProvider.get());
  }

  public static LocalDataSource provideLocalDataSource(NachModule instance, AppDb appDb) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalDataSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDataSourceProvider create(NachModule module, javax.inject.Provider<AppDb> appDbProvider) {
    return new LocalDataSourceProvider(module, appDbProvider);
  }
}
