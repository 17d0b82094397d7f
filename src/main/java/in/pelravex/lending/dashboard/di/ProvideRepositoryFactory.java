/*
 * Forms the last step of the component's chain. The component wraps this provider in DoubleCheck,
 * so its get runs once per component, and through the upstream providers that get builds the
 * database, the API service and the remote source. The static provideRepository can be called with
 * ready-made objects, without going through the providers.
 */
package in.pelravex.lending.dashboard.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;
import in.pelravex.lending.dashboard.repository.LoanApi;
import in.pelravex.lending.dashboard.repository.LoanLocalDataSource;

import javax.inject.Provider;

/**
 * Combines three dependencies into a PelraVexDashboardRepository. All three are resolved on every get, in
 * the order local, remote, prefs, so the database is opened before the API service is created.
 */
public final class ProvideRepositoryFactory implements Provider<PelraVexDashboardRepository> {
  /**
   * The module does the actual construction; this factory only gathers its inputs.
   */
  private final DashboardModule module;

  private final Provider<LoanLocalDataSource> localDataSourceProvider;

  private final Provider<LoanApi> remoteDataSourceProvider;

  private final Provider<LendingCorePref> prefsProvider;

  public ProvideRepositoryFactory(DashboardModule module,
      Provider<LoanLocalDataSource> localDataSourceProvider,
      Provider<LoanApi> remoteDataSourceProvider, Provider<LendingCorePref> prefsProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override 
  public PelraVexDashboardRepository get() {
    // Java evaluates these arguments left to right, so a failure in the local chain stops before
    // the remote or preferences provider is touched.
    return provideRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), prefsProvider.get());
  }

  public static PelraVexDashboardRepository provideRepository(DashboardModule instance,
      LoanLocalDataSource local, LoanApi remote, LendingCorePref pref) {
    // Rejects a null from the module, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideRepository(local, remote, pref), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRepositoryFactory create(DashboardModule module,
      Provider<LoanLocalDataSource> localDataSourceProvider,
      Provider<LoanApi> remoteDataSourceProvider, Provider<LendingCorePref> prefsProvider) {
    return new ProvideRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider, prefsProvider);
  }
}
