package in.pelravex.lending.enach.h;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.enach.g.LocalDataSource;

/**
 * Each get() asks appDbProvider for a database and wraps it in a new LocalDataSourceImpl. Whether
 * that database is shared depends on the provider passed in.
 */
public final class LocalDataSourceProvider implements l.a.a<LocalDataSource> {
  private final NachModule module;

  private final l.a.a<AppDb> appDbProvider;

  public LocalDataSourceProvider(NachModule module, l.a.a<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  @Override
  public LocalDataSource get() {
    return provideLocalDataSource(module, appDbProvider.get());
  }

  public static LocalDataSource provideLocalDataSource(NachModule instance, AppDb appDb) {
    return h.a.b.c(instance.provideLocalDataSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDataSourceProvider create(NachModule module, l.a.a<AppDb> appDbProvider) {
    return new LocalDataSourceProvider(module, appDbProvider);
  }
}
