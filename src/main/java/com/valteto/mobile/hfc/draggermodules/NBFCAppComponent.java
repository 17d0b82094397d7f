/*
 * Declares the injection entry points of the app's component: one inject overload for
 * HFCApplication and one for each listed fragment and activity type. DaggerNBFCAppComponent
 * implements it, and in that class only inject(HFCApplication) sets anything, handing sixteen
 * WebServiceInterface services to the application; the other overloads have empty bodies. Callers
 * get an implementation through DaggerNBFCAppComponent.builder().module(...).build(), whose
 * declared return type is this interface, so code holding a component sees only these methods.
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

/**
 * Every method is named inject, so Java resolves each call from the argument's compile-time type.
 * A parameter type can appear only once. Adding a screen therefore means adding one overload here
 * plus its implementation in DaggerNBFCAppComponent, which fails to compile until that overload
 * exists.
 */
public interface NBFCAppComponent {

    /**
     * The implementation reads every cached service provider for this call, so the first
     * invocation is where all the WebServiceInterface instances are created.
     */
    void inject(HFCApplication application);

    //fragments
    void inject(ContentSwipableFragment fragment);

    /**
     * A caller whose reference is typed BaseFragment binds here even when the object's runtime
     * class has its own overload below, since overload choice ignores the runtime class.
     */
    void inject(BaseFragment fragment);

    void inject(ContactUsFragment fragment);

    void inject(ContentLoanProductsFragment fragment);

    void inject(AccountStatementFragment fragment);

    void inject(CalculatorsFragment fragment);

    void inject(TermsAndConditionFragment fragment);

    void inject(ContentCategoryFragment fragment);

    void inject(TermsAndConditionDialogFragment fragment);

    void inject(ContentSubCategoryFragment fragment);

    void inject(InterestCertificatesFragment fragment);

    void inject(AccountSummaryFragment fragment);

    void inject(AboutUsFragment fragment);

    void inject(EmptyFragment fragment);

    void inject(CustomerProfileFragment fragment);

    void inject(ReferralStepsFragment fragment);

    void inject(GoldLoanFragment fragment);

    void inject(PaymentHistoryFragment fragment);

    void inject(AmortizationFragment fragment);

    void inject(ReferralPrizesFragment fragment);

    void inject(ReferalParentFragment fragment);

    void inject(ReferralFormFragment fragment);

    void inject(InitiateQueryFragment fragment);

    void inject(BranchLocatorListFragment fragment);

    void inject(BranchLocatorMapFragment fragment);

    void inject(ReferralThanksFragment fragment);

    //activities
    void inject(UPIPaymentActivity activity);

    void inject(UPISetMPinActivity activity);

    void inject(UPIRaiseDisputeActivity activity);

    void inject(NewUserActivity activity);

    void inject(UPIStatusActivity activity);

    void inject(InformationActivity activity);

    void inject(UPIRegisterActivity activity);

    void inject(CalculatorsActivity activity);

    void inject(ContactUsActivity activity);

    void inject(ReferalActivity activity);

    void inject(WriteUsActivity activity);

    void inject(VerifyOtpActivity activity);

    /**
     * Takes a fragment, although it sits among the activity overloads; grouping and order in this
     * interface have no effect on which overload a call selects.
     */
    void inject(TopupLoanFragment fragment);

    void inject(BranchLocatorActivity activity);

    /**
     * Like the BaseFragment overload, this receives calls made through a BaseActivity-typed
     * reference, whatever the object's runtime class.
     */
    void inject(BaseActivity activity);

    void inject(BilldeskPaymentActivity activity);

    /**
     * The implementing class declares these overloads in a different order, which Java allows
     * because methods are matched by signature, not position.
     */
    void inject(LeadSignUpActivity activity);
}
