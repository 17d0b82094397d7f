/*
 * Supplies LoanLocalDataSource by resolving the AppDb provider and passing the database to
 * DashboardModule.provideLocalDataSource. The static method does the module call plus the null
 * check, and create only pairs the module with the provider.
 */
package in.pelravex.lending.dashboard.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.dashboard.repository.LoanLocalDataSource;

import javax.inject.Provider;

public final class ProvideLocalDataSourceFactory implements Provider<LoanLocalDataSource> {
  private final DashboardModule module;

  private final Provider<AppDb> appDbProvider;

  public ProvideLocalDataSourceFactory(DashboardModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  @Override 
  public LoanLocalDataSource get() {
    // When the component's cached AppDb provider is passed in, repeated gets here share one
    // database even though each get yields a new data source.
    return provideLocalDataSource(module, appDbProvider.get());
  }

  public static LoanLocalDataSource provideLocalDataSource(DashboardModule instance,
      AppDb appDb) {
    return Preconditions.checkNotNull(instance.provideLocalDataSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLocalDataSourceFactory create(DashboardModule module,
      Provider<AppDb> appDbProvider) {
    return new ProvideLocalDataSourceFactory(module, appDbProvider);
  }
}
