/*
 * Wires the KYC object graph by hand and injects it into screen view models and the upload worker.
 * initialize builds a chain of providers: database to local source, Retrofit to API to remote
 * source, then all of these plus preferences to the repository. Each link is wrapped in
 * DoubleCheck, so it is created once on first use and shared by every later injection. Each public
 * inject method delegates to a private helper, which sets the repository and, for most screens,
 * the preferences through the matching static injector. Instances are created only through the
 * builder, which requires a CoreComponent.
 */
package in.pelravex.lending.kyc.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.i.KycApi;
import in.pelravex.lending.kyc.repository.KycLocalSource;
import in.pelravex.lending.kyc.repository.KycRemoteSource;
import in.pelravex.lending.kyc.repository.KycRepository;
import in.pelravex.lending.kyc.screens.addressproof.viewmodel.AddressProofViewModel;
import in.pelravex.lending.kyc.screens.addressproof.viewmodel.FieldInjector;
import in.pelravex.lending.kyc.screens.address.b.AddressBinder;
import in.pelravex.lending.kyc.screens.address.b.AddressVerificationViewModel;
import in.pelravex.lending.kyc.screens.analysing.viewmodel.AnalysingDocumentViewModel;
import in.pelravex.lending.kyc.screens.document.d.DocumentViewModel;
import in.pelravex.lending.kyc.screens.document.d.DocumentViewModelInjector;
import in.pelravex.lending.kyc.screens.dynamic.viewmodel.DynamicFieldInjector;
import in.pelravex.lending.kyc.screens.dynamic.viewmodel.DynamicKycViewModel;
import in.pelravex.lending.kyc.screens.ekyc.viewmodel.EkycFieldInjector;
import in.pelravex.lending.kyc.screens.ekyc.viewmodel.PelraVexEkycViewModel;
import in.pelravex.lending.kyc.screens.image.viewmodel.DocumentImageViewModel;
import in.pelravex.lending.kyc.screens.image.viewmodel.ImageViewModelInjector;
import in.pelravex.lending.kyc.screens.manualreview.viewmodel.PelraVexManualReviewViewModel;
import in.pelravex.lending.kyc.screens.manualreview.fragment.ManualReviewInjector;
import in.pelravex.lending.kyc.screens.review.viewmodel.ReviewViewModel;
import in.pelravex.lending.kyc.screens.review.viewmodel.ReviewViewModelInjector;
import in.pelravex.lending.kyc.work.PelraVexImageUploaderWork;
import in.pelravex.lending.kyc.work.PelraVexImageUploaderWorkInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KycComponentImpl implements KycComponent {

    /**
     * Kept for the injection helpers, which read the lending preferences straight from the core
     * component on every call instead of through a cached provider.
     */
    private final CoreComponent coreComponentRef;
    private Provider<AppDb> appDbProvider;

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static KycComponentBuilder builder() {
        return new KycComponentBuilder();
    }

    private KycComponentImpl(
            KycModule kycModule, CoreComponent coreComponent) {
        this.coreComponentRef = coreComponent;
        // Must run in the constructor: every inject helper reads repositoryProvider, which stays
        // null until initialize assigns it.
        initialize(kycModule, coreComponent);
    }

    /**
     * Each of these holds a DoubleCheck wrapper, so after the first call get() returns the same
     * object for the component's lifetime.
     */
    private Provider<KycLocalSource> localSourceProvider;
    private Provider<KycRemoteSource> remoteSourceProvider;
    private Provider<KycApi> apiServiceProvider;
    private Provider<KycRepository> repositoryProvider;

    /**
     * The order of assignments matters because each create call captures the current value of an
     * earlier field. Moving the local source above the database, or the remote source or
     * repository above their inputs, would hand a null provider to the factory, and its first
     * get() would fail.
     */
    private void initialize(KycModule kycModule, CoreComponent coreComponent) {
        // The Context comes from the core component through an uncached adapter, but the
        // DoubleCheck here means it is read only once, when the database is first built.
        this.appDbProvider = DoubleCheck.provider(AppDbProvider
                .create(kycModule, new ContextProvider((coreComponent))));

        this.localSourceProvider = DoubleCheck.provider(LocalSourceProvider
                .create(kycModule, appDbProvider));

        // Retrofit is read from the core component once, when the API service is first requested.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvider
                .create(kycModule, new RetrofitProvider2(coreComponent)));

        this.remoteSourceProvider = DoubleCheck.provider(RemoteSourceProvider
                .create(kycModule, apiServiceProvider));

        // Not wrapped in DoubleCheck, so the preferences are fetched again whenever a repository
        // is built; since the repository provider itself is cached, that happens once.
        LendingPrefsProvider preferences = new LendingPrefsProvider(coreComponent);

        // The first get() builds the whole chain in argument order: the local source (opening the
        // database), then the remote source (creating the API from Retrofit), then the
        // preferences. Later calls from any helper return that same repository.
        this.repositoryProvider = DoubleCheck
                .provider(RepositoryProvider.create(kycModule,
                        localSourceProvider, remoteSourceProvider, preferences));
    }

    /**
     * Passes the shared repository to setPinCodeDetails and the preferences to setPrefs; the
     * preferences are fetched from the core component on each call, and a null one is rejected.
     */
    private AddressVerificationViewModel injectAddressFragment2(AddressVerificationViewModel addressVerificationFragment) {
        AddressBinder.setPinCodeDetails(addressVerificationFragment, repositoryProvider.get());
        AddressBinder.setPrefs(addressVerificationFragment,
                Preconditions.checkNotNull(
                        coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return addressVerificationFragment;
    }

    /**
     * Injects the shared repository and the core component's preferences, rejecting null
     * preferences; returns the same object it received.
     */
    private AddressProofViewModel injectAddressProofFragment2(AddressProofViewModel addressProofFragment) {
        FieldInjector.injectKycRepository(addressProofFragment,
                repositoryProvider.get());
        FieldInjector.injectLendingCorePref(addressProofFragment,
                Preconditions.checkNotNull(
                        coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return addressProofFragment;
    }

    /**
     * Uses the FieldInjector from the analysing package, written out in full because the simple
     * name FieldInjector is already imported for the address proof screen.
     */
    private AnalysingDocumentViewModel injectAnalysingFragment2(AnalysingDocumentViewModel analysingDocumentFragment) {
        in.pelravex.lending.kyc.screens.analysing.b.FieldInjector.injectDependencies(analysingDocumentFragment, repositoryProvider.get());
        in.pelravex.lending.kyc.screens.analysing.b.FieldInjector.injectPref(analysingDocumentFragment,
                Preconditions.checkNotNull(
                        coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return analysingDocumentFragment;
    }

    /**
     * Document screens receive only the repository, no preferences.
     */
    private DocumentViewModel injectDocumentFragment2(DocumentViewModel documentFragment) {
        DocumentViewModelInjector.injectDependencies(documentFragment, repositoryProvider.get());
        return documentFragment;
    }

    private DynamicKycViewModel injectDynamicKycFragment2(DynamicKycViewModel dynamicKycFragment) {
        DynamicFieldInjector.injectComponent(dynamicKycFragment, repositoryProvider.get());
        DynamicFieldInjector.injectPref(dynamicKycFragment,
                Preconditions.checkNotNull(
                        coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return dynamicKycFragment;
    }

    private PelraVexEkycViewModel injectEkycFragment2(PelraVexEkycViewModel ekycFragment) {
        EkycFieldInjector.injectComponent(ekycFragment, repositoryProvider.get());
        EkycFieldInjector.injectPref(ekycFragment,
                Preconditions.checkNotNull(coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return ekycFragment;
    }

    private DocumentImageViewModel injectImageFragment2(DocumentImageViewModel documentImageFragment) {
        ImageViewModelInjector.injectComponent(documentImageFragment, repositoryProvider.get());
        ImageViewModelInjector.injectPref(documentImageFragment,
                Preconditions.checkNotNull(coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return documentImageFragment;
    }

    private PelraVexManualReviewViewModel injectManualReviewFragment2(PelraVexManualReviewViewModel manualReviewFragment) {
        ManualReviewInjector.injectKycService(manualReviewFragment, repositoryProvider.get());
        ManualReviewInjector.injectLendingCorePref(manualReviewFragment,
                Preconditions.checkNotNull(coreComponentRef.lendingSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        return manualReviewFragment;
    }

    /**
     * The worker gets only the repository; because that repository is cached, the uploader shares
     * the instance the screens use.
     */
    private PelraVexImageUploaderWork injectImageUploaderWork2(PelraVexImageUploaderWork imageUploaderWork) {
        PelraVexImageUploaderWorkInjector.injectRepository(imageUploaderWork, repositoryProvider.get());
        return imageUploaderWork;
    }

    private ReviewViewModel injectReviewFragment2(ReviewViewModel reviewFragment) {
        ReviewViewModelInjector.injectRepository(reviewFragment, repositoryProvider.get());
        return reviewFragment;
    }

    /**
     * Each public method calls its helper and discards the returned object, which is the same
     * instance that was passed in.
     */
    @Override
    public void injectEkycFragment(PelraVexEkycViewModel ekycFragment) {
        injectEkycFragment2(ekycFragment);
    }

    @Override
    public void injectAddressProofFragment(AddressProofViewModel addressProofFragment) {
        injectAddressProofFragment2(addressProofFragment);
    }

    @Override
    public void injectDocumentFragment(DocumentViewModel documentFragment) {
        injectDocumentFragment2(documentFragment);
    }

    @Override
    public void injectImageFragment(DocumentImageViewModel documentImageFragment) {
        injectImageFragment2(documentImageFragment);
    }

    @Override
    public void injectDynamicKycFragment(DynamicKycViewModel dynamicKycFragment) {
        injectDynamicKycFragment2(dynamicKycFragment);
    }

    @Override
    public void injectAnalysingFragment(AnalysingDocumentViewModel analysingDocumentFragment) {
        injectAnalysingFragment2(analysingDocumentFragment);
    }

    @Override
    public void injectAddressFragment(AddressVerificationViewModel addressVerificationFragment) {
        injectAddressFragment2(addressVerificationFragment);
    }

    @Override
    public void injectManualReviewFragment(PelraVexManualReviewViewModel manualReviewFragment) {
        injectManualReviewFragment2(manualReviewFragment);
    }

    @Override
    public void injectImageUploaderWork(PelraVexImageUploaderWork imageUploaderWork) {
        injectImageUploaderWork2(imageUploaderWork);
    }

    @Override
    public void injectReviewFragment(ReviewViewModel reviewFragment) {
        injectReviewFragment2(reviewFragment);
    }

    /**
     * Collects the inputs for a component; only the core component can be supplied, since
     * kycModule has no setter.
     */
    public static final class KycComponentBuilder {
        private KycModule kycModule;

        private CoreComponent coreComponent;

        private KycComponentBuilder() {
        }

        public KycComponentBuilder coreComponent(CoreComponent component) {
            // A null component is rejected here, immediately, rather than at build time.
            this.coreComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public KycComponent build() {
            // Nothing but this method assigns kycModule, so the first build creates a KycModule
            // and later builds from the same builder reuse it.
            if (this.kycModule == null) {
                this.kycModule = new KycModule();
            }
            // Fails when coreComponent(...) was never called; the graph cannot be built without
            // the Context, Retrofit and preferences it provides.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new KycComponentImpl(this.kycModule, this.coreComponent);
        }
    }

    /**
     * Adapts CoreComponent.context() to the Provider interface, asking the core component on every
     * get() and rejecting null.
     */
    private static class ContextProvider implements Provider<Context> {
        private final CoreComponent coreComponent;

        ContextProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(coreComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for Retrofit; only the cached API provider consumes it, so it is read once.
     */
    private static class RetrofitProvider2 implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        RetrofitProvider2(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(coreComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for the preferences, used only by the repository provider; the inject helpers
     * bypass it and call the core component directly.
     */
    private static class LendingPrefsProvider implements Provider<LendingCorePref> {
        private final CoreComponent coreComponent;

        LendingPrefsProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public LendingCorePref get() {
            return Preconditions.checkNotNull(coreComponent.lendingSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
