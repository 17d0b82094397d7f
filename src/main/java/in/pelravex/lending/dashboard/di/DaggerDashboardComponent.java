/*
 * Builds the dashboard's dependency graph on top of a CoreComponent and uses it to fill view
 * models. The Builder requires the core component. initialize wires cached providers in dependency
 * order: database, local source, API service, remote source, then repository. Each inject method
 * passes the shared repository, and for two view models the core preferences, to a static helper
 * that sets them on the given instance. Nothing is created until the first inject call asks for
 * the repository; that first get builds the whole chain, and later calls reuse it for the life of
 * this component.
 */
package in.pelravex.lending.dashboard.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;
import in.pelravex.lending.dashboard.repository.LoanApi;
import in.pelravex.lending.dashboard.repository.LoanLocalDataSource;
import in.pelravex.lending.dashboard.home.bottomsheet.viewmodel.AdapterInjector;
import in.pelravex.lending.dashboard.home.bottomsheet.viewmodel.PelraVexLoanDetailsViewModel;
import in.pelravex.lending.dashboard.home.loanamount.viewmodel.PelraVexLoanAmountViewModel;
import in.pelravex.lending.dashboard.home.loanamount.viewmodel.LoanAmountBinder;
import in.pelravex.lending.dashboard.home.loansheet.viewmodel.PelraVexLoanOfferViewModel;
import in.pelravex.lending.dashboard.home.loansheet.viewmodel.LoanOfferViewModelBinder;
import in.pelravex.lending.dashboard.home.viewmodel.PelraVexHomeViewModel;
import in.pelravex.lending.dashboard.home.viewmodel.HomeInjector;
import in.pelravex.lending.dashboard.network.DashboardApi;
import in.pelravex.lending.dashboard.profile.b.ProfileBinder;
import in.pelravex.lending.dashboard.profile.viewmodel.ProfileViewModel;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerDashboardComponent implements DashboardComponent {
  /**
   * Kept so the fill methods can read the preferences directly; the adapter providers below hold
   * their own reference.
   */
  private final CoreComponent coreComponent;

  /**
   * Set only in initialize. Each provider field is wrapped in DoubleCheck, so its value is built
   * on the first get and the same instance is returned afterwards, per component instance.
   */
  private Provider<AppDb> appDbProvider;

  private Provider<LoanLocalDataSource> localDataSourceProvider;

  private Provider<DashboardApi> apiServiceProvider;

  private Provider<LoanApi> remoteDataSourceProvider;

  private Provider<PelraVexDashboardRepository> repositoryProvider;

  private DaggerDashboardComponent(DashboardModule dashboardModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(dashboardModuleParam, coreComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DashboardModule dashboardModuleParam,
      final CoreComponent coreComponentParam) {
    // Order matters: each later factory receives a provider field assigned above it. Moving a line
    // up would pass a still-null field, and that factory's get would then fail with a
    // NullPointerException.
    this.appDbProvider = DoubleCheck.provider(ProvideAppDbFactory.create(dashboardModuleParam, new ContextProvider(coreComponentParam)));
    this.localDataSourceProvider = DoubleCheck.provider(ProvideLocalDataSourceFactory.create(dashboardModuleParam, appDbProvider));
    this.apiServiceProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(dashboardModuleParam, new RetrofitProvider2(coreComponentParam)));
    this.remoteDataSourceProvider = DoubleCheck.provider(ProvideRemoteDataSourceFactory.create(dashboardModuleParam, apiServiceProvider));
    // The prefs adapter caches nothing itself, but the repository provider does, so
    // lendingSharedPreferences is read from the core only once on behalf of the repository.
    this.repositoryProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(dashboardModuleParam, localDataSourceProvider, remoteDataSourceProvider, new LendingPrefsProvider(coreComponentParam)));
  }

  @Override
  public void injectHomeFragment(PelraVexHomeViewModel mPelraVexHomeViewModel) {
    fillHomeFragment(mPelraVexHomeViewModel);
  }

  @Override
  public void injectProfile(ProfileViewModel profileViewModel) {
    fillProfile(profileViewModel);
  }

  @Override
  public void injectBottomSheet(PelraVexLoanDetailsViewModel loanDetailsViewModel) {
    fillBottomSheet(loanDetailsViewModel);
  }

  @Override
  public void injectLoanAmount(PelraVexLoanAmountViewModel pelraVexLoanAmountViewModel) {
    fillLoanAmount(pelraVexLoanAmountViewModel);
  }

  @Override
  public void injectLoanSheet(PelraVexLoanOfferViewModel loanOfferViewModel) {
    fillLoanSheet(loanOfferViewModel);
  }

  private PelraVexHomeViewModel fillHomeFragment(PelraVexHomeViewModel instance) {
    // repositoryProvider.get returns the one cached repository, so the home, loan amount, loan
    // offer, profile and details view models injected by one component all share it.
    HomeInjector.injectProvider(instance, repositoryProvider.get());
    // Preferences are read from the core on every injection, not through a cached provider; a null
    // result is rejected with the message shown.
    HomeInjector.injectPrefs(instance, Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PelraVexLoanAmountViewModel fillLoanAmount(PelraVexLoanAmountViewModel instance) {
    LoanAmountBinder.setRepo(instance, repositoryProvider.get());
    LoanAmountBinder.setPrefs(instance, Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PelraVexLoanOfferViewModel fillLoanSheet(PelraVexLoanOfferViewModel instance) {
    LoanOfferViewModelBinder.injectRepo(instance, repositoryProvider.get());
    return instance;
  }

  private ProfileViewModel fillProfile(ProfileViewModel instance) {
    ProfileBinder.bindProfile(instance, repositoryProvider.get());
    return instance;
  }

  private PelraVexLoanDetailsViewModel fillBottomSheet(PelraVexLoanDetailsViewModel instance) {
    AdapterInjector.injectProvider(instance, repositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private DashboardModule dashboardModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder setCoreComponent(CoreComponent coreComponent) {
      // A null core component is rejected here, when it is set, not later at build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }


    public DashboardComponent build() {
      // The field starts null, so the first build creates a default module. A second build on the
      // same Builder reuses that module but produces a separate component with its own cached
      // database and repository.
      if (dashboardModule == null) {
        this.dashboardModule = new DashboardModule();
      }
      // Fails when setCoreComponent was never called, since every core-backed provider would
      // otherwise hold null.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerDashboardComponent(dashboardModule, coreComponent);
    }
  }

  /**
   * Adapts CoreComponent.context() to Provider so ProvideAppDbFactory can take it; it caches
   * nothing and asks the core on each get.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override 
    public Context get() {
      return Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts CoreComponent.retrofit() for ProvideApiServiceFactory without caching; the DoubleCheck
   * around the API service provider limits it to one call per component.
   */
  private static class RetrofitProvider2 implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider2(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override 
    public Retrofit get() {
      return Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LendingPrefsProvider implements Provider<LendingCorePref> {
    private final CoreComponent coreComponent;

    LendingPrefsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override 
    public LendingCorePref get() {
      return Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
