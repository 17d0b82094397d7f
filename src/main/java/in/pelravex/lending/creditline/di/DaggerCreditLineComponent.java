/*
 * Wires the credit line object graph on top of a CoreComponent and fills view models with a
 * repository and preferences. Construction only builds a chain of lazy providers; nothing is
 * created until the first injection calls repositoryProvider.get(), which resolves the remote
 * source, service and Retrofit, then the local source, AppDb and Context, in that order.
 * DoubleCheck memoizes each link, so all view models injected through one component share a single
 * repository, service and database. Preferences are not cached and are fetched from the
 * CoreComponent on every injection.
 */
package in.pelravex.lending.creditline.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.creditline.data.CreditLineRepository;
import in.pelravex.lending.creditline.data.LocalDataSource;
import in.pelravex.lending.creditline.data.RemoteDataSource;
import in.pelravex.lending.creditline.remote.CreditLineService;
import in.pelravex.lending.creditline.screens.cashfree.viewmodel.CashfreePaymentViewModel;
import in.pelravex.lending.creditline.screens.cashfree.viewmodel.ViewModelInjector;
import in.pelravex.lending.creditline.screens.complete.viewmodel.CompleteFragmentInjector;
import in.pelravex.lending.creditline.screens.complete.viewmodel.CompleteViewModel;
import in.pelravex.lending.creditline.screens.otp.viewmodel.OtpFragmentInjector;
import in.pelravex.lending.creditline.screens.otp.viewmodel.OtpVerificationViewModel;
import in.pelravex.lending.creditline.screens.payment.viewmodel.PelraVexCreditLinePaymentViewModel;
import in.pelravex.lending.creditline.screens.payment.viewmodel.PaymentFragmentInjector;
import in.pelravex.lending.creditline.screens.tenure.viewmodel.PelraVexCreditLineTenureViewModel;
import in.pelravex.lending.creditline.screens.tenure.viewmodel.TenureViewModelInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component for the credit line module.
 * <p>
 * Usage: CreditLineComponent creditLineComponent = DaggerCreditLineComponent.builder()
 * .coreComponent(coreComponent)
 * .build();
 * creditLineComponent.injectPayment(viewModel);
 */
public final class DaggerCreditLineComponent implements CreditLineComponent {

    /**
     * Kept for lookups at injection time: preferences are read from it on every inject call, while
     * Retrofit and Context are reached through the wrapper providers.
     */
    private final CoreComponent component;

    private DaggerCreditLineComponent(CreditLineModule module, CoreComponent coreComponent) {
        this.component = coreComponent;
        initialize(module, coreComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Memoized providers assigned once in initialize; each caches the first object it yields for
     * the life of this component.
     */
    private Provider<CreditLineService> serviceProvider;
    private Provider<AppDb> appDbProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<RemoteDataSource> remoteDataSourceProvider;
    private Provider<CreditLineRepository> repositoryProvider;

    /**
     * Order matters because each create call captures the current field values: a provider must be
     * assigned before any provider that uses it. Moving localDataSourceProvider after
     * repositoryProvider, for example, would leave the repository factory holding null and failing
     * on first use.
     */
    private void initialize(final CreditLineModule module, final CoreComponent coreComponent) {
        this.serviceProvider = DoubleCheck.provider(
                ApiServiceProvider.create(
                        module,
                        new RetrofitProvider2(coreComponent)
                )
        );
        this.appDbProvider = DoubleCheck.provider(
                AppDbProvider.create(
                        module,
                        new ContextProvider(coreComponent)
                )
        );
        this.localDataSourceProvider = DoubleCheck.provider(
                LocalDataSourceProvider.create(module, appDbProvider)
        );
        this.remoteDataSourceProvider = DoubleCheck.provider(
                RemoteDataSourceProvider.create(module, serviceProvider)
        );
        // The repository depends on both data sources, so it is built last, and it is the only
        // provider the injection methods use.
        this.repositoryProvider = DoubleCheck.provider(
                RepositoryProvider.create(module, remoteDataSourceProvider, localDataSourceProvider)
        );
    }

    // --- Members injection per screen ---

    private CashfreePaymentViewModel injectCashfree2(CashfreePaymentViewModel viewModel) {
        // Example: the first injectCashfree call builds the whole chain here; a later injectOtp on
        // the same component receives that same repository instance.
        ViewModelInjector.injectRepository(viewModel, repositoryProvider.get());
        // The cast expects the core preferences object to be a LendingCorePref, and any other type
        // throws ClassCastException; a null passes the cast and is caught by checkNotNull instead.
        LendingCorePref pref = (LendingCorePref) component.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        ViewModelInjector.injectPref(viewModel, pref);
        return viewModel;
    }

    private CompleteViewModel injectComplete2(CompleteViewModel viewModel) {
        CompleteFragmentInjector.injectNavigator(viewModel, repositoryProvider.get());
        LendingCorePref pref = (LendingCorePref) component.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        CompleteFragmentInjector.injectPreferences(viewModel, pref);
        return viewModel;
    }

    private OtpVerificationViewModel injectOtp2(OtpVerificationViewModel viewModel) {
        OtpFragmentInjector.injectNavigator(viewModel, repositoryProvider.get());
        LendingCorePref pref = (LendingCorePref) component.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        OtpFragmentInjector.injectPreferences(viewModel, pref);
        return viewModel;
    }

    private PelraVexCreditLinePaymentViewModel injectPayment2(PelraVexCreditLinePaymentViewModel viewModel) {
        PaymentFragmentInjector.injectNavigator(viewModel, repositoryProvider.get());
        LendingCorePref pref = (LendingCorePref) component.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        PaymentFragmentInjector.injectPreferences(viewModel, pref);
        return viewModel;
    }

    private PelraVexCreditLineTenureViewModel injectTenure2(PelraVexCreditLineTenureViewModel viewModel) {
        TenureViewModelInjector.injectNavigator(viewModel, repositoryProvider.get());
        LendingCorePref pref = (LendingCorePref) component.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        TenureViewModelInjector.injectPreferences(viewModel, pref);
        return viewModel;
    }

    /**
     * The private helpers return the same instance they received, so the public methods discard
     * it.
     */
    @Override
    public void injectPayment(PelraVexCreditLinePaymentViewModel viewModel) {
        injectPayment2(viewModel);
    }

    @Override
    public void injectTenure(PelraVexCreditLineTenureViewModel viewModel) {
        injectTenure2(viewModel);
    }

    @Override
    public void injectCashfree(CashfreePaymentViewModel viewModel) {
        injectCashfree2(viewModel);
    }

    @Override
    public void injectComplete(CompleteViewModel viewModel) {
        injectComplete2(viewModel);
    }

    @Override
    public void injectOtp(OtpVerificationViewModel viewModel) {
        injectOtp2(viewModel);
    }

    /**
     * Bridges CoreComponent.retrofit() to a Provider and rejects a null instance; the memoized
     * service provider calls it only when it builds the service.
     */
    private static class RetrofitProvider2 implements Provider<Retrofit> {
        private final CoreComponent component;

        RetrofitProvider2(CoreComponent component) {
            this.component = component;
        }

        @Override
        public Retrofit get() {
            Retrofit instance = component.retrofit();
            Preconditions.checkNotNull(
                    instance,
                    "Cannot return null from a non-@Nullable component method"
            );
            return instance;
        }
    }

    /**
     * Supplies the CoreComponent's Context for building AppDb; it is consulted when the memoized
     * AppDb provider builds the database.
     */
    private static class ContextProvider implements Provider<Context> {
        private final CoreComponent component;

        ContextProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public Context get() {
            Context instance = component.context();
            Preconditions.checkNotNull(
                    instance,
                    "Cannot return null from a non-@Nullable component method"
            );
            return instance;
        }
    }

    /**
     * Fluent builder for {@link DaggerCreditLineComponent}.
     */
    public static final class Builder {

        /**
         * Builder has no setter for module, so build falls back to a new CreditLineModule every
         * time.
         */
        private CreditLineModule module;
        private CoreComponent coreComponent;

        private Builder() {
        }

        /**
         * Required: a null argument is rejected at once, and build refuses to proceed if this was
         * never called.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Each build call creates a separate component with its own memoized providers, so view
         * models injected through different components get different repositories and databases.
         */
        public CreditLineComponent build() {
            if (module == null) {
                this.module = new CreditLineModule();
            }
            // Confirms coreComponent() was called; passing CoreComponent.class lets the check name
            // the missing requirement.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new DaggerCreditLineComponent(module, coreComponent);
        }
    }
}
