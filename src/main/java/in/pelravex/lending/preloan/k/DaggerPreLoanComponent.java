/*
 * Wires the pre-loan object graph from a CoreComponent and fills dependencies into four view
 * models. initialize chains memoised providers: database into local data source, Retrofit service
 * into remote API, and both plus preferences into one repository. Every view model injected by the
 * same component therefore shares one repository. Each inject method takes that repository and a
 * fresh read of the core's shared preferences and passes them in through static setter helpers.
 * Instances come only from the builder, which requires a core component.
 */
package in.pelravex.lending.preloan.k;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.preloan.PelraVexPreLoanViewModel;
import in.pelravex.lending.preloan.PreLoanActivityInjector;
import in.pelravex.lending.preloan.j.PreLoanLocalDataSource;
import in.pelravex.lending.preloan.j.PreLoanRemoteApi;
import in.pelravex.lending.preloan.datamanger.PreLoanRepository;
import in.pelravex.lending.preloan.network.PreLoanApi;
import in.pelravex.lending.preloan.screens.address.viewmodel.AddressStepInjector;
import in.pelravex.lending.preloan.screens.address.viewmodel.PelraVexAddressVerificationViewModel;
import in.pelravex.lending.preloan.screens.addressconfirm.viewmodel.AddressConfirmSetters;
import in.pelravex.lending.preloan.screens.addressconfirm.viewmodel.PelraVexConfirmAddressViewModel;
import in.pelravex.lending.preloan.screens.addresslist.viewmodel.AddressListSetters;
import in.pelravex.lending.preloan.screens.addresslist.viewmodel.AddressListViewModel;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerPreLoanComponent implements PreLoanComponent {
    /**
     * All five are assigned once in initialize and wrapped in DoubleCheck, so each returns the
     * same instance on every get.
     */
    private Provider<PreLoanLocalDataSource> localDataSourceProvider;
    private Provider<PreLoanRemoteApi> remoteApiProvider;
    private Provider<PreLoanRepository> repositoryProvider;
    private Provider<PreLoanApi> apiServiceProvider;
    private Provider<AppDb> appDbProvider;
    /**
     * Kept so the inject methods can read shared preferences straight from the core.
     */
    private final CoreComponent coreComponent;

    /**
     * Private, so the builder is the only way in, and its checks always run first.
     */
    private DaggerPreLoanComponent(PreLoanModule module, CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
        this.initialize(module, coreComponent);
    }

    public static DaggerPreLoanComponentBuilder builder() {
        return new DaggerPreLoanComponentBuilder();
    }

    /**
     * Order matters: each provider has to exist before the factory that consumes it is created, or
     * that factory would hold null. No get runs here, so nothing is built until the first
     * injection.
     */
    private void initialize(PreLoanModule module, CoreComponent coreComponent) {
        // The context is read from the core only when the database is first requested.
        this.appDbProvider = DoubleCheck.provider(AppDbFactory.create(module, new ContextProvider(coreComponent)));
        this.localDataSourceProvider = DoubleCheck.provider(LocalDataSourceFactory.create(module, this.appDbProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(module, new RetrofitProvider(coreComponent)));
        this.remoteApiProvider = DoubleCheck.provider(RemoteApiFactory.create(module, this.apiServiceProvider));
        // Preferences are read from the core component on every request, not cached
        PreferencesProvider preferencesProvider = new PreferencesProvider(coreComponent);
        // The repository's DoubleCheck makes it a per-component singleton, even though the
        // preferences it receives come from an unmemoised provider.
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(module, this.localDataSourceProvider, this.remoteApiProvider, preferencesProvider));
    }

    /**
     * The first call here can trigger the whole chain: repository, data sources, database and
     * Retrofit service.
     */
    private PelraVexPreLoanViewModel injectPreLoanFragmentMembers(PelraVexPreLoanViewModel viewModel) {
        PreLoanActivityInjector.injectRepository(viewModel, this.repositoryProvider.get());
        LendingCorePref lendingSharedPreferences = coreComponent.lendingSharedPreferences();
        // Rejects a core component that returns null preferences, before anything is set on the
        // view model.
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        PreLoanActivityInjector.injectPrefs(viewModel, lendingSharedPreferences);
        return viewModel;
    }

    /**
     * Same pattern as the pre-loan injection: the shared repository plus the core's preferences,
     * set through this screen's helper.
     */
    private PelraVexAddressVerificationViewModel injectAddressStepMembers(PelraVexAddressVerificationViewModel viewModel) {
        AddressStepInjector.injectRepository(viewModel, this.repositoryProvider.get());
        LendingCorePref lendingSharedPreferences = coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        AddressStepInjector.injectPref(viewModel, lendingSharedPreferences);
        return viewModel;
    }

    /**
     * The setter names differ, but the two values are the same: the repository and the core
     * preferences.
     */
    private PelraVexConfirmAddressViewModel injectAddressConfirmStepMembers(PelraVexConfirmAddressViewModel viewModel) {
        AddressConfirmSetters.setDataItem(viewModel, this.repositoryProvider.get());
        LendingCorePref lendingSharedPreferences = coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        AddressConfirmSetters.setLendingCorePref(viewModel, lendingSharedPreferences);
        return viewModel;
    }

    /**
     * Same pair as the other screens; the repository instance is the one the other view models
     * get.
     */
    private AddressListViewModel injectAddressListStepMembers(AddressListViewModel viewModel) {
        AddressListSetters.setDataItem(viewModel, this.repositoryProvider.get());
        LendingCorePref lendingSharedPreferences = coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        AddressListSetters.setLendingCorePref(viewModel, lendingSharedPreferences);
        return viewModel;
    }

    /**
     * The public entry points delegate and drop the returned view model, because injection changes
     * it in place.
     */
    @Override
    public void injectAddressStep(PelraVexAddressVerificationViewModel viewModel) {
        this.injectAddressStepMembers(viewModel);
    }

    @Override
    public void injectAddressListStep(AddressListViewModel viewModel) {
        this.injectAddressListStepMembers(viewModel);
    }

    @Override
    public void injectAddressConfirmStep(PelraVexConfirmAddressViewModel viewModel) {
        this.injectAddressConfirmStepMembers(viewModel);
    }

    @Override
    public void injectPreLoanFragment(PelraVexPreLoanViewModel viewModel) {
        this.injectPreLoanFragmentMembers(viewModel);
    }

    /**
     * Adapts the core's context method to a Provider so the database factory can ask for it
     * lazily; each get calls the core again.
     */
    private static class ContextProvider implements Provider<Context> {
        private final CoreComponent coreComponent;

        ContextProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Context get() {
            Context context = this.coreComponent.context();
            // A null context from the core is rejected here instead of reaching Room.
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Lets the API service factory fetch Retrofit from the core only when the service is first
     * built.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        RetrofitProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = this.coreComponent.retrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * Not memoised, so each get reads the preferences from the core again.
     */
    private static class PreferencesProvider implements Provider<LendingCorePref> {
        private final CoreComponent coreComponent;

        PreferencesProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public LendingCorePref get() {
            LendingCorePref pref = this.coreComponent.lendingSharedPreferences();
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
            return pref;
        }
    }

    /**
     * There is no setter for module, so build always creates a new PreLoanModule.
     */
    public static final class DaggerPreLoanComponentBuilder {
        private PreLoanModule module;
        private CoreComponent coreComponent;

        private DaggerPreLoanComponentBuilder() {
        }

        public DaggerPreLoanComponentBuilder coreComponent(CoreComponent coreComponent) {
            // A null core component is rejected at once, not later in build.
            Preconditions.checkNotNull(coreComponent);
            this.coreComponent = coreComponent;
            return this;
        }

        public PreLoanComponent build() {
            if (this.module == null) {
                this.module = new PreLoanModule();
            }

            // Building fails if coreComponent was never supplied.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new DaggerPreLoanComponent(this.module, this.coreComponent);
        }
    }
}
