/*
 * Provider of the VideoKycRemoteSource: get takes the network API from its provider and hands it
 * to VideoKycModule.provideRemoteSource, which wraps it in an ApiRemoteSource. A null from the
 * module is rejected with the given message. The component passes in the memoized API provider, so
 * the same API instance backs the remote source.
 */
package in.pelravex.lending.videokyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.videokyc.data.VideoKycRemoteSource;
import in.pelravex.lending.videokyc.network.VideoKycNetworkApi;

import javax.inject.Provider;

public final class RemoteSourceFactory implements Provider<VideoKycRemoteSource> {
    private final VideoKycModule module;
    private final Provider<VideoKycNetworkApi> serviceProvider;

    public RemoteSourceFactory(VideoKycModule videoKycModule, Provider<VideoKycNetworkApi> provider) {
        this.module = videoKycModule;
        this.serviceProvider = provider;
    }

    public static VideoKycRemoteSource provideRemoteSource(VideoKycModule videoKycModule, VideoKycNetworkApi videoKycNetworkApi) {
        return (VideoKycRemoteSource) Preconditions.checkNotNull(videoKycModule.provideRemoteSource(videoKycNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RemoteSourceFactory create(VideoKycModule videoKycModule, Provider<VideoKycNetworkApi> provider) {
        return new RemoteSourceFactory(videoKycModule, provider);
    }

    @Override
    public VideoKycRemoteSource get() {
        return provideRemoteSource(this.module, this.serviceProvider.get());
    }
}
