/*
 * Provider that builds a GstRemoteDataSource from a GstApi taken from another provider. get first
 * resolves the GstApi, then calls GstModule.provideRemoteDataSource, which wraps it in a
 * GstRemoteDataSourceImpl; each get makes a new data source, and DaggerGstComponent memoizes it
 * with DoubleCheck.
 */
package in.pelravex.lending.gst.di;

import app.inject.Preconditions;

import in.pelravex.lending.gst.api.GstApi;
import in.pelravex.lending.gst.data.GstRemoteDataSource;

import javax.inject.Provider;

public final class GstRemoteDataSourceFactory implements Provider<GstRemoteDataSource> {

    private final Provider<GstApi> apiServiceProvider;

    private final GstModule module;

    public GstRemoteDataSourceFactory(GstModule gstModule, Provider<GstApi> apiServiceProvider) {
        this.module = gstModule;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Static form usable without a provider; rejects a null result from the module.
     */
    public static GstRemoteDataSource provideRemoteDataSource(GstModule gstModule, GstApi gstApiService) {
        GstRemoteDataSource remoteDataSource = gstModule.provideRemoteDataSource(gstApiService);
        Preconditions.checkNotNull(remoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return remoteDataSource;
    }

    public static GstRemoteDataSourceFactory create(GstModule gstModule, Provider<GstApi> apiServiceProvider) {
        return new GstRemoteDataSourceFactory(gstModule, apiServiceProvider);
    }

    @Override
    public GstRemoteDataSource get() {
        return provideRemoteDataSource(this.module, (GstApi) this.apiServiceProvider.get());
    }
}
