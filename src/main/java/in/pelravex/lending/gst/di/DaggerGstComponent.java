/*
 * Dependency graph for the GST screens, wired from a CoreComponent. initialize chains three
 * providers, Retrofit to GstApi to GstRemoteDataSource to GstRepository, each wrapped in
 * DoubleCheck so the component creates every one at most once, on first use, and then shares it.
 * The six public inject methods take an already built view model and set its fields through static
 * setter classes: the shared repository and, for all but WarningViewModel, the LendingCorePref,
 * which is fetched from coreComponent on every injection instead of being cached. Instances are
 * obtained only through builder().
 */
package in.pelravex.lending.gst.di;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.api.GstApi;
import in.pelravex.lending.gst.data.GstRemoteDataSource;
import in.pelravex.lending.gst.datamanager.GstRepository;
import in.pelravex.lending.gst.screens.businessinfo.viewmodel.BusinessInfoFieldInjector;
import in.pelravex.lending.gst.screens.businessinfo.viewmodel.BusinessInfoViewModel;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.PelraVexGstListViewModel;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModel;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModelInjector;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.RepositoryInjector;
import in.pelravex.lending.gst.screens.username.viewmodel.PelraVexGstBottomSheetViewModel;
import in.pelravex.lending.gst.screens.username.viewmodel.PelraVexGstUsernameInjector;
import in.pelravex.lending.gst.screens.waiting.viewmodel.GstWaitViewModel;
import in.pelravex.lending.gst.screens.waiting.viewmodel.WaitingStateSetters;
import in.pelravex.lending.gst.screens.warning.viewmodel.WarningStateSetters;
import in.pelravex.lending.gst.screens.warning.viewmodel.WarningViewModel;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGstComponent implements GstComponent {

    /**
     * Memoized; built from RetrofitProvider in initialize.
     */
    private Provider<GstApi> apiServiceProvider;

    /**
     * Memoized; depends on apiServiceProvider, so it is created after the GstApi.
     */
    private Provider<GstRemoteDataSource> remoteDataSourceProvider;

    /**
     * Memoized repository handed to every view model injected by this component, so all of them
     * share one GstRepository.
     */
    private Provider<GstRepository> remoteRepository;

    /**
     * Used for the per-injection LendingCorePref lookups; the provider classes hold their own
     * references.
     */
    private final CoreComponent coreComponent;

    public static GstComponentBuilder builder() {
        return new GstComponentBuilder();
    }

    /**
     * Adapts coreComponent.retrofit() to a Provider; it does not cache, but it is only read
     * through the memoized GstApi provider.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {

        private final CoreComponent coreComponent;

        RetrofitProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = this.coreComponent.retrofit();
            // Rejects a null Retrofit from the core component before a GstApi is created from it.
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * Only coreComponent can be supplied; gstModule has no setter here, so build always creates a
     * default GstModule.
     */
    public static final class GstComponentBuilder {
        private GstModule gstModule;
        private CoreComponent coreComponent;

        private GstComponentBuilder() {
        }

        public GstComponentBuilder coreComponent(CoreComponent component) {
            // A null component is rejected here rather than at build.
            Preconditions.checkNotNull(component);
            this.coreComponent = component;
            return this;
        }

        public GstComponent build() {
            if (this.gstModule == null) {
                this.gstModule = new GstModule();
            }
            // Checks that coreComponent was set before the component is created.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new DaggerGstComponent(this.gstModule, this.coreComponent);
        }
    }

    /**
     * Source of LendingCorePref for the repository only; the view model injections call
     * coreComponent directly.
     */
    private static class LendingPrefProvider implements Provider<LendingCorePref> {

        private final CoreComponent coreComponent;

        LendingPrefProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public LendingCorePref get() {
            LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
            Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
            return lendingSharedPreferences;
        }
    }

    private DaggerGstComponent(GstModule gstModule, CoreComponent component) {
        this.coreComponent = component;
        initialize(gstModule, component);
    }

    /**
     * The order is required: each factory captures the provider field assigned on the line before,
     * so reordering would pass null providers into the chain.
     */
    private void initialize(GstModule gstModule, CoreComponent component) {
        this.apiServiceProvider = DoubleCheck.provider(GstApiServiceFactory.create(gstModule, new RetrofitProvider(component)));
        this.remoteDataSourceProvider = DoubleCheck.provider(GstRemoteDataSourceFactory.create(gstModule, this.apiServiceProvider));
        // Example: the first remoteRepository.get() builds the GstApi via Retrofit, then the data
        // source, then the repository; later calls return that same repository.
        this.remoteRepository = DoubleCheck.provider(GstRepositoryFactory.create(gstModule, this.remoteDataSourceProvider, new LendingPrefProvider(component)));
    }

    private WarningViewModel injectWarningViewModel(WarningViewModel warningViewModel) {
        // Only the repository is set; this view model gets no LendingCorePref.
        WarningStateSetters.setDataSource(warningViewModel, this.remoteRepository.get());
        return warningViewModel;
    }

    /**
     * Same two steps as the other view-model injections below: null-checked prefs first, then the
     * shared repository.
     */
    private PelraVexGstListViewModel injectPelraVexGstListViewModel(PelraVexGstListViewModel pelraVexGstListViewModel) {
        LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        RepositoryInjector.setPrefs(pelraVexGstListViewModel, lendingSharedPreferences);
        RepositoryInjector.setRepository(pelraVexGstListViewModel, this.remoteRepository.get());
        return pelraVexGstListViewModel;
    }

    private BusinessInfoViewModel injectBusinessInfoViewModel(BusinessInfoViewModel businessInfoViewModel) {
        LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        BusinessInfoFieldInjector.setPrefs(businessInfoViewModel, lendingSharedPreferences);
        BusinessInfoFieldInjector.setRepository(businessInfoViewModel, this.remoteRepository.get());
        return businessInfoViewModel;
    }

    private PelraVexGstBottomSheetViewModel injectPelraVexGstBottomSheetViewModel(PelraVexGstBottomSheetViewModel pelraVexGstBottomSheetViewModel) {
        LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        PelraVexGstUsernameInjector.setPrefs(pelraVexGstBottomSheetViewModel, lendingSharedPreferences);
        PelraVexGstUsernameInjector.setRepository(pelraVexGstBottomSheetViewModel, this.remoteRepository.get());
        return pelraVexGstBottomSheetViewModel;
    }

    private GstWaitViewModel injectGstWaitViewModel(GstWaitViewModel gstWaitViewModel) {
        LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        WaitingStateSetters.setPreferences(gstWaitViewModel, lendingSharedPreferences);
        // The repository goes in through the setter named setListener, the prefs through
        // setPreferences.
        WaitingStateSetters.setListener(gstWaitViewModel, this.remoteRepository.get());
        return gstWaitViewModel;
    }

    private GstListViewModel injectGstListViewModel(GstListViewModel gstListViewModel) {
        LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        GstListViewModelInjector.setPrefs(gstListViewModel, lendingSharedPreferences);
        GstListViewModelInjector.setRepository(gstListViewModel, this.remoteRepository.get());
        return gstListViewModel;
    }

    /**
     * Public entry points; each forwards to its private inject method and discards the returned
     * view model.
     */
    @Override
    public void injectWarning(WarningViewModel warningViewModel) {
        injectWarningViewModel(warningViewModel);
    }

    @Override
    public void injectGstListView(PelraVexGstListViewModel pelraVexGstListViewModel) {
        injectPelraVexGstListViewModel(pelraVexGstListViewModel);
    }

    @Override
    public void injectBusinessInfo(BusinessInfoViewModel businessInfoViewModel) {
        injectBusinessInfoViewModel(businessInfoViewModel);
    }

    @Override
    public void injectUsername(PelraVexGstBottomSheetViewModel pelraVexGstBottomSheetViewModel) {
        injectPelraVexGstBottomSheetViewModel(pelraVexGstBottomSheetViewModel);
    }

    @Override
    public void injectGstListAdapter(GstListViewModel gstListViewModel) {
        injectGstListViewModel(gstListViewModel);
    }

    @Override
    public void injectWaiting(GstWaitViewModel gstWaitViewModel) {
        injectGstWaitViewModel(gstWaitViewModel);
    }
}
