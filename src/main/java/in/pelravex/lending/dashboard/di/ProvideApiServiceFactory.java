/*
 * Supplies DashboardApi by first resolving a Retrofit from the given provider and passing it to
 * DashboardModule.provideApiService. The static provideApiService lets callers do the same without
 * a factory, and a null from the module is rejected.
 */
package in.pelravex.lending.dashboard.di;

import app.inject.Preconditions;

import in.pelravex.lending.dashboard.network.DashboardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Provider<DashboardApi> {
  private final DashboardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(DashboardModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public DashboardApi get() {
    // Each call resolves Retrofit again and makes a new service; caching is left to the wrapping
    // provider.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(DashboardModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static DashboardApi provideApiService(DashboardModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
