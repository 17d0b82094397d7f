/*
 * Factory methods for the GST data layer, reached through the Dagger factories; each call
 * constructs a new object, and sharing comes only from the DoubleCheck wrappers in
 * DaggerGstComponent.
 */
package in.pelravex.lending.gst.di;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.api.GstApi;
import in.pelravex.lending.gst.data.GstRemoteDataSource;
import in.pelravex.lending.gst.data.GstRemoteDataSourceImpl;
import in.pelravex.lending.gst.datamanager.GstRepository;

import retrofit2.Retrofit;

public final class GstModule {

    public final GstRemoteDataSource provideRemoteDataSource(GstApi service) {
        return new GstRemoteDataSourceImpl(service);
    }

    public final GstRepository provideRepository(GstRemoteDataSource remote, LendingCorePref pref) {
        return new GstRepository(remote, pref);
    }

    public final GstApi provideApiService(Retrofit retrofit) {
        // Retrofit builds a proxy implementing GstApi from its annotations.
        Object create = retrofit.create(GstApi.class);
        return (GstApi) create;
    }
}
