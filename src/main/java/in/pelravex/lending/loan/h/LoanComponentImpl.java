/*
 * Wires the loan module's object graph on top of a CoreComponent. initialize builds a chain of
 * providers in dependency order: database, local source, API service, remote source, repository.
 * Each provider is wrapped in DoubleCheck, so its object is created once per component and then
 * reused. Context, Retrofit and preferences come from the core component through small adapter
 * providers. The inject methods push the shared repository, and for the view model the preferences
 * as well, into existing objects through static setter helpers.
 */
package in.pelravex.lending.loan.h;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.loan.g.LoanLocalDataSource;
import in.pelravex.lending.loan.g.LoanRemoteDataSource;
import in.pelravex.lending.loan.g.LoanRepository;
import in.pelravex.lending.loan.api.LoanApi;
import in.pelravex.lending.loan.location.LoanLocationSetup;
import in.pelravex.lending.loan.location.LoanLocationService;
import in.pelravex.lending.loan.screens.details.viewmodel.EmiDetailsInjector;
import in.pelravex.lending.loan.screens.details.viewmodel.PelraVexAvailableLoanViewModel;
import in.pelravex.lending.loan.work.PelraVexImageUploaderWork;
import in.pelravex.lending.loan.work.ImageUploaderWorkInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoanComponentImpl implements LoanComponent {
    /**
     * All five providers are assigned only in initialize, which the constructor calls, so they are
     * set before any inject method can run.
     */
    private Provider<AppDb> appDbProvider;

    private Provider<LoanApi> loanApiServiceProvider;

    private Provider<LoanLocalDataSource> localDataSourceProvider;

    private Provider<LoanRemoteDataSource> remoteDataSourceProvider;

    private Provider<LoanRepository> repositoryProvider;

    /**
     * Kept for injectDetailsMembers, which reads preferences from it directly rather than through
     * a provider.
     */
    private final CoreComponent component;

    private LoanComponentImpl(LoanModule loanModule, CoreComponent coreComponentParam) {
        component = coreComponentParam;
        initialize(loanModule, coreComponentParam);

    }

    public static LoanComponentBuilder builder() {
        return new LoanComponentBuilder();
    }

    private void initialize(final LoanModule loanModuleParam,
                            final CoreComponent coreComponentParam) {
        // Order matters here. Each factory below captures an earlier provider field, so that field
        // must already be assigned, or the factory would capture null and fail on first use.
        this.appDbProvider = DoubleCheck.provider(AppDbFactory.create(loanModuleParam,
                new ContextProvider(coreComponentParam)));
        this.localDataSourceProvider = DoubleCheck.provider(LocalDataSourceFactory.create(loanModuleParam,appDbProvider));
        this.loanApiServiceProvider = DoubleCheck.provider(LoanApiServiceFactory.create(loanModuleParam,
                new RetrofitProvider2(coreComponentParam)));
        this.remoteDataSourceProvider = DoubleCheck.provider(RemoteDataSourceFactory.create(loanModuleParam,loanApiServiceProvider));
        // The repository takes the single local and remote sources. Preferences come through an
        // unwrapped provider, but because the repository itself is DoubleCheck-wrapped, they are
        // read only once.
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(loanModuleParam,localDataSourceProvider,remoteDataSourceProvider,new PrefProvider(coreComponentParam)));

    }
    private LoanLocationService injectLocationServiceMembers(LoanLocationService instance) {
        // repositoryProvider returns the same repository on every call, so the location service,
        // view model and worker all share one instance.
        LoanLocationSetup.setListener(instance, repositoryProvider.get());
        return instance;
    }

    private PelraVexAvailableLoanViewModel injectDetailsMembers(PelraVexAvailableLoanViewModel instance) {
        EmiDetailsInjector.setService(instance, repositoryProvider.get());
        // Preferences are fetched from the core component on every details injection, and a null
        // value is rejected.
        EmiDetailsInjector.setPref(instance, Preconditions.checkNotNull(component.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PelraVexImageUploaderWork injectImageUploaderWorkMembers(PelraVexImageUploaderWork instance) {
        ImageUploaderWorkInjector.setService(instance, repositoryProvider.get());
        return instance;
    }

    @Override
    public void injectImageUploaderWork(PelraVexImageUploaderWork imageUploaderWork) {
        injectImageUploaderWorkMembers(imageUploaderWork);
    }

    @Override
    public void injectDetails(PelraVexAvailableLoanViewModel details) {
        injectDetailsMembers(details);
    }

    @Override
    public void injectLocationService(LoanLocationService locationService) {
        injectLocationServiceMembers(locationService);
    }

    /**
     * Adapts the core component's preferences to a Provider so that RepositoryFactory can take it;
     * each get() asks the component again.
     */
    private static class PrefProvider implements Provider<LendingCorePref> {
        private final CoreComponent component;

        PrefProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public LendingCorePref get() {
            return Preconditions.checkNotNull(component.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Context to AppDbFactory; it is read only when the database is first built.
     */
    private static class ContextProvider implements Provider<Context> {

        private final CoreComponent component;

        ContextProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies Retrofit to LoanApiServiceFactory; it is read only when the API service is first
     * created.
     */
    private static class RetrofitProvider2 implements Provider<Retrofit> {

        private final CoreComponent component;

        RetrofitProvider2(CoreComponent component) {
            this.component = component;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(component.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the component's inputs. Only the CoreComponent must be set, since build() creates a
     * default LoanModule.
     */
    public static final class LoanComponentBuilder {

        private LoanModule loanModule;

        private CoreComponent coreComponent;

        private LoanComponentBuilder() {
        }

        public LoanComponentBuilder setComponent(CoreComponent coreComponentParam) {
            // A null argument fails here, at the call, rather than later in build().
            this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
            return this;
        }

        public LoanComponent build() {
            // No method in this builder sets loanModule, so build() always creates the default
            // module here.
            if (this.loanModule == null) {
                this.loanModule = new LoanModule();
            }
            // Fails if setComponent was never called, before any provider is built.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new LoanComponentImpl(loanModule, coreComponent);
        }
    }
}
