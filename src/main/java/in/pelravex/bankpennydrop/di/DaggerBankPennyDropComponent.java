/*
 * Assembles the penny drop object graph from a CoreComponent and fills the two view models. The
 * Builder requires a CoreComponent and creates the module itself, then the constructor links the
 * factories in dependency order. Context, Retrofit and preferences come from the core component
 * through small adapter providers. Each module binding is wrapped in DoubleCheck, so the database,
 * service, both sources and the repository are each created once per component and shared by every
 * view model it injects.
 */
package in.pelravex.bankpennydrop.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.bankpennydrop.api.BankPennyDropService;
import in.pelravex.bankpennydrop.data.BankRepository;
import in.pelravex.bankpennydrop.data.LocalDataSource;
import in.pelravex.bankpennydrop.data.RemoteDataSource;
import in.pelravex.bankpennydrop.screens.bankdetails.viewmodel.BankDetailsUtil;
import in.pelravex.bankpennydrop.screens.bankdetails.viewmodel.PelraVexBankAccountDetailsViewModel;
import in.pelravex.bankpennydrop.screens.banklist.viewmodel.BankListBinder;
import in.pelravex.bankpennydrop.screens.banklist.viewmodel.BankListViewModel;
import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBankPennyDropComponent implements BankPennyDropComponent {
    /**
     * These cached providers are filled by initialize and must all be set before any inject call
     * uses them.
     */
    private Provider<AppDb> appDbProvider;
    private final CoreComponent coreComponent;
    private Provider<LocalDataSource> localSourceProvider;
    private Provider<RemoteDataSource> remoteSourceProvider;
    private Provider<BankRepository> repositoryProvider;
    private Provider<BankPennyDropService> apiServiceProvider;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerBankPennyDropComponent(BankPennyDropModule bankPennyDropModule, CoreComponent component) {
        this.coreComponent = component;
        initialize(bankPennyDropModule, component);
    }

    private void initialize(BankPennyDropModule bankPennyDropModule, CoreComponent component) {
        // The database comes first and the service next, because the local and remote source
        // factories capture these providers when they are created.
        Provider<AppDb> dbProvider = DoubleCheck.provider(AppDbFactory.create(bankPennyDropModule, new ContextProvider(component)));
        this.appDbProvider = dbProvider;
        this.localSourceProvider = DoubleCheck.provider(LocalSourceFactory.create(bankPennyDropModule, dbProvider));
        Provider<BankPennyDropService> serviceProvider = DoubleCheck.provider(ApiServiceFactory.create(bankPennyDropModule, new RetrofitProvider(component)));
        this.apiServiceProvider = serviceProvider;
        this.remoteSourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(bankPennyDropModule, serviceProvider));
        // The repository comes last because it reads the local and remote provider fields at this
        // point, so moving this line earlier would hand it null providers.
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(bankPennyDropModule, this.localSourceProvider, this.remoteSourceProvider, new PreferencesProvider(component)));
    }

    @Override
    public void injectBankDetails(PelraVexBankAccountDetailsViewModel pelraVexBankAccountDetailsViewModel) {
        injectPelraVexBankAccountDetailsViewModel(pelraVexBankAccountDetailsViewModel);
    }

    @Override
    public void injectBankList(BankListViewModel bankListViewModel) {
        injectBankListViewModel(bankListViewModel);
    }

    private BankListViewModel injectBankListViewModel(BankListViewModel bankListViewModel) {
        // Both view models receive the same cached BankRepository from this component.
        BankListBinder.setSource(bankListViewModel, this.repositoryProvider.get());
        return bankListViewModel;
    }

    private PelraVexBankAccountDetailsViewModel injectPelraVexBankAccountDetailsViewModel(PelraVexBankAccountDetailsViewModel pelraVexBankAccountDetailsViewModel) {
        BankDetailsUtil.setSource(pelraVexBankAccountDetailsViewModel, this.repositoryProvider.get());
        // Preferences are read from the core component on each injection, with no caching here.
        LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
        BankDetailsUtil.setLendingPref(pelraVexBankAccountDetailsViewModel, lendingSharedPreferences);
        return pelraVexBankAccountDetailsViewModel;
    }

    public static final class Builder {
        private CoreComponent coreComponent;
        private BankPennyDropModule module;

        private Builder() {
        }

        public Builder setCoreComponent(CoreComponent component) {
            Preconditions.checkNotNull(component);
            this.coreComponent = component;
            return this;
        }

        public BankPennyDropComponent build() {
            // Nothing in the builder sets the module, so build always supplies a new default one.
            if (this.module == null) {
                this.module = new BankPennyDropModule();
            }
            // setCoreComponent must have been called before build, and checkBuilderRequirement
            // checks for it here.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new DaggerBankPennyDropComponent(this.module, this.coreComponent);
        }
    }

    /**
     * Turns CoreComponent.context into a Provider so that AppDbFactory can read it lazily; this
     * adapter caches nothing, but the database provider wrapping it does.
     */
    private static class ContextProvider implements Provider<Context> {
        private final CoreComponent coreComponent;

        ContextProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public Context get() {
            Context context = this.coreComponent.context();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Reads preferences from the core component on every get; the repository that consumes it is
     * cached, so for that path it is read once.
     */
    private static class PreferencesProvider implements Provider<LendingCorePref> {
        private final CoreComponent coreComponent;

        PreferencesProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public LendingCorePref get() {
            LendingCorePref lendingSharedPreferences = this.coreComponent.lendingSharedPreferences();
            Preconditions.checkNotNull(lendingSharedPreferences, "Cannot return null from a non-@Nullable component method");
            return lendingSharedPreferences;
        }
    }

    /**
     * Supplies the core Retrofit instance to ApiServiceFactory, whose DoubleCheck wrapper means it
     * is read only on the first service request.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        RetrofitProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = this.coreComponent.retrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }
}
