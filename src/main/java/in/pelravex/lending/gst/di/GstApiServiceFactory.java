/*
 * Provider that makes a GstApi from a Retrofit supplied by another provider. get pulls a Retrofit
 * and hands it to GstModule.provideApiService, so each call creates a new proxy;
 * DaggerGstComponent wraps this factory in DoubleCheck to keep one.
 */
package in.pelravex.lending.gst.di;

import app.inject.Preconditions;

import in.pelravex.lending.gst.api.GstApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GstApiServiceFactory implements Provider<GstApi> {

    private final GstModule module;

    private final Provider<Retrofit> retrofitProvider;

    public GstApiServiceFactory(GstModule gstModule, Provider<Retrofit> retrofitProvider) {
        this.module = gstModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static GstApiServiceFactory create(GstModule gstModule, Provider<Retrofit> retrofitProvider) {
        return new GstApiServiceFactory(gstModule, retrofitProvider);
    }

    public static GstApi provideApiService(GstModule gstModule, Retrofit retrofit) {
        GstApi apiService = gstModule.provideApiService(retrofit);
        // Rejects a null result from the module method.
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }

    @Override
    public GstApi get() {
        return provideApiService(this.module, (Retrofit) this.retrofitProvider.get());
    }
}
