/*
 * Assembles the e-sign repository from three inputs, each obtained through its own provider: the
 * local data source, the remote data source and the core preference store. The static proxy method
 * calls the module's provideRepository and adds a null check on its result. get() feeds it the
 * current values of all three providers.
 */
package in.pelravex.lending.esign.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;
import in.pelravex.lending.esign.data.LocalDataSource;
import in.pelravex.lending.esign.data.RemoteDataSource;

import javax.inject.Provider;

/**
 * Provider for PelraVexSignRepository. Each get() builds a fresh repository, so the component's
 * DoubleCheck wrapper is what keeps it a single instance.
 */
public final class RepositoryFactory implements Provider {
  private final EsignModule module;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplied by the component as an uncached adapter over the core component's preferences.
   */
  private final Provider<LendingCorePref> prefsProvider;

  public RepositoryFactory(EsignModule module,
                           Provider<LocalDataSource> localDataSourceProvider,
                           Provider<RemoteDataSource> remoteDataSourceProvider,
                           Provider<LendingCorePref> prefsProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  public static PelraVexSignRepository proxyProvideRepository(EsignModule instance,
      LocalDataSource local, RemoteDataSource remote, LendingCorePref pref) {
    return Preconditions.checkNotNull(instance.provideRepository(local, remote, pref), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(EsignModule module,
                                         Provider<LocalDataSource> localDataSourceProvider,
                                         Provider<RemoteDataSource> remoteDataSourceProvider,
                                         Provider<LendingCorePref> prefsProvider) {
    return new RepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider, prefsProvider);
  }

  @Override
  public PelraVexSignRepository get() {
    // Arguments are evaluated left to right, so the local source, and with it the database, is
    // resolved before the remote source and the Retrofit service. An exception in an earlier
    // provider stops the later ones from running.
    return proxyProvideRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), prefsProvider.get());
  }
}
