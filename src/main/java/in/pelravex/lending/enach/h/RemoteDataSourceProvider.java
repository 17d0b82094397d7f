/*
 * Supplies the remote data source. Each get() resolves the API service from its provider and
 * passes it to NachModule.provideRemoteDataSource, which wraps it in RemoteDataSourceImpl. The
 * static helper turns a null module result into a NullPointerException.
 */
package in.pelravex.lending.enach.h;

import in.pelravex.lending.enach.g.RemoteDataSource;
import in.pelravex.lending.enach.network.MandateApi;

public final class RemoteDataSourceProvider implements javax.inject.Provider<RemoteDataSource> {
  private final NachModule module;

  private final javax.inject.Provider<MandateApi> nachApiServiceProvider;

  public RemoteDataSourceProvider(NachModule module,
      javax.inject.Provider<MandateApi> nachApiServiceProvider) {
    this.module = module;
    this.nachApiServiceProvider = nachApiServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The service provider handed in by NachComponentImpl is cached, so repeated calls share one
    // MandateApi proxy.
    return provideRemoteDataSource(module, nachApiServiceProvider.get());
  }

  public static RemoteDataSource provideRemoteDataSource(NachModule instance,
      MandateApi service) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRemoteDataSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteDataSourceProvider create(NachModule module,
      javax.inject.Provider<MandateApi> nachApiServiceProvider) {
    return new RemoteDataSourceProvider(module, nachApiServiceProvider);
  }
}
