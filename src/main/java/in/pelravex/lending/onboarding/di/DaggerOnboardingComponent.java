/*
 * Wires the onboarding object graph from a CoreComponent and an OnboardingModule, then fills the
 * fields of view models and of the lending builder on request. initialize builds a chain of
 * DoubleCheck-cached providers. The context gives the Room database, which gives the local source.
 * Retrofit gives the API, which gives the remote source. Both sources plus shared preferences give
 * the repository. Each public inject method delegates to a private one, which takes the cached
 * repository and, for some screens, preferences read fresh from the core component, and hands them
 * to a per-screen setter class. Instances come only from the nested Builder, which requires a core
 * component.
 */
package in.pelravex.lending.onboarding.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.onboarding.PelraVexLending;
import in.pelravex.lending.onboarding.PelraVexLendingBuilderInjector;
import in.pelravex.lending.onboarding.data.LocalDataSource;
import in.pelravex.lending.onboarding.data.OnBoardingRepository;
import in.pelravex.lending.onboarding.data.RemoteDataSource;
import in.pelravex.lending.onboarding.network.OnboardingApi;
import in.pelravex.lending.onboarding.screens.bureauscore.viewmodel.BureauScoreFieldSetter;
import in.pelravex.lending.onboarding.screens.bureauscore.viewmodel.PelraVexBureauScoreViewModel;
import in.pelravex.lending.onboarding.screens.bureauverification.viewmodel.BureauVerificationFieldSetter;
import in.pelravex.lending.onboarding.screens.bureauverification.viewmodel.BureauVerificationViewModel;
import in.pelravex.lending.onboarding.screens.commonwait.CommonWaitFieldSetter;
import in.pelravex.lending.onboarding.screens.commonwait.CommonWaitViewModel;
import in.pelravex.lending.onboarding.screens.intro.viewmodel.GettingStartedViewModel;
import in.pelravex.lending.onboarding.screens.intro.viewmodel.IntroInjector;
import in.pelravex.lending.onboarding.screens.paninfo.viewmodel.PanInfoInjector;
import in.pelravex.lending.onboarding.screens.paninfo.viewmodel.PanInfoViewModel;
import in.pelravex.lending.onboarding.screens.personalinfo.viewmodel.PersonalInfoInjector;
import in.pelravex.lending.onboarding.screens.personalinfo.viewmodel.PersonalInfoViewModel;
import in.pelravex.lending.onboarding.screens.phoneotp.viewmodel.PhoneOtpStateSetters;
import in.pelravex.lending.onboarding.screens.phoneotp.viewmodel.PhoneOtpViewModel;
import in.pelravex.lending.onboarding.screens.phoneverify.viewmodel.PhoneVerifyViewModel;
import in.pelravex.lending.onboarding.screens.phoneverify.viewmodel.PhoneVerifyViewModelSetters;
import in.pelravex.lending.onboarding.screens.waiting.viewmodel.PanVerifyViewModel;
import in.pelravex.lending.onboarding.screens.waiting.viewmodel.WaitingScreenBinder;
import in.pelravex.lending.onboarding.ui.main.viewmodel.OnboardingViewModel;
import in.pelravex.lending.onboarding.ui.main.viewmodel.OnboardingViewModelInjector;
import in.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModel;
import in.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModelInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOnboardingComponent implements OnboardingInjector {

    /**
     * Cached database provider, kept as a field because injectLending reads the AppDb from it.
     */
    private Provider<AppDb> appDbProvider;

    /**
     * Queried directly for preferences on each view model injection; those lookups are not cached
     * here.
     */
    private final CoreComponent coreComponent;

    private Provider<LocalDataSource> localDataSourceProvider;

    /**
     * Cached repository shared by every view model this component injects; e.g. PanInfoViewModel
     * and PersonalInfoViewModel injected in turn receive the same object.
     */
    private Provider<OnBoardingRepository> repositoryProvider;

    private Provider<RemoteDataSource> remoteDataSourceProvider;

    private Provider<OnboardingApi> remoteServiceProvider;

    /**
     * Private, so instances come only from Builder; the graph is wired at once, but nothing is
     * created until a provider's get runs.
     */
    private DaggerOnboardingComponent(OnboardingModule onboardingModule, CoreComponent component) {
        this.coreComponent = component;
        initialize(onboardingModule, component);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from ones made in earlier steps. Every DoubleCheck
     * wrapper creates its value on the first get and returns that same instance afterwards.
     */
    private void initialize(OnboardingModule onboardingModule, CoreComponent component) {
        // The Context is fetched from the core component only when the database is first
        // requested, which is also when Room builds it.
        Provider<AppDb> appDb = DoubleCheck.provider(ProvideAppDbFactory.create(onboardingModule, new ContextProvider(component)));
        this.appDbProvider = appDb;
        // The local source is built from the same cached AppDb, so it and injectLending share one
        // database instance.
        Provider<LocalDataSource> localDataSource = DoubleCheck.provider(ProvideLocalDataSourceFactory.create(onboardingModule, appDb));
        this.localDataSourceProvider = localDataSource;
        // Retrofit comes from the core component through RetrofitProvider2 and is turned into an
        // OnboardingApi proxy once.
        Provider<OnboardingApi> remoteService = DoubleCheck.provider(ProvideApiServiceFactory.create(onboardingModule, new RetrofitProvider2(component)));
        this.remoteServiceProvider = remoteService;
        // The remote source wraps the cached API, keeping one OnboardingApi proxy per component.
        Provider<RemoteDataSource> remoteDataSource = DoubleCheck.provider(ProvideRemoteDataSourceFactory.create(onboardingModule, remoteService));
        this.remoteDataSourceProvider = remoteDataSource;
        // The repository combines both cached sources with preferences; PrefsProvider is not
        // cached, but DoubleCheck calls it only once, when the repository is first built.
        this.repositoryProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(onboardingModule, localDataSource, remoteDataSource, new PrefsProvider(component)));
    }

    /**
     * Hands the single cached AppDb to the builder, which builds the database if this is its first
     * request.
     */
    private PelraVexLending.Builder injectLending(PelraVexLending.Builder builder) {
        PelraVexLendingBuilderInjector.setAppDb(builder, this.appDbProvider.get());
        return builder;
    }

    /**
     * Gives the bureau score view model the shared repository and nothing else.
     */
    private PelraVexBureauScoreViewModel injectBureauScore(PelraVexBureauScoreViewModel bureauScoreViewModel) {
        BureauScoreFieldSetter.setField(bureauScoreViewModel, this.repositoryProvider.get());
        return bureauScoreViewModel;
    }

    private BureauVerificationViewModel injectBureauVerification(BureauVerificationViewModel bureauVerificationViewModel) {
        BureauVerificationFieldSetter.setField(bureauVerificationViewModel, this.repositoryProvider.get());
        return bureauVerificationViewModel;
    }

    private CommonWaitViewModel injectCommonWait(CommonWaitViewModel commonWaitViewModel) {
        CommonWaitFieldSetter.setField(commonWaitViewModel, this.repositoryProvider.get());
        return commonWaitViewModel;
    }

    /**
     * Preferences are read from the core component on each call and passed through
     * Preconditions.checkNotNull before the setter runs; the repository comes from the cache.
     */
    private GettingStartedViewModel injectIntro(GettingStartedViewModel gettingStartedViewModel) {
        LendingCorePref lendingCorePref = (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        IntroInjector.setLendingCorePref(gettingStartedViewModel, lendingCorePref);
        IntroInjector.setScreenDependency(gettingStartedViewModel, this.repositoryProvider.get());
        return gettingStartedViewModel;
    }

    /**
     * Unlike every other view model injection here, SignUpViewModel gets only preferences and no
     * repository.
     */
    private SignUpViewModel injectLendingPrefs(SignUpViewModel signUpViewModel) {
        LendingCorePref lendingCorePref = (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        SignUpViewModelInjector.setPref(signUpViewModel, lendingCorePref);
        return signUpViewModel;
    }

    /**
     * Fills both OnboardingViewModel fields; this is what that view model's own constructor
     * triggers.
     */
    private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel onboardingViewModel) {
        OnboardingViewModelInjector.setRepository(onboardingViewModel, this.repositoryProvider.get());
        LendingCorePref lendingCorePref = (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        OnboardingViewModelInjector.setPrefs(onboardingViewModel, lendingCorePref);
        return onboardingViewModel;
    }

    /**
     * Same sequence as injectIntro, through PanInfoInjector: fresh preferences first, then the
     * cached repository.
     */
    private PanInfoViewModel injectPanInfo(PanInfoViewModel panInfoViewModel) {
        LendingCorePref lendingCorePref = (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        PanInfoInjector.setLendingCorePref(panInfoViewModel, lendingCorePref);
        PanInfoInjector.setScreenDependency(panInfoViewModel, this.repositoryProvider.get());
        return panInfoViewModel;
    }

    private PersonalInfoViewModel injectPersonalInfo(PersonalInfoViewModel personalInfoViewModel) {
        LendingCorePref lendingCorePref = (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        PersonalInfoInjector.injectPref(personalInfoViewModel, lendingCorePref);
        PersonalInfoInjector.injectRepo(personalInfoViewModel, this.repositoryProvider.get());
        return personalInfoViewModel;
    }

    /**
     * setService receives the repository, not the API service; preferences follow it.
     */
    private PhoneOtpViewModel injectPhoneOtp(PhoneOtpViewModel phoneOtpViewModel) {
        PhoneOtpStateSetters.setService(phoneOtpViewModel, this.repositoryProvider.get());
        LendingCorePref lendingCorePref = (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        PhoneOtpStateSetters.setPref(phoneOtpViewModel, lendingCorePref);
        return phoneOtpViewModel;
    }

    /**
     * Only the repository is set, again through a setter named setService.
     */
    private PhoneVerifyViewModel injectPhoneVerify(PhoneVerifyViewModel phoneVerifyViewModel) {
        PhoneVerifyViewModelSetters.setService(phoneVerifyViewModel, this.repositoryProvider.get());
        return phoneVerifyViewModel;
    }

    /**
     * The waiting screen's PanVerifyViewModel receives the repository through
     * WaitingScreenBinder.bind.
     */
    private PanVerifyViewModel injectWaitingState(PanVerifyViewModel panVerifyViewModel) {
        WaitingScreenBinder.bind(panVerifyViewModel, this.repositoryProvider.get());
        return panVerifyViewModel;
    }

    /**
     * Each public inject method only forwards to its private counterpart and discards the returned
     * instance.
     */
    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void inject(PelraVexLending.Builder builder) {
        injectLending(builder);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectBureauScoreState(PelraVexBureauScoreViewModel bureauScoreViewModel) {
        injectBureauScore(bureauScoreViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectBureauVerificationState(BureauVerificationViewModel bureauVerificationViewModel) {
        injectBureauVerification(bureauVerificationViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectCommonWaitState(CommonWaitViewModel commonWaitViewModel) {
        injectCommonWait(commonWaitViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectIntroState(GettingStartedViewModel gettingStartedViewModel) {
        injectIntro(gettingStartedViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectLendingPrefsState(SignUpViewModel signUpViewModel) {
        injectLendingPrefs(signUpViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectOnboardingState(OnboardingViewModel onboardingViewModel) {
        injectOnboardingViewModel(onboardingViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectPanInfoState(PanInfoViewModel panInfoViewModel) {
        injectPanInfo(panInfoViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectPersonalInfoState(PersonalInfoViewModel personalInfoViewModel) {
        injectPersonalInfo(personalInfoViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectPhoneOtpState(PhoneOtpViewModel phoneOtpViewModel) {
        injectPhoneOtp(phoneOtpViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectPhoneVerifyState(PhoneVerifyViewModel phoneVerifyViewModel) {
        injectPhoneVerify(phoneVerifyViewModel);
    }

    @Override // in.pelravex.lending.onboarding.di.OnboardingInjector
    public void injectWaiting(PanVerifyViewModel panVerifyViewModel) {
        injectWaitingState(panVerifyViewModel);
    }

    /**
     * Collects the required core component. module has no setter, so build creates a fresh
     * OnboardingModule the first time and reuses it afterwards.
     */
    public static final class Builder {
        private CoreComponent coreComponent;

        private OnboardingModule module;

        private Builder() {
        }

        /**
         * The component goes through Preconditions.checkNotNull before it is stored; returns this
         * for chaining.
         */
        public Builder coreComponent(CoreComponent component) {
            Preconditions.checkNotNull(component);
            this.coreComponent = component;
            return this;
        }

        /**
         * Each build call creates a separate component with its own caches, so two built
         * components hold different repositories and databases.
         */
        public OnboardingInjector build() {
            if (this.module == null) {
                this.module = new OnboardingModule();
            }
            // coreComponent is null unless coreComponent(...) was called; it goes through
            // checkBuilderRequirement before the constructor uses it.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            return new DaggerOnboardingComponent(this.module, this.coreComponent);
        }
    }

    /**
     * Adapts the core component's context to a Provider; each get asks the core component again.
     */
    private static class ContextProvider implements Provider<Context> {
        private final CoreComponent coreComponent;

        ContextProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public Context get() {
            return (Context) Preconditions.checkNotNull(this.coreComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for Retrofit; the uncached lookup still happens once, because
     * ProvideApiServiceFactory sits behind DoubleCheck.
     */
    private static class RetrofitProvider2 implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        RetrofitProvider2(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public Retrofit get() {
            return (Retrofit) Preconditions.checkNotNull(this.coreComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies preferences to the repository factory; uncached, but the repository's DoubleCheck
     * means it is read once on that path.
     */
    private static class PrefsProvider implements Provider<LendingCorePref> {
        private final CoreComponent coreComponent;

        PrefsProvider(CoreComponent component) {
            this.coreComponent = component;
        }

        @Override
        public LendingCorePref get() {
            return (LendingCorePref) Preconditions.checkNotNull(this.coreComponent.lendingSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
