/*
 * VideoKycRemoteSource backed by the VideoKycNetworkApi that VideoKycModule builds from Retrofit;
 * the constructor rejects a null service.
 */
package in.pelravex.lending.videokyc.data;

import in.pelravex.lending.videokyc.network.VideoKycNetworkApi;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRemoteSource implements VideoKycRemoteSource {
    private final VideoKycNetworkApi service;

    public ApiRemoteSource(VideoKycNetworkApi videoKycNetworkApi) {
        Intrinsics.checkParameterIsNotNull(videoKycNetworkApi, "service");
        this.service = videoKycNetworkApi;
    }
}
