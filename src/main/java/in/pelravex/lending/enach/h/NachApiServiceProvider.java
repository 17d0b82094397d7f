/*
 * Turns the shared Retrofit instance into the mandate API service. Each get() fetches Retrofit
 * from its provider and calls NachModule.provideNachApiService, which asks Retrofit for an
 * implementation of MandateApi. A null from the module is rejected by checkNotNull.
 */
package in.pelravex.lending.enach.h;

import in.pelravex.lending.enach.network.MandateApi;

import retrofit2.Retrofit;

public final class NachApiServiceProvider implements javax.inject.Provider<MandateApi> {
  private final NachModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NachApiServiceProvider(NachModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MandateApi get() {
    return provideNachApiService(module, retrofitProvider.get());
  }

  public static NachApiServiceProvider create(NachModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NachApiServiceProvider(module, retrofitProvider);
  }

  /**
   * The module instance is passed explicitly so the provider and any direct caller go through the
   * same null check.
   */
  public static MandateApi provideNachApiService(NachModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideNachApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
