/*
 * Provider that builds a LocalDataSource by handing the database from its AppDb provider to the
 * module. Calling get() asks the AppDb provider first, so with the component's cached database
 * every local source wraps the same database.
 */
package in.pelravex.lending.esign.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.esign.data.LocalDataSource;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Provider {
  private final EsignModule module;

  private final Provider<AppDb> appDbProvider;

  public LocalDataSourceFactory(EsignModule module,
                                Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  public static LocalDataSource proxyProvideLocalDataSource(EsignModule instance, AppDb appDb) {
    return Preconditions.checkNotNull(instance.provideLocalDataSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDataSourceFactory create(EsignModule module,
                                              Provider<AppDb> appDbProvider) {
    return new LocalDataSourceFactory(module, appDbProvider);
  }

  @Override
  public LocalDataSource get() {
    // Creates a new LocalDataSourceImpl on each call; only the component's wrapper keeps it to
    // one.
    return proxyProvideLocalDataSource(module, appDbProvider.get());
  }
}
