/*
 * Supplies LoanApi by resolving DashboardApi from its provider and wrapping it through
 * DashboardModule.provideRemoteDataSource, rejecting a null result from the module. Construction
 * only stores references, so no API service is created until get.
 */
package in.pelravex.lending.dashboard.di;

import app.inject.Preconditions;

import in.pelravex.lending.dashboard.repository.LoanApi;
import in.pelravex.lending.dashboard.network.DashboardApi;

import javax.inject.Provider;

public final class ProvideRemoteDataSourceFactory implements Provider<LoanApi> {
  private final DashboardModule module;

  private final Provider<DashboardApi> apiServiceProvider;

  public ProvideRemoteDataSourceFactory(DashboardModule module,
      Provider<DashboardApi> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public LoanApi get() {
    // A new remote source is created on each call; with the component's cached API provider, every
    // instance wraps the same DashboardApi proxy.
    return provideRemoteDataSource(module, apiServiceProvider.get());
  }

  public static LoanApi provideRemoteDataSource(DashboardModule instance,
      DashboardApi servicePelraVex) {
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(servicePelraVex), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRemoteDataSourceFactory create(DashboardModule module,
      Provider<DashboardApi> apiServiceProvider) {
    return new ProvideRemoteDataSourceFactory(module, apiServiceProvider);
  }
}
