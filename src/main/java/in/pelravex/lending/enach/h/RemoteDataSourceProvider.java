package in.pelravex.lending.enach.h;

import in.pelravex.lending.enach.g.RemoteDataSource;
import in.pelravex.lending.enach.network.MandateApi;

/**
 * Each get() wraps the MandateApi from nachApiServiceProvider in a new RemoteDataSourceImpl.
 * Whether the service is shared depends on that provider.
 */
public final class RemoteDataSourceProvider implements l.a.a<RemoteDataSource> {
  private final NachModule module;

  private final l.a.a<MandateApi> nachApiServiceProvider;

  public RemoteDataSourceProvider(NachModule module,
      l.a.a<MandateApi> nachApiServiceProvider) {
    this.module = module;
    this.nachApiServiceProvider = nachApiServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    return provideRemoteDataSource(module, nachApiServiceProvider.get());
  }

  public static RemoteDataSource provideRemoteDataSource(NachModule instance,
      MandateApi service) {
    return h.a.b.c(instance.provideRemoteDataSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteDataSourceProvider create(NachModule module,
      l.a.a<MandateApi> nachApiServiceProvider) {
    return new RemoteDataSourceProvider(module, nachApiServiceProvider);
  }
}
