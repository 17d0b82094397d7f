/*
 * Builds the payment feature's object graph and injects it into PaymentViewModel and
 * RepayViewModel. Builder takes a CoreComponent and creates a PaymentModule; the constructor then
 * chains providers: Retrofit to LoanPaymentService to LoanRemoteSource, Context to AppDb to
 * EmiRepository, and those two sources plus preferences to PelraVexCashFreeRepository. Every
 * provider except the preferences one is wrapped in DoubleCheck, so each of those objects is built
 * once per component, on first use. Each inject call gives the view model that shared repository
 * and the core component's preferences.
 */
package in.pelravex.lending.payment.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.payment.api.LoanPaymentService;
import in.pelravex.lending.payment.data.EmiRepository;
import in.pelravex.lending.payment.data.PelraVexCashFreeRepository;
import in.pelravex.lending.payment.data.LoanRemoteSource;
import in.pelravex.lending.payment.screens.payment.viewmodel.PaymentViewModel;
import in.pelravex.lending.payment.screens.payment.viewmodel.PaymentViewModelInjector;
import in.pelravex.lending.payment.screens.repay.viewmodel.RepayInjector;
import in.pelravex.lending.payment.screens.repay.viewmodel.RepayViewModel;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 *     This encapsulate all the dagger injection used by modules.
 **/
public final class DaggerPaymentComponent implements PaymentComponent {

  /**
   * Kept for the preference lookups done in the inject methods.
   */
  private final CoreComponent component;

  /**
   * Not memoized, so each get asks the core component again.
   */
  private Provider<LendingCorePref> prefsProvider;

  private Provider<LoanPaymentService> apiServiceProvider;

  private Provider<LoanRemoteSource> remoteProvider;

  private Provider<AppDb> appDbProvider;

  private Provider<EmiRepository> localProvider;

  private Provider<PelraVexCashFreeRepository> loanProvider;

  private DaggerPaymentComponent(
      PaymentModule paymentModule, CoreComponent coreComponent) {
    this.component = coreComponent;
    // Fills every provider field; the inject methods depend on these being set.
    initialize(paymentModule, coreComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PaymentModule paymentModule,
      final CoreComponent coreComponent) {
    // Providers are created in dependency order, since each create call captures the provider
    // fields already assigned above it; moving a line up would capture null.
    this.prefsProvider = new PrefsProvider(coreComponent);
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvider
        .create(paymentModule, new RetrofitProvider2(coreComponent)));
    this.remoteProvider = DoubleCheck.provider(RemoteRepositoryProvider
        .create(paymentModule,apiServiceProvider));
    // The database is opened lazily, on the first get that reaches it through localProvider.
    this.appDbProvider = DoubleCheck.provider(
        AppDbProvider.create(paymentModule, new ContextProvider(coreComponent)));
    this.localProvider = DoubleCheck.provider(
        LocalRepositoryProvider.create(paymentModule, appDbProvider));
    this.loanProvider = DoubleCheck.provider(LoanRepositoryProvider.create(paymentModule,
        prefsProvider, remoteProvider, localProvider));
  }

  /**
   * Both view models receive the same PelraVexCashFreeRepository instance from loanProvider. The
   * preferences come straight from the core component.
   */
  private PaymentViewModel injectPayment(PaymentViewModel paymentViewModel) {
    // loanProvider is memoized, so both view models injected from one component share a
    // repository.
    PaymentViewModelInjector.injectRepository(paymentViewModel, loanProvider.get());
    // Taken directly from the core component instead of through prefsProvider; both read the same
    // core method.
    LendingCorePref pref = component.lendingSharedPreferences();
    Preconditions
        .checkNotNull(pref, "Cannot return null from a non-@Nullable component "
            + "method");
    PaymentViewModelInjector.injectPref(paymentViewModel, pref);
    return paymentViewModel;
  }

  private RepayViewModel injectRepay(RepayViewModel repayViewModel) {
    RepayInjector.injectHelper(repayViewModel, loanProvider.get());
    LendingCorePref pref = component.lendingSharedPreferences();
    Preconditions
        .checkNotNull(pref, "Cannot return null from a non-@Nullable component "
            + "method");
    RepayInjector.injectPrefs(repayViewModel,pref);
    return repayViewModel;
  }

  @Override
  public void inject(PaymentViewModel paymentViewModel) {
    injectPayment(paymentViewModel);
  }

  @Override
  public void inject(RepayViewModel repayViewModel) {
    injectRepay(repayViewModel);
  }

  /**
   * Adapts the core component's context to a Provider, checking it against null on each get.
   */
  private static class ContextProvider implements Provider<Context>
  {
    private final CoreComponent component;

    ContextProvider(CoreComponent coreComponent) {
      this.component = coreComponent;
    }

    @Override
    public Context get() {
      Context context = component.context();
      Preconditions
          .checkNotNull(context, "Cannot return null from a non-@Nullable component "
              + "method");
      return context;
    }
  }

  /**
   * Adapts the core component's Retrofit to a Provider for ApiServiceProvider.
   */
  private static class RetrofitProvider2 implements Provider<Retrofit>
  {
    private final CoreComponent component;

    RetrofitProvider2(CoreComponent coreComponent) {
      this.component = coreComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = component.retrofit();
      Preconditions
          .checkNotNull(retrofit, "Cannot return null from a non-@Nullable component "
              + "method");
      return retrofit;
    }
  }

  /**
   * Adapts the core component's preferences for LoanRepositoryProvider.
   */
  private static class PrefsProvider implements Provider<LendingCorePref> {
    private final CoreComponent component;

    PrefsProvider(CoreComponent coreComponent) {
      this.component = coreComponent;
    }

    @Override
    public LendingCorePref get() {
      LendingCorePref prefs = component.lendingSharedPreferences();
      Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable "
          + "component method");
      return prefs;
    }
  }

  public static final class Builder {

    private PaymentModule module;

    private CoreComponent component;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent builder) {
      // Checked against null when set, before build.
      Preconditions.checkNotNull(builder);
      this.component = builder;
      return this;
    }

    public PaymentComponent build() {
      // No builder method sets module, so a default PaymentModule is always created here.
      if (module == null) {
        module = new PaymentModule();
      }
      // build requires coreComponent to have been supplied first.
      Preconditions.checkBuilderRequirement(component, CoreComponent.class);
      return new DaggerPaymentComponent(module, component);
    }
  }
}
