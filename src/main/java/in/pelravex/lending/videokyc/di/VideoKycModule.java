/*
 * Factory methods for the video KYC graph, each rejecting null input. Retrofit becomes a
 * VideoKycNetworkApi implementation, the API is wrapped in an ApiRemoteSource, and the remote
 * source plus preferences build a VideoKycRepository. DaggerVideoKycComponent calls them through
 * the three factory classes in dependency order.
 */
package in.pelravex.lending.videokyc.di;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.videokyc.data.ApiRemoteSource;
import in.pelravex.lending.videokyc.data.VideoKycRemoteSource;
import in.pelravex.lending.videokyc.data.VideoKycRepository;
import in.pelravex.lending.videokyc.network.VideoKycNetworkApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class VideoKycModule {
    public final VideoKycNetworkApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit.create returns an implementation of the given interface; the null check below
        // runs before the cast.
        Object create = retrofit.create(VideoKycNetworkApi.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(VideoKycApiService::class.java)");
        return (VideoKycNetworkApi) create;
    }

    public final VideoKycRemoteSource provideRemoteSource(VideoKycNetworkApi videoKycNetworkApi) {
        Intrinsics.checkParameterIsNotNull(videoKycNetworkApi, "servicePre");
        return new ApiRemoteSource(videoKycNetworkApi);
    }

    public final VideoKycRepository provideRepository(VideoKycRemoteSource videoKycRemoteSource, LendingCorePref lendingCorePref) {
        Intrinsics.checkParameterIsNotNull(videoKycRemoteSource, "remote");
        Intrinsics.checkParameterIsNotNull(lendingCorePref, "pref");
        return new VideoKycRepository(videoKycRemoteSource, lendingCorePref);
    }
}
