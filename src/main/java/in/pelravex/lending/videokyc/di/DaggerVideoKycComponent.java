/*
 * Wires the video KYC object graph on top of a CoreComponent. Retrofit and LendingCorePref come
 * from the core component, and the API service, remote source and repository are chained through
 * their factories. inject hands the repository and preferences to a VideoKycViewModel. A component
 * is obtained only through builder(), which needs a core component and supplies a default module.
 * The three chained providers are memoized with DoubleCheck, so each of those objects is created
 * once per component and shared by every injection.
 */
package in.pelravex.lending.videokyc.di;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.videokyc.data.VideoKycRemoteSource;
import in.pelravex.lending.videokyc.data.VideoKycRepository;
import in.pelravex.lending.videokyc.network.VideoKycNetworkApi;
import in.pelravex.lending.videokyc.screen.videokyc.viewmodel.VideoKycViewModel;
import in.pelravex.lending.videokyc.screen.videokyc.viewmodel.ViewModelInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerVideoKycComponent implements VideoKycComponent {
    private Provider<VideoKycNetworkApi> apiServiceProvider;
    private final CoreComponent coreComponent;
    private Provider<VideoKycRemoteSource> remoteSourceProvider;
    private Provider<VideoKycRepository> repositoryProvider;

    public static final class Builder {
        private CoreComponent coreComponent;
        private VideoKycModule module;

        private Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent2) {
            this.coreComponent = (CoreComponent) Preconditions.checkNotNull(coreComponent2);
            return this;
        }

        /**
         * The builder has no module setter, so build always creates a fresh VideoKycModule; it
         * then checks that coreComponent was supplied before constructing the component.
         */
        public VideoKycComponent build() {
            if (this.module == null) {
                this.module = new VideoKycModule();
            }
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new DaggerVideoKycComponent(this.module, this.coreComponent);
        }
    }

    /**
     * Adapts the core component's preference accessor to a Provider; it is not memoized, so each
     * get asks the core component again.
     */
    private static class LendingPrefProvider implements Provider<LendingCorePref> {
        private final CoreComponent coreComponent;

        LendingPrefProvider(CoreComponent coreComponent2) {
            this.coreComponent = coreComponent2;
        }

        @Override
        public LendingCorePref get() {
            return (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by ApiServiceFactory, whose result is memoized, so Retrofit is fetched from the
     * core component once per component.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        RetrofitProvider(CoreComponent coreComponent2) {
            this.coreComponent = coreComponent2;
        }

        @Override
        public Retrofit get() {
            return (Retrofit) Preconditions.checkNotNull(this.coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerVideoKycComponent(VideoKycModule videoKycModule, CoreComponent coreComponent2) {
        this.coreComponent = coreComponent2;
        initialize(videoKycModule, coreComponent2);
    }

    private void initialize(VideoKycModule videoKycModule, CoreComponent coreComponent2) {
        // Order matters: each provider is built from the field set on the line before, so moving a
        // line down would pass a null provider to the next factory.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(videoKycModule, new RetrofitProvider(coreComponent2)));
        this.remoteSourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(videoKycModule, this.apiServiceProvider));
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(videoKycModule, this.remoteSourceProvider, new LendingPrefProvider(coreComponent2)));
    }

    private VideoKycViewModel injectMembers(VideoKycViewModel videoKycViewModel) {
        // The repository comes from the memoized provider, so every injected view model shares one
        // instance; preferences are fetched from the core component on each injection.
        ViewModelInjector.injectRepository(videoKycViewModel, (VideoKycRepository) this.repositoryProvider.get());
        ViewModelInjector.injectPrefs(videoKycViewModel, (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
        return videoKycViewModel;
    }

    @Override
    public void inject(VideoKycViewModel videoKycViewModel) {
        injectMembers(videoKycViewModel);
    }
}
