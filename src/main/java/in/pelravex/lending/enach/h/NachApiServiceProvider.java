package in.pelravex.lending.enach.h;

import in.pelravex.lending.enach.network.MandateApi;

import retrofit2.Retrofit;

/**
 * Each get() asks the current Retrofit for a new MandateApi implementation. Nothing is kept
 * between calls.
 */
public final class NachApiServiceProvider implements l.a.a<MandateApi> {
  private final NachModule module;

  private final l.a.a<Retrofit> retrofitProvider;

  public NachApiServiceProvider(NachModule module, l.a.a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MandateApi get() {
    return provideNachApiService(module, retrofitProvider.get());
  }

  public static NachApiServiceProvider create(NachModule module,
      l.a.a<Retrofit> retrofitProvider) {
    return new NachApiServiceProvider(module, retrofitProvider);
  }

  public static MandateApi provideNachApiService(NachModule instance, Retrofit retrofit) {
    return h.a.b.c(instance.provideNachApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
