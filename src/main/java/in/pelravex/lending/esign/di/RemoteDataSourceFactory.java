/*
 * Provider that builds a RemoteDataSource by passing the API service from its provider to the
 * module's factory method and rejecting a null result. It holds no instance of its own, so
 * repeated get() calls create separate data source objects around whatever service the inner
 * provider returns.
 */
package in.pelravex.lending.esign.di;

import app.inject.Preconditions;

import in.pelravex.lending.esign.data.RemoteDataSource;
import in.pelravex.lending.esign.api.EsignApiService;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Provider {
  private final EsignModule module;

  private final Provider<EsignApiService> signApiProvider;

  public RemoteDataSourceFactory(EsignModule module,
                                 Provider<EsignApiService> signApiProvider) {
    this.module = module;
    this.signApiProvider = signApiProvider;
  }

  public static RemoteDataSource proxyProvideRemoteDataSource(EsignModule instance,
      EsignApiService service) {
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteDataSourceFactory create(EsignModule module,
                                               Provider<EsignApiService> signApiProvider) {
    return new RemoteDataSourceFactory(module, signApiProvider);
  }

  @Override
  public RemoteDataSource get() {
    // The service provider is queried before the module runs, so a failure while building the API
    // service surfaces here.
    return proxyProvideRemoteDataSource(module, signApiProvider.get());
  }
}
