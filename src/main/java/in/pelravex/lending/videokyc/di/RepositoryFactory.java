/*
 * Provider of the VideoKycRepository: each get resolves a remote source and a LendingCorePref from
 * its two providers and passes both to VideoKycModule.provideRepository, rejecting a null result.
 * In DaggerVideoKycComponent the remote source provider is memoized, while the preference provider
 * asks the core component each time. The repository provider itself is wrapped in DoubleCheck, so
 * get here runs once per component.
 */
package in.pelravex.lending.videokyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.videokyc.data.VideoKycRemoteSource;
import in.pelravex.lending.videokyc.data.VideoKycRepository;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<VideoKycRepository> {
    private final VideoKycModule module;
    private final Provider<LendingCorePref> prefProvider;
    private final Provider<VideoKycRemoteSource> remoteSourceProvider;

    public RepositoryFactory(VideoKycModule videoKycModule, Provider<VideoKycRemoteSource> provider, Provider<LendingCorePref> provider2) {
        this.module = videoKycModule;
        this.remoteSourceProvider = provider;
        this.prefProvider = provider2;
    }

    public static VideoKycRepository provideRepository(VideoKycModule videoKycModule, VideoKycRemoteSource videoKycRemoteSource, LendingCorePref lendingCorePref) {
        return (VideoKycRepository) Preconditions.checkNotNull(videoKycModule.provideRepository(videoKycRemoteSource, lendingCorePref), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryFactory create(VideoKycModule videoKycModule, Provider<VideoKycRemoteSource> provider, Provider<LendingCorePref> provider2) {
        return new RepositoryFactory(videoKycModule, provider, provider2);
    }

    @Override
    public VideoKycRepository get() {
        return provideRepository(this.module, this.remoteSourceProvider.get(), this.prefProvider.get());
    }
}
