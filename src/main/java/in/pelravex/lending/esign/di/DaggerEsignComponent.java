/*
 * Wires the e-sign object graph from a CoreComponent and an EsignModule and injects it into view
 * models, a location service and a background worker. The constructor builds a chain of providers
 * once: context to database to local source, Retrofit to API service to remote source, and both
 * sources plus preferences to the repository. Each link is wrapped in DoubleCheck, so each object
 * is created on first request and then reused for the component's lifetime. Injection methods pull
 * the shared repository and, for view models, the core preferences.
 */
package in.pelravex.lending.esign.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;
import in.pelravex.lending.esign.data.LocalDataSource;
import in.pelravex.lending.esign.data.RemoteDataSource;
import in.pelravex.lending.esign.i.PelraVexLoanLocationService;
import in.pelravex.lending.esign.service.ServiceInjector;
import in.pelravex.lending.esign.api.EsignApiService;
import in.pelravex.lending.esign.screens.loanapproved.viewmodel.LoanApprovedMembersInjector;
import in.pelravex.lending.esign.screens.loanapproved.a.PelraVexLoanApprovedViewModel;
import in.pelravex.lending.esign.screens.otp.viewmodel.PelraVexPhoneOtpViewModel;
import in.pelravex.lending.esign.screens.otp.viewmodel.OtpMembersInjector;
import in.pelravex.lending.esign.screens.sign.viewmodel.PelraVexSignAgreementViewModel;
import in.pelravex.lending.esign.screens.sign.viewmodel.SignMembersInjector;
import in.pelravex.lending.esign.work.PelraVexImageUploaderWork;
import in.pelravex.lending.esign.work.PelraVexImageUploaderWorkMembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEsignComponent implements EsignInjector {

  private Provider<AppDb> appDbProvider;

  private Provider<EsignApiService> retrofitProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<PelraVexSignRepository> repositoryProvider;

  /**
   * Kept for the preference lookups during injection, which read lendingSharedPreferences directly
   * rather than through a provider.
   */
  private final CoreComponent coreComponent;

  private DaggerEsignComponent(EsignModule esignModuleParam, CoreComponent coreComponentParam) {

    coreComponent = coreComponentParam;
    initialize(esignModuleParam, coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it. For example, the repository
   * provider captures localDataSourceProvider and remoteDataSourceProvider, so moving its
   * assignment earlier would capture null fields.
   */
  private void initialize(final EsignModule esignModuleParam, final CoreComponent coreComponentParam) {
    // DoubleCheck keeps the first database built, so all later gets share one Room instance
    // instead of opening the database file again.
    this.appDbProvider = DoubleCheck.provider(
        AppDbFactory.create(esignModuleParam, new ContextProvider(coreComponentParam)));
    this.localDataSourceProvider =
        DoubleCheck.provider(
            LocalDataSourceFactory.create(esignModuleParam,
                appDbProvider));
    // Retrofit is fetched from the core component only when the API service is first built,
    // because the DoubleCheck wrapper caches the resulting service.
    this.retrofitProvider =
        DoubleCheck.provider(
            SignApiServiceFactory.create(esignModuleParam,
                new RetrofitProvider2(coreComponentParam)));
    this.remoteDataSourceProvider = DoubleCheck.provider(
        RemoteDataSourceFactory.create(esignModuleParam,
            retrofitProvider));
    // Preferences come through an uncached PrefsProvider, but because the repository itself is
    // cached, they are read only once, when it is first created.
    this.repositoryProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(esignModuleParam,
                localDataSourceProvider,
                remoteDataSourceProvider, new PrefsProvider(coreComponentParam)));
  }

  /**
   * Despite the method name, this injects a PelraVexLoanLocationService through ServiceInjector.
   */
  private PelraVexLoanLocationService injectSignDocumentFragment2(PelraVexLoanLocationService instance) {
    ServiceInjector.attachConfig(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository and preferences on the view model; every view model injector receives the
   * same cached repository instance.
   */
  private PelraVexLoanApprovedViewModel injectLoanApprovedActivity2(PelraVexLoanApprovedViewModel instance) {
    LoanApprovedMembersInjector.setRepository(instance, repositoryProvider.get());
    // Unlike the repository, preferences are fetched from the core component on every injection
    // and are not cached here.
    LoanApprovedMembersInjector.setPrefs(instance, Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PelraVexPhoneOtpViewModel injectOtpActivity2(PelraVexPhoneOtpViewModel instance) {
    OtpMembersInjector.setRepository(instance, repositoryProvider.get());
    OtpMembersInjector.setPrefs(instance, Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PelraVexSignAgreementViewModel injectSignActivity2(PelraVexSignAgreementViewModel instance) {
    SignMembersInjector.setRepository(instance, repositoryProvider.get());
    SignMembersInjector.setPrefs(instance, Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The worker receives only the repository and no preferences.
   */
  private PelraVexImageUploaderWork injectImageUploaderWork2(PelraVexImageUploaderWork instance) {
    PelraVexImageUploaderWorkMembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Public entry points delegate to private helpers that return the instance; the return values
   * are discarded here.
   */
  @Override
  public void injectLoanApprovedActivity(PelraVexLoanApprovedViewModel viewModel) {
    injectLoanApprovedActivity2(viewModel);
  }

  @Override
  public void injectSignDocumentFragment(PelraVexLoanLocationService service) {
    injectSignDocumentFragment2(service);
  }

  @Override
  public void injectSignActivity(PelraVexSignAgreementViewModel viewModel) {
    injectSignActivity2(viewModel);
  }

  @Override
  public void injectOtpActivity(PelraVexPhoneOtpViewModel viewModel) {
    injectOtpActivity2(viewModel);
  }

  @Override
  public void injectImageUploaderWork(PelraVexImageUploaderWork worker) {
    injectImageUploaderWork2(worker);
  }

  /**
   * Collects the dependencies; the module has no setter, so build always creates a fresh
   * EsignModule.
   */
  public static final class Builder {
    private EsignModule esignModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder setCoreComponent(CoreComponent component) {
      // Rejects a null component immediately.
      this.coreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public EsignInjector build() {
      if (esignModule == null) {
        this.esignModule = new EsignModule();
      }
      // Throws if setCoreComponent was never called, since the providers in the graph depend on
      // it.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerEsignComponent(esignModule, coreComponent);
    }
  }

  /**
   * Adapters that expose single core-component accessors as Providers; each get() calls the
   * component again and fails on null, with no caching of their own.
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

  private static class PrefsProvider implements Provider<LendingCorePref> {
    private final CoreComponent coreComponent;

    PrefsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LendingCorePref get() {
      return Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
