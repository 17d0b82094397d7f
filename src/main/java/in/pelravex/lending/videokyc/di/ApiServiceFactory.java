/*
 * Provider that makes the VideoKycNetworkApi: each get pulls a Retrofit from its provider and
 * passes it to VideoKycModule.provideApiService, rejecting a null result. DaggerVideoKycComponent
 * wraps it in DoubleCheck, so within one component the API is built once.
 */
package in.pelravex.lending.videokyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.videokyc.network.VideoKycNetworkApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider<VideoKycNetworkApi> {
    private final VideoKycModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(VideoKycModule videoKycModule, Provider<Retrofit> provider) {
        this.module = videoKycModule;
        this.retrofitProvider = provider;
    }

    public static ApiServiceFactory create(VideoKycModule videoKycModule, Provider<Retrofit> provider) {
        return new ApiServiceFactory(videoKycModule, provider);
    }

    public static VideoKycNetworkApi provideApiService(VideoKycModule videoKycModule, Retrofit retrofit) {
        return (VideoKycNetworkApi) Preconditions.checkNotNull(videoKycModule.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoKycNetworkApi get() {
        return provideApiService(this.module, this.retrofitProvider.get());
    }
}
