/*
 * Wires the bank-connect object graph and injects it into the screen ViewModels. builder() returns
 * a ComponentBuilder whose build needs a CoreComponent. The constructor then runs initialize,
 * which chains Retrofit from the core component into the API service, the BankConnectApi and the
 * repository. Each provider in that chain is wrapped in DoubleCheck. Each inject method gives its
 * ViewModel that shared repository plus the preference store taken from the core component.
 */
package in.pelravex.bankconnectmodule.di;

import in.pelravex.bankconnectmodule.api.BankConnectApiService;
import in.pelravex.bankconnectmodule.data.BankConnectApi;
import in.pelravex.bankconnectmodule.data.BankConnectRepository;
import in.pelravex.bankconnectmodule.screens.feedback.viewmodel.FeedbackViewModelInjector;
import in.pelravex.bankconnectmodule.screens.feedback.viewmodel.PelraVexBankConnectFeedbackViewModel;
import in.pelravex.bankconnectmodule.screens.home.viewmodel.PelraVexBankConnectViewModel;
import in.pelravex.bankconnectmodule.screens.home.viewmodel.HomeViewModelInjector;
import in.pelravex.bankconnectmodule.screens.waiting.viewmodel.PelraVexBankConnectPollViewModel;
import in.pelravex.bankconnectmodule.screens.waiting.viewmodel.PollViewModelInjector;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

// start of BankConnectComponentImpl
public final class BankConnectComponentImpl implements BankConnectComponent {
    /**
     * These three providers are assigned only in initialize, which the constructor runs, so the
     * inject methods always see them set.
     */
    private Provider<BankConnectApiService> apiServiceProvider;
    private Provider<BankConnectApi> remoteProvider;
    private Provider<BankConnectRepository> repositoryProvider;
    private final CoreComponent coreComponent;

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }


    @Override
    public void injectHomeViewModel(PelraVexBankConnectViewModel viewModel) {
        this.populateHomeViewModel(viewModel);
    }


    @Override
    public void injectPollViewModel(PelraVexBankConnectPollViewModel viewModel) {
        this.populatePollViewModel(viewModel);
    }


    @Override
    public void injectFeedbackViewModel(PelraVexBankConnectFeedbackViewModel viewModel) {
        this.populateFeedbackViewModel(viewModel);
    }

    /**
     * All three ViewModels of one component get the same repository, because repositoryProvider
     * memoizes it. The preference store is requested from the core component anew on every
     * injection and is null-checked each time.
     */
    private final PelraVexBankConnectFeedbackViewModel populateFeedbackViewModel(PelraVexBankConnectFeedbackViewModel viewModel) {
        FeedbackViewModelInjector.setRepo(viewModel, this.repositoryProvider.get());
        LendingCorePref pref = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");

        FeedbackViewModelInjector.setPref(viewModel, pref);
        return viewModel;
    }

    private final PelraVexBankConnectViewModel populateHomeViewModel(PelraVexBankConnectViewModel viewModel) {
        HomeViewModelInjector.setRepo(viewModel, this.repositoryProvider.get());
        LendingCorePref pref = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        HomeViewModelInjector.setPref(viewModel, pref);
        return viewModel;
    }

    private final PelraVexBankConnectPollViewModel populatePollViewModel(PelraVexBankConnectPollViewModel viewModel) {
        PollViewModelInjector.setRepo(viewModel, this.repositoryProvider.get());
        LendingCorePref pref = this.coreComponent.lendingSharedPreferences();
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable component method");
        PollViewModelInjector.setPref(viewModel, pref);
        return viewModel;
    }

    private void initialize(BankConnectModule module, CoreComponent component) {
        // Order matters: each line reads the provider field set by the line before it, so moving
        // one up would hand a null provider to its factory. DoubleCheck creates each object lazily
        // on the first get and returns that same instance afterwards.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(module, new RetrofitProvider2(component)));
        this.remoteProvider = DoubleCheck.provider(BankConnectApiFactory.create(module, this.apiServiceProvider));
        this.repositoryProvider = DoubleCheck.provider(BankConnectRepositoryFactory.create(module, this.remoteProvider));
    }
    /*End of initialize()*/

    public static final class ComponentBuilder {
        private BankConnectModule module;
        private CoreComponent coreComponent;

        /**
         * Rejects a null component as soon as it is set rather than at build time.
         */
        public ComponentBuilder setCoreComponent(CoreComponent component) {
            Preconditions.checkNotNull(component);
            this.coreComponent = component;
            return this;
        }

        /**
         * A default BankConnectModule is created when none is held; a missing core component is
         * rejected by checkBuilderRequirement, so setCoreComponent must be called before build.
         */
        public BankConnectComponent build() {
            if(module == null) {
                this.module = new BankConnectModule();
            }
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new BankConnectComponentImpl(this.module, this.coreComponent);
        }

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private ComponentBuilder() {
        }
    }

    /**
     * Adapts the core component's retrofit method to a Provider. It asks the core component on
     * each get, but it is used only by the DoubleCheck-wrapped ApiServiceFactory, so it is reached
     * once per component.
     */
    private static class RetrofitProvider2 implements Provider<Retrofit> {

        @Override
        public Retrofit get() {
            Retrofit retrofit = this.coreComponent.retrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
        private final CoreComponent coreComponent;

        RetrofitProvider2(CoreComponent coreComponent) {

            super();
            this.coreComponent = coreComponent;
        }
    }



    private BankConnectComponentImpl(BankConnectModule module, CoreComponent coreComponent) {
        super();
        this.coreComponent = coreComponent;
        this.initialize(module, coreComponent);
    }

}
// End of BankConnectComponentImpl
