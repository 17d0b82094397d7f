/*
 * Assembles the feature repository from three dependencies. Each get() resolves the local source,
 * the remote source and the lending preferences from their providers, in that argument order, and
 * passes them to NachModule.provideRepository, which constructs EnachRepository. The static helper
 * rejects a null result, and create() is the factory the component uses when wiring.
 */
package in.pelravex.lending.enach.h;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;
import in.pelravex.lending.enach.g.LocalDataSource;
import in.pelravex.lending.enach.g.RemoteDataSource;

public final class RepositoryProvider implements javax.inject.Provider<EnachRepository> {
  private final NachModule module;

  private final javax.inject.Provider<LocalDataSource> localDataSourceProvider;

  private final javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;

  private final javax.inject.Provider<LendingCorePref> prefProvider;

  public RepositoryProvider(NachModule module,
      javax.inject.Provider<LocalDataSource> localDataSourceProvider,
      javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider,
      javax.inject.Provider<LendingCorePref> prefProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public EnachRepository get() {
    // Every call resolves all three providers. Without the DoubleCheck wrapper in
    // NachComponentImpl, each call would yield a new repository. The two sources would still be
    // shared, because their own providers are cached.
    return provideRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), prefProvider.get());
  }

  public static EnachRepository provideRepository(NachModule instance, LocalDataSource local,
      RemoteDataSource remote, LendingCorePref pref) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRepository(local, remote, pref), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryProvider create(NachModule module,
      javax.inject.Provider<LocalDataSource> localDataSourceProvider,
      javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider,
      javax.inject.Provider<LendingCorePref> prefProvider) {
    return new RepositoryProvider(module, localDataSourceProvider, remoteDataSourceProvider, prefProvider);
  }
}
