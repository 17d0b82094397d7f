/*
 * Builds and holds the object graph for the mandate feature. Builder.build() requires a
 * CoreComponent and creates a default NachModule. The constructor then wires three chains of
 * providers: Context to database to local source, Retrofit to API service to remote source, and
 * both sources plus preferences to the repository. Every link is wrapped in DoubleCheck, so all
 * inject methods share one repository per component instance. The inject methods push that
 * repository, and usually the core preferences, into objects created elsewhere through per-screen
 * injector helpers.
 */
package in.pelravex.lending.enach.h;

import android.content.Context;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.g.EnachRepository;
import in.pelravex.lending.enach.g.LocalDataSource;
import in.pelravex.lending.enach.g.RemoteDataSource;
import in.pelravex.lending.enach.network.MandateApi;
import in.pelravex.lending.enach.screens.analysing.viewmodel.AnalysingViewModel;
import in.pelravex.lending.enach.screens.analysing.a.AnalysingViewModelBinder;
import in.pelravex.lending.enach.screens.complete.viewmodel.CompleteViewModel;
import in.pelravex.lending.enach.screens.complete.a.CompleteViewModelBinder;
import in.pelravex.lending.enach.screens.emailconfirm.viewmodel.EmailConfirmInjector;
import in.pelravex.lending.enach.screens.emailconfirm.viewmodel.EmailConfirmViewModel;
import in.pelravex.lending.enach.screens.nach.viewmodel.NachViewModel;
import in.pelravex.lending.enach.screens.nach.viewmodel.NachViewModelInjector;
import in.pelravex.lending.enach.screens.nachdecide.viewmodel.PelraVexEnachDecideViewModel;
import in.pelravex.lending.enach.screens.otp.OtpViewModels.OtpInjector;
import in.pelravex.lending.enach.screens.otp.OtpViewModels.OtpViewModel;
import in.pelravex.lending.enach.screens.physical.viewmodel.PhysicalScreenInjector;
import in.pelravex.lending.enach.screens.physical.viewmodel.PhysicalVerificationViewModel;
import in.pelravex.lending.enach.screens.review.viewmodel.ReviewViewModel;
import in.pelravex.lending.enach.work.PelraVexImageUploaderWork;

import retrofit2.Retrofit;

public final class NachComponentImpl implements NachComponent {
  /**
   * Kept after construction because most inject helpers read the lending preferences straight from
   * it rather than through a cached provider.
   */
  private final CoreComponent coreComponent;

  /**
   * The five provider fields are assigned once, by initialize during construction. Any inject
   * method running before that would see null.
   */
  private javax.inject.Provider<AppDb> appDbProvider;

  private javax.inject.Provider<LocalDataSource> localDataSourceProvider;

  private javax.inject.Provider<MandateApi> nachApiServiceProvider;

  private javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;

  private javax.inject.Provider<EnachRepository> repositoryProvider;

  /**
   * Private, so instances come only from Builder, which guarantees a non-null CoreComponent.
   */
  private NachComponentImpl(NachModule nachModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(nachModuleParam, coreComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires the scoped providers: database, data sources, API service and repository.
  @SuppressWarnings("unchecked")
  private void initialize(final NachModule nachModuleParam, final CoreComponent coreComponentParam) {
    // The Context adapter asks CoreComponent on every call. Because the database provider is
    // wrapped in DoubleCheck, the adapter is consulted only on the first get().
    this.appDbProvider = dagger.internal.DoubleCheck.provider(AppDbProvider.create(nachModuleParam, new ContextProvider(coreComponentParam)));
    // Order matters here: each provider passed into a later create call must already be assigned.
    // The database therefore precedes the local source, and the API service precedes the remote
    // source. Swapping these lines would capture a null provider.
    this.localDataSourceProvider = dagger.internal.DoubleCheck.provider(LocalDataSourceProvider.create(nachModuleParam, appDbProvider));
    // Retrofit comes from the core graph. The MandateApi built from it is cached, so the remote
    // source reuses a single service.
    this.nachApiServiceProvider = dagger.internal.DoubleCheck.provider(NachApiServiceProvider.create(nachModuleParam, new RetrofitProvider2(coreComponentParam)));
    this.remoteDataSourceProvider = dagger.internal.DoubleCheck.provider(RemoteDataSourceProvider.create(nachModuleParam, nachApiServiceProvider));
    // The preferences adapter itself is uncached, but the repository built from it is cached. The
    // repository therefore keeps whichever LendingCorePref the core returned when the repository
    // was first constructed.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryProvider.create(nachModuleParam, localDataSourceProvider, remoteDataSourceProvider, new LendingCorePrefProvider(coreComponentParam)));
  }

  /**
   * Each public inject method delegates to a private helper that returns the instance. The
   * returned value is discarded here.
   */
  @Override
  public void injectNach(final NachViewModel nachViewModel) {
    injectNachMembers(nachViewModel);
  }

  @Override
  public void injectComplete(final CompleteViewModel completeViewModel) {
    injectCompleteMembers(completeViewModel);
  }

  @Override
  public void injectEmailConfirm(final EmailConfirmViewModel emailConfirmViewModel) {
    injectEmailConfirmMembers(emailConfirmViewModel);
  }

  @Override
  public void injectAnalysing(final AnalysingViewModel analysingViewModel) {
    injectAnalysingMembers(analysingViewModel);
  }

  @Override
  public void injectOtp(final OtpViewModel otpViewModel) {
    injectOtpMembers(otpViewModel);
  }

  @Override
  public void injectReview(final ReviewViewModel reviewViewModel) {
    injectReviewMembers(reviewViewModel);
  }

  @Override
  public void injectPhysical(final PhysicalVerificationViewModel physicalViewModel) {
    injectPhysicalMembers(physicalViewModel);
  }

  @Override
  public void injectImageUploaderWork(final PelraVexImageUploaderWork pelraVexImageUploaderWork) {
    injectImageUploaderWorkMembers(pelraVexImageUploaderWork);
  }

  @Override
  public void injectNachDecide(final PelraVexEnachDecideViewModel pelraVexEnachDecideViewModel) {
    injectNachDecideMembers(pelraVexEnachDecideViewModel);
  }

  private NachViewModel injectNachMembers(final NachViewModel instance) {
    // The first repositoryProvider.get() made by any helper triggers the whole cached chain, which
    // opens the database and creates the API service. Later calls return that same repository.
    NachViewModelInjector.injectRepo(instance, repositoryProvider.get());
    // Preferences are fetched from CoreComponent on every injection, and a null is turned into a
    // NullPointerException with the component-method message.
    NachViewModelInjector.injectPref(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CompleteViewModel injectCompleteMembers(final CompleteViewModel instance) {
    CompleteViewModelBinder.injectStyles(instance, repositoryProvider.get());
    CompleteViewModelBinder.injectPrefs(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmailConfirmViewModel injectEmailConfirmMembers(final EmailConfirmViewModel instance) {
    EmailConfirmInjector.injectRepo(instance, repositoryProvider.get());
    EmailConfirmInjector.injectPref(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AnalysingViewModel injectAnalysingMembers(final AnalysingViewModel instance) {
    // Only the repository is set here; this view model receives no preferences.
    AnalysingViewModelBinder.injectStyles(instance, repositoryProvider.get());
    return instance;
  }

  private OtpViewModel injectOtpMembers(final OtpViewModel instance) {
    OtpInjector.injectRepo(instance, repositoryProvider.get());
    OtpInjector.injectPref(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReviewViewModel injectReviewMembers(final ReviewViewModel instance) {
    // The review and physical injectors use setConfig and setPrefs rather than inject-prefixed
    // names. They still receive the same cached repository and the core preferences.
    in.pelravex.lending.enach.screens.review.viewmodel.ReviewScreenInjector.setConfig(instance, repositoryProvider.get());
    in.pelravex.lending.enach.screens.review.viewmodel.ReviewScreenInjector.setPrefs(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PhysicalVerificationViewModel injectPhysicalMembers(final PhysicalVerificationViewModel instance) {
    PhysicalScreenInjector.setConfig(instance, repositoryProvider.get());
    PhysicalScreenInjector.setPrefs(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PelraVexImageUploaderWork injectImageUploaderWorkMembers(final PelraVexImageUploaderWork instance) {
    // Background work gets only the repository. Because it is the cached instance, the work and
    // the screens share one database and one API service.
    in.pelravex.lending.enach.work.ImageUploaderWorkInjector.setConfig(instance, repositoryProvider.get());
    return instance;
  }

  private PelraVexEnachDecideViewModel injectNachDecideMembers(final PelraVexEnachDecideViewModel instance) {
    in.pelravex.lending.enach.screens.nachdecide.viewmodel.NachDecideInjector.injectRepo(instance, repositoryProvider.get());
    in.pelravex.lending.enach.screens.nachdecide.viewmodel.NachDecideInjector.injectPref(instance, dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the component's inputs. Only the core component can be set from outside, so the
   * module field stays null until build fills it.
   */
  public static final class Builder {
    private NachModule nachModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder setCoreComponent(CoreComponent coreComponent) {
      // A null argument fails here at the setter, instead of surfacing later in build.
      this.coreComponent = dagger.internal.Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public NachComponent build() {
      // With no setter for the module, this branch runs on the first build. A second build on the
      // same Builder reuses that module but creates a fresh component with its own caches.
      if (this.nachModule == null) {
        this.nachModule = new NachModule();
      }
      // Throws IllegalStateException if setCoreComponent was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      return new NachComponentImpl(nachModule, coreComponent);
    }
  }

  /**
   * Adapts CoreComponent.context() to a Provider so the database factory can depend on it. It does
   * no caching of its own.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final CoreComponent coreComponent;

    ContextProvider(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same adapter pattern for Retrofit, feeding the API service provider on its first use.
   */
  private static class RetrofitProvider2 implements javax.inject.Provider<Retrofit> {
    private final CoreComponent coreComponent;

    RetrofitProvider2(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNull(coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the core preferences for the repository provider only. The inject helpers call
   * coreComponent.lendingSharedPreferences() directly instead.
   */
  private static class LendingCorePrefProvider implements javax.inject.Provider<LendingCorePref> {
    private final CoreComponent coreComponent;

    LendingCorePrefProvider(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    }

    @Override
    public LendingCorePref get() {
      return dagger.internal.Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
