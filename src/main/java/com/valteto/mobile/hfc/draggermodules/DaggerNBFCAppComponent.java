/*
 * Builds the app's dependency graph from one AppModule and hands sixteen WebServiceInterface
 * services to HFCApplication. A caller goes builder(), then module(...), then build(). The private
 * constructor runs initialize, which wraps each factory in DoubleCheck.provider, so each service
 * is created on its first get and then reused for the life of the component.
 * inject(HFCApplication) is the only overload with a body. It calls injectApplication, which pulls
 * every provider and passes each value to its HFCApplication_MembersInjector method. All other
 * inject overloads return without touching their argument.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.mobile.hfc.activities.BaseActivity;
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity;
import com.valteto.mobile.hfc.activities.BranchLocatorActivity;
import com.valteto.mobile.hfc.activities.CalculatorsActivity;
import com.valteto.mobile.hfc.activities.ContactUsActivity;
import com.valteto.mobile.hfc.activities.InformationActivity;
import com.valteto.mobile.hfc.activities.LeadSignUpActivity;
import com.valteto.mobile.hfc.activities.NewUserActivity;
import com.valteto.mobile.hfc.activities.ReferalActivity;
import com.valteto.mobile.hfc.activities.UPIPaymentActivity;
import com.valteto.mobile.hfc.activities.UPIRaiseDisputeActivity;
import com.valteto.mobile.hfc.activities.UPIRegisterActivity;
import com.valteto.mobile.hfc.activities.UPISetMPinActivity;
import com.valteto.mobile.hfc.activities.UPIStatusActivity;
import com.valteto.mobile.hfc.activities.VerifyOtpActivity;
import com.valteto.mobile.hfc.activities.WriteUsActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.app.HFCApplication_MembersInjector;
import com.valteto.mobile.hfc.fragments.AboutUsFragment;
import com.valteto.mobile.hfc.fragments.AccountStatementFragment;
import com.valteto.mobile.hfc.fragments.AccountSummaryFragment;
import com.valteto.mobile.hfc.fragments.AmortizationFragment;
import com.valteto.mobile.hfc.fragments.BaseFragment;
import com.valteto.mobile.hfc.fragments.BranchLocatorListFragment;
import com.valteto.mobile.hfc.fragments.BranchLocatorMapFragment;
import com.valteto.mobile.hfc.fragments.CalculatorsFragment;
import com.valteto.mobile.hfc.fragments.ContactUsFragment;
import com.valteto.mobile.hfc.fragments.ContentCategoryFragment;
import com.valteto.mobile.hfc.fragments.ContentLoanProductsFragment;
import com.valteto.mobile.hfc.fragments.ContentSubCategoryFragment;
import com.valteto.mobile.hfc.fragments.ContentSwipableFragment;
import com.valteto.mobile.hfc.fragments.CustomerProfileFragment;
import com.valteto.mobile.hfc.fragments.EmptyFragment;
import com.valteto.mobile.hfc.fragments.GoldLoanFragment;
import com.valteto.mobile.hfc.fragments.InitiateQueryFragment;
import com.valteto.mobile.hfc.fragments.InterestCertificatesFragment;
import com.valteto.mobile.hfc.fragments.PaymentHistoryFragment;
import com.valteto.mobile.hfc.fragments.ReferalParentFragment;
import com.valteto.mobile.hfc.fragments.ReferralFormFragment;
import com.valteto.mobile.hfc.fragments.ReferralPrizesFragment;
import com.valteto.mobile.hfc.fragments.ReferralStepsFragment;
import com.valteto.mobile.hfc.fragments.ReferralThanksFragment;
import com.valteto.mobile.hfc.fragments.TermsAndConditionDialogFragment;
import com.valteto.mobile.hfc.fragments.TermsAndConditionFragment;
import com.valteto.mobile.hfc.fragments.TopupLoanFragment;
import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so an instance exists only through Builder.build. That guarantees
 * initialize has assigned every provider field before any inject call can read one.
 */
public final class DaggerNBFCAppComponent implements NBFCAppComponent {
  /**
   * Each of the sixteen provider fields is assigned once in initialize and holds a DoubleCheck
   * wrapper, so repeated get calls on one component return the same object; the fields are null
   * only while the constructor is still running.
   */
  private Provider<WebServiceInterface> cmsWebService;

  private Provider<WebServiceInterface> cmsCategoryList;

  private Provider<WebServiceInterface> branchLocatorWebServiceInterface;

  private Provider<WebServiceInterface> baseWebServiceInterface;

  private Provider<WebServiceInterface> baseWebServiceInterfaceNew;

  private Provider<WebServiceInterface> fetchLoanProduct;

  private Provider<WebServiceInterface> forceupdateWebService;

  private Provider<WebServiceInterface> upiWebServiceInterface;

  private Provider<WebServiceInterface> cibilWebServiceInterface;

  private Provider<WebServiceInterface> profileWebServiceInterface;

  private Provider<WebServiceInterface> getNewProfileWebService;

  private Provider<WebServiceInterface> getMerchantWebServiceInterface;

  private Provider<WebServiceInterface> getAadhaarMerchant;

  private Provider<WebServiceInterface> getAadhaarWebServiceInterface;

  private Provider<WebServiceInterface> getPanWebServiceInterface;

  private Provider<WebServiceInterface> baseWebServiceInterfaceLatest;

  /**
   * Receives the module that Builder.build supplies. initialize must run here because
   * injectApplication dereferences every provider field, and any unassigned one would throw
   * NullPointerException.
   */
  private DaggerNBFCAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  /**
   * DoubleCheck.provider calls the wrapped factory at most once and caches the result under
   * double-checked locking. The shown factories call their module method on every get, so without
   * the wrapper each get would build a new service object. Every factory created from
   * appModuleParam holds that same module instance.
   */
  private void initialize(final AppModule appModuleParam) {
    this.cmsWebService = DoubleCheck.provider(AppModule_CmsWebServiceFactory.create(appModuleParam));
    this.cmsCategoryList = DoubleCheck.provider(AppModule_CmsCategoryListFactory.create(appModuleParam));
    this.branchLocatorWebServiceInterface = DoubleCheck.provider(AppModule_BranchLocatorWebServiceInterfaceFactory.create(appModuleParam));
    this.baseWebServiceInterface = DoubleCheck.provider(AppModule_BaseWebServiceInterfaceFactory.create(appModuleParam));
    this.baseWebServiceInterfaceNew = DoubleCheck.provider(AppModule_BaseWebServiceInterfaceNewFactory.create(appModuleParam));
    this.fetchLoanProduct = DoubleCheck.provider(AppModule_FetchLoanProductFactory.create(appModuleParam));
    this.forceupdateWebService = DoubleCheck.provider(AppModule_ForceupdateWebServiceFactory.create(appModuleParam));
    this.upiWebServiceInterface = DoubleCheck.provider(AppModule_UpiWebServiceInterfaceFactory.create(appModuleParam));
    this.cibilWebServiceInterface = DoubleCheck.provider(AppModule_CibilWebServiceInterfaceFactory.create(appModuleParam));
    this.profileWebServiceInterface = DoubleCheck.provider(AppModule_ProfileWebServiceInferfaceFactory.create(appModuleParam));
    this.getNewProfileWebService = DoubleCheck.provider(AppModule_GetNewProfileWebServiceFactory.create(appModuleParam));
    // The create methods on these four lines take no argument, so their services are not obtained
    // from appModuleParam; how they get their instance is decided inside those factories.
    this.getMerchantWebServiceInterface = DoubleCheck.provider(AppModule_GetMerchantWebServiceInterfaceFactory.create());
    this.getAadhaarMerchant = DoubleCheck.provider(AppModule_GetAadhaarMerchantFactory.create());
    this.getAadhaarWebServiceInterface = DoubleCheck.provider(AppModule_GetAadhaarWebServiceInferfaceFactory.create());
    this.getPanWebServiceInterface = DoubleCheck.provider(AppModule_GetPanWebServiceInferfaceFactory.create());
    this.baseWebServiceInterfaceLatest = DoubleCheck.provider(AppModule_BaseWebServiceInterfaceLatestFactory.create(appModuleParam));
  }

  /**
   * Resolves each provider and hands the value to HFCApplication_MembersInjector. On the first
   * call every service gets built, so an exception thrown by an AppModule method or by
   * checkNotNull surfaces here. Later calls, with the same or another application object, receive
   * the cached instances, so all injected applications share them.
   */
  private HFCApplication injectApplication(HFCApplication instance) {
    // Each numbered injector method is paired with one provider. Every provider here yields the
    // same WebServiceInterface type, so the compiler would not catch two providers being swapped
    // between calls; the service would silently land in a different HFCApplication member.
    HFCApplication_MembersInjector.injectWebService1(instance, cmsWebService.get());
    HFCApplication_MembersInjector.injectWebService2(instance, cmsCategoryList.get());
    HFCApplication_MembersInjector.injectWebService3(instance, branchLocatorWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService4(instance, baseWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService5(instance, baseWebServiceInterfaceNew.get());
    HFCApplication_MembersInjector.injectWebService6(instance, fetchLoanProduct.get());
    HFCApplication_MembersInjector.injectWebService7(instance, forceupdateWebService.get());
    HFCApplication_MembersInjector.injectWebService8(instance, upiWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService9(instance, cibilWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService10(instance, profileWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService11(instance, getNewProfileWebService.get());
    HFCApplication_MembersInjector.injectWebService12(instance, getMerchantWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService13(instance, getAadhaarMerchant.get());
    HFCApplication_MembersInjector.injectWebService14(instance, getAadhaarWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService15(instance, getPanWebServiceInterface.get());
    HFCApplication_MembersInjector.injectWebService16(instance, baseWebServiceInterfaceLatest.get());
    return instance;
  }

  /**
   * Like every inject overload in this class except the HFCApplication one, this has an empty
   * body, so the argument's fields are left exactly as they were.
   */
  @Override
  public void inject(ContentSwipableFragment fragment) {
    
  }

  @Override
  public void inject(UPIRegisterActivity activity) {
    
  }

  @Override
  public void inject(BaseFragment fragment) {
    
  }

  @Override
  public void inject(ContactUsFragment fragment) {
    
  }

  @Override
  public void inject(ContentLoanProductsFragment fragment) {
    
  }

  @Override
  public void inject(AccountStatementFragment fragment) {
    
  }

  @Override
  public void inject(CalculatorsActivity activity) {
    
  }

  @Override
  public void inject(UPIRaiseDisputeActivity activity) {
    
  }

  /**
   * Java picks the overload from the argument's compile-time type, so a call through a
   * BaseActivity-typed variable lands here whatever the runtime class; because the bodies are
   * empty, the choice has no visible effect.
   */
  @Override
  public void inject(BaseActivity activity) {
    
  }

  @Override
  public void inject(UPIStatusActivity activity) {
    
  }

  @Override
  public void inject(ContentCategoryFragment fragment) {
    
  }

  @Override
  public void inject(VerifyOtpActivity activity) {
    
  }

  @Override
  public void inject(AccountSummaryFragment fragment) {
    
  }

  @Override
  public void inject(ContactUsActivity activity) {
    
  }

  @Override
  public void inject(TermsAndConditionDialogFragment fragment) {
    
  }

  @Override
  public void inject(WriteUsActivity activity) {
    
  }

  @Override
  public void inject(ReferralThanksFragment fragment) {
    
  }

  @Override
  public void inject(ReferralFormFragment fragment) {
    
  }

  @Override
  public void inject(GoldLoanFragment fragment) {
    
  }

  @Override
  public void inject(BranchLocatorActivity activity) {
    
  }

  @Override
  public void inject(TopupLoanFragment fragment) {
    
  }

  @Override
  public void inject(ContentSubCategoryFragment fragment) {
    
  }

  @Override
  public void inject(InterestCertificatesFragment fragment) {
    
  }

  @Override
  public void inject(CustomerProfileFragment fragment) {
    
  }

  @Override
  public void inject(NewUserActivity activity) {
    
  }

  @Override
  public void inject(ReferalActivity activity) {
    
  }

  @Override
  public void inject(BranchLocatorListFragment fragment) {
    
  }

  @Override
  public void inject(ReferralStepsFragment fragment) {
    
  }

  @Override
  public void inject(ReferalParentFragment fragment) {
    
  }

  @Override
  public void inject(InitiateQueryFragment fragment) {
    
  }

  @Override
  public void inject(EmptyFragment fragment) {
    
  }

  /**
   * This is the one overload that does work. It ignores injectApplication's return value because
   * the members are set directly on the instance that was passed in.
   */
  @Override
  public void inject(HFCApplication application) {
    injectApplication(application);
  }

  @Override
  public void inject(PaymentHistoryFragment fragment) {
    
  }

  @Override
  public void inject(AboutUsFragment fragment) {
    
  }

  @Override
  public void inject(InformationActivity activity) {
    
  }

  @Override
  public void inject(UPISetMPinActivity activity) {
    
  }

  @Override
  public void inject(TermsAndConditionFragment fragment) {
    
  }

  @Override
  public void inject(ReferralPrizesFragment fragment) {
    
  }

  @Override
  public void inject(AmortizationFragment fragment) {
    
  }

  @Override
  public void inject(BranchLocatorMapFragment fragment) {
    
  }

  @Override
  public void inject(CalculatorsFragment fragment) {
    
  }

  @Override
  public void inject(LeadSignUpActivity activity) {
    
  }

  @Override
  public void inject(BilldeskPaymentActivity activity) {
    
  }

  @Override
  public void inject(UPIPaymentActivity activity) {
    
  }

  /**
   * Each call returns a new Builder, so components built from separate builders hold separate
   * DoubleCheck caches, even if they are given the same module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single AppModule the graph needs; module(...) may be called more than once, and
   * the last value passed wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Passes appModule and AppModule.class to Preconditions.checkBuilderRequirement before
     * construction. One Builder can call build several times, and each result shares the module
     * but has its own providers and cached services.
     */
    public NBFCAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerNBFCAppComponent(appModule);
    }

    /**
     * Stores the argument after Preconditions.checkNotNull and returns this, so calls chain as
     * builder().module(m).build().
     */
    public Builder module(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
