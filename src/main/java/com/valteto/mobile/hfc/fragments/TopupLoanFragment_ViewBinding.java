/*
 * Connects a TopupLoanFragment to the views of its inflated layout through ButterKnife's Unbinder
 * contract, and later releases them. The constructor looks up each view by resource id under a
 * root view, checks it against the expected widget class and writes it straight into a field of
 * the fragment, so those fields hold views only once this object has been built. unbind() reverses
 * that by nulling the same fields and the held target, and it can succeed only once per instance.
 * After unbind, every bound field on the fragment reads as null, so any later use of them fails.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

/**
 * Holds no views of its own: every lookup result is stored on the fragment, and this object keeps
 * only the fragment reference it needs to clear them later.
 */
public class TopupLoanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to tell
   * that the bindings were already cleared.
   */
  private TopupLoanFragment target;

  /**
   * Precondition: source must be the root of a hierarchy that contains every id listed below, each
   * as an instance of the requested class. The fragment fields are written directly from this
   * class, so they cannot be private. The first missing or mismatched view throws and aborts
   * construction, which leaves the fragment with some fields bound and the rest untouched.
   */
  public TopupLoanFragment_ViewBinding(TopupLoanFragment target, View source) {
    // The target is stored before any lookup, but if a lookup throws, no binder is returned, so
    // nothing can later unbind this partial state.
    this.target = target;

    // The quoted string only names the field in the exception message ButterKnife raises when the
    // id is missing or the view has the wrong class; it plays no part in the lookup itself.
    target.txt_uplodedFileName = Utils.findRequiredViewAsType(source, R.id.txt_uplodedFileName, "field 'txt_uplodedFileName'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", TextView.class);
    // The field is typed as TextView even though its name starts with btn, and its id,
    // btn_timerotpgen, differs from the field name. Any view that extends TextView under that id
    // passes the check.
    target.btn_timer = Utils.findRequiredViewAsType(source, R.id.btn_timerotpgen, "field 'btn_timer'", TextView.class);
    target.txt_invalidOtp = Utils.findRequiredViewAsType(source, R.id.txt_invalidOtp, "field 'txt_invalidOtp'", TextView.class);
    target.txt_goldLoanTimer = Utils.findRequiredViewAsType(source, R.id.btn_goldLoan_timer, "field 'txt_goldLoanTimer'", TextView.class);
    target.verifyBankName = Utils.findRequiredViewAsType(source, R.id.verify_bank_name, "field 'verifyBankName'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", TextView.class);
    // accNumber is bound to the id re_enter_acc_info, not to an id that matches its own name. The
    // account-number inputs are the separate EditText fields et_accNumber and et_reEnterAccNo
    // further down.
    target.accNumber = Utils.findRequiredViewAsType(source, R.id.re_enter_acc_info, "field 'accNumber'", TextView.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifscCode'", TextView.class);
    target.txt_verifyFileName = Utils.findRequiredViewAsType(source, R.id.txt_verifyFileName, "field 'txt_verifyFileName'", TextView.class);
    target.topUPAmt = Utils.findRequiredViewAsType(source, R.id.topUpAmt, "field 'topUPAmt'", TextView.class);
    target.txt_verifyFailedReason = Utils.findRequiredViewAsType(source, R.id.txt_verifyFailedReason, "field 'txt_verifyFailedReason'", TextView.class);
    target.verifyFailedAddAcc = Utils.findRequiredViewAsType(source, R.id.verifyFailed_AddAcc, "field 'verifyFailedAddAcc'", TextView.class);
    target.txt_addBankAccount = Utils.findRequiredViewAsType(source, R.id.txt_addBankAcc, "field 'txt_addBankAccount'", TextView.class);
    target.txt_addBankDescription = Utils.findRequiredViewAsType(source, R.id.txt_addBankDetails, "field 'txt_addBankDescription'", TextView.class);
    target.txt_verifyPaymentClickHere = Utils.findRequiredViewAsType(source, R.id.txt_verifyPaymnet, "field 'txt_verifyPaymentClickHere'", TextView.class);
    target.paymentFailedAddAcc = Utils.findRequiredViewAsType(source, R.id.txt_paymentFailed_AddAcc, "field 'paymentFailedAddAcc'", TextView.class);
    target.proceedTopupAmt = Utils.findRequiredViewAsType(source, R.id.proceed_topUpAmt, "field 'proceedTopupAmt'", TextView.class);
    target.proceedProcFee = Utils.findRequiredViewAsType(source, R.id.proceed_processingFee, "field 'proceedProcFee'", TextView.class);
    target.proceedGstFee = Utils.findRequiredViewAsType(source, R.id.proceed_GSTFee, "field 'proceedGstFee'", TextView.class);
    target.proceedFranCharges = Utils.findRequiredViewAsType(source, R.id.proceed_FrDaysCharge, "field 'proceedFranCharges'", TextView.class);
    target.proceedGstFranCharges = Utils.findRequiredViewAsType(source, R.id.proceed_GST_chargeFrDays, "field 'proceedGstFranCharges'", TextView.class);
    target.finalDisburseAmt = Utils.findRequiredViewAsType(source, R.id.final_disburseAmt, "field 'finalDisburseAmt'", TextView.class);
    target.txt_verifyOtpTwo = Utils.findRequiredViewAsType(source, R.id.txt_verifyOtpTwo, "field 'txt_verifyOtpTwo'", TextView.class);
    target.txt_verifyOtp2 = Utils.findRequiredViewAsType(source, R.id.txt_verifyOtp2, "field 'txt_verifyOtp2'", TextView.class);
    target.txt_statusText = Utils.findRequiredViewAsType(source, R.id.txt_statusText, "field 'txt_statusText'", TextView.class);
    // Despite the et_ prefix this is checked only as TextView, so either a plain TextView or an
    // EditText in the layout is accepted here.
    target.et_downloadCopy = Utils.findRequiredViewAsType(source, R.id.et_downloadCopy, "field 'et_downloadCopy'", TextView.class);
    target.txt_ProceesingFee = Utils.findRequiredViewAsType(source, R.id.txt_ProceesingFee, "field 'txt_ProceesingFee'", TextView.class);
    target.txt_BankAccount = Utils.findRequiredViewAsType(source, R.id.txt_BankAccount, "field 'txt_BankAccount'", TextView.class);
    target.txt_TopUpRenewText = Utils.findRequiredViewAsType(source, R.id.txt_TopUpRenewText, "field 'txt_TopUpRenewText'", TextView.class);
    // These inputs are checked as EditText, so a plain TextView under one of these ids fails
    // construction even though it would pass the TextView checks above.
    target.et_verifyOtp = Utils.findRequiredViewAsType(source, R.id.et_verifyOtp, "field 'et_verifyOtp'", EditText.class);
    target.et_ifscCode = Utils.findRequiredViewAsType(source, R.id.et_ifscNo, "field 'et_ifscCode'", EditText.class);
    target.et_accNumber = Utils.findRequiredViewAsType(source, R.id.et_accNumber, "field 'et_accNumber'", EditText.class);
    target.et_reEnterAccNo = Utils.findRequiredViewAsType(source, R.id.et_reEnterAccNo, "field 'et_reEnterAccNo'", EditText.class);
    target.et_goldLoanVerifyOtp = Utils.findRequiredViewAsType(source, R.id.et_goldLoan_verify_otp, "field 'et_goldLoanVerifyOtp'", EditText.class);
    target.et_requiredAmt = Utils.findRequiredViewAsType(source, R.id.et_requiredAmt, "field 'et_requiredAmt'", EditText.class);
    target.et_proceedReqAmt = Utils.findRequiredViewAsType(source, R.id.et_proceedReqAmt, "field 'et_proceedReqAmt'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // These btn_ fields are typed as TextView, which also accepts an android.widget.Button, since
    // Button extends TextView. Changing one of them to Button would make the check stricter.
    target.btn_makePayment = Utils.findRequiredViewAsType(source, R.id.btn_make_payment_back, "field 'btn_makePayment'", TextView.class);
    target.btn_addBank = Utils.findRequiredViewAsType(source, R.id.btn_addBank, "field 'btn_addBank'", TextView.class);
    target.btn_addBankback = Utils.findRequiredViewAsType(source, R.id.btn_addBank_back, "field 'btn_addBankback'", TextView.class);
    target.btn_addBankTopUpDetails = Utils.findRequiredViewAsType(source, R.id.btn_add_bank_topUP, "field 'btn_addBankTopUpDetails'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", TextView.class);
    target.btn_sendOtp = Utils.findRequiredViewAsType(source, R.id.btn_sendOtp, "field 'btn_sendOtp'", TextView.class);
    target.btn_topUpLoanDetails = Utils.findRequiredViewAsType(source, R.id.btn_topUpRenew_details, "field 'btn_topUpLoanDetails'", TextView.class);
    target.btn_verifyBack = Utils.findRequiredViewAsType(source, R.id.btn_verifyPaymnt_back, "field 'btn_verifyBack'", TextView.class);
    target.btn_eligibleTopUpBack = Utils.findRequiredViewAsType(source, R.id.btn_eligible_topUpBack, "field 'btn_eligibleTopUpBack'", TextView.class);
    target.btn_eligibleCalAmt = Utils.findRequiredViewAsType(source, R.id.btn_eligibleCal_amt, "field 'btn_eligibleCalAmt'", TextView.class);
    target.txt_paymentFailedReason = Utils.findRequiredViewAsType(source, R.id.txt_paymentFailedReason, "field 'txt_paymentFailedReason'", TextView.class);
    target.btn_noDueAddBank = Utils.findRequiredViewAsType(source, R.id.btn_noDue_addBank, "field 'btn_noDueAddBank'", TextView.class);
    target.btn_paymentFailedDashboard = Utils.findRequiredViewAsType(source, R.id.btn_paymentFailed_Dashboard, "field 'btn_paymentFailedDashboard'", TextView.class);
    // Unlike the TextView-typed btn_ fields above, these four require a Button or a subclass of
    // it.
    target.btn_proceedTopUP = Utils.findRequiredViewAsType(source, R.id.btn_proceedForTopup, "field 'btn_proceedTopUP'", Button.class);
    target.btn_generateOtp = Utils.findRequiredViewAsType(source, R.id.btn_gen_otp, "field 'btn_generateOtp'", Button.class);
    target.btn_verifyOtp = Utils.findRequiredViewAsType(source, R.id.btn_verif_OTP, "field 'btn_verifyOtp'", Button.class);
    target.btn_downToDashboard = Utils.findRequiredViewAsType(source, R.id.btn_downTo_Dashboard, "field 'btn_downToDashboard'", Button.class);
    // btn_goToDashboard is checked only as TextView, while the similarly named btn_downToDashboard
    // on the line above requires a Button.
    target.btn_goToDashboard = Utils.findRequiredViewAsType(source, R.id.btn_goTo_Dashboard, "field 'btn_goToDashboard'", TextView.class);
    // The const_ fields are ConstraintLayout containers, and the check requires that exact class
    // or a subclass. Wrapping one of these ids in another layout type in the XML would throw here.
    target.const_paymentSuccessful = Utils.findRequiredViewAsType(source, R.id.const_paymentSuccessful, "field 'const_paymentSuccessful'", ConstraintLayout.class);
    target.const_PaymentListing = Utils.findRequiredViewAsType(source, R.id.const_PaymentListing, "field 'const_PaymentListing'", ConstraintLayout.class);
    target.const_addBankAccount = Utils.findRequiredViewAsType(source, R.id.const_addBankAccount, "field 'const_addBankAccount'", ConstraintLayout.class);
    target.const_verifyOtp = Utils.findRequiredViewAsType(source, R.id.const_verifyOtp, "field 'const_verifyOtp'", ConstraintLayout.class);
    target.const_uploadArea = Utils.findRequiredViewAsType(source, R.id.const_uploadArea, "field 'const_uploadArea'", ConstraintLayout.class);
    target.const_verifyDetails = Utils.findRequiredViewAsType(source, R.id.const_verifyDetails, "field 'const_verifyDetails'", ConstraintLayout.class);
    target.const_disbursmentAmt = Utils.findRequiredViewAsType(source, R.id.const_disbursmentAmt, "field 'const_disbursmentAmt'", ConstraintLayout.class);
    target.const_proceedTop = Utils.findRequiredViewAsType(source, R.id.const_proceedTop, "field 'const_proceedTop'", ConstraintLayout.class);
    target.const_topUpLoanDetails = Utils.findRequiredViewAsType(source, R.id.const_topUpLoanDetails, "field 'const_topUpLoanDetails'", ConstraintLayout.class);
    target.const_goldLoanVerifyOtp = Utils.findRequiredViewAsType(source, R.id.const_goldLoanVerifyOtp, "field 'const_goldLoanVerifyOtp'", ConstraintLayout.class);
    target.const_downloadBorrowerCopy = Utils.findRequiredViewAsType(source, R.id.const_downloadBorrowerCopy, "field 'const_downloadBorrowerCopy'", ConstraintLayout.class);
    target.const_processStatus = Utils.findRequiredViewAsType(source, R.id.const_processStatus, "field 'const_processStatus'", ConstraintLayout.class);
    // The field name const_uploded_file differs from its id, const_uploadedFile. Renaming either
    // one requires updating this line.
    target.const_uploded_file = Utils.findRequiredViewAsType(source, R.id.const_uploadedFile, "field 'const_uploded_file'", ConstraintLayout.class);
    target.const_bank_details = Utils.findRequiredViewAsType(source, R.id.const_bank_details, "field 'const_bank_details'", ConstraintLayout.class);
    target.const_verifyStatus = Utils.findRequiredViewAsType(source, R.id.const_verifyStatus, "field 'const_verifyStatus'", ConstraintLayout.class);
    target.const_verifyFailed = Utils.findRequiredViewAsType(source, R.id.const_verifyFailed, "field 'const_verifyFailed'", ConstraintLayout.class);
    target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay_tab, "field 'iv_pay'", ImageView.class);
    target.iv_addBank = Utils.findRequiredViewAsType(source, R.id.iv_addBank_tab, "field 'iv_addBank'", ImageView.class);
    target.iv_topUpLoan = Utils.findRequiredViewAsType(source, R.id.iv_topUpLoan_tab, "field 'iv_topUpLoan'", ImageView.class);
    // Checked as AppCompatSpinner, so a framework Spinner under spin_accountType would not pass.
    target.spin_accType = Utils.findRequiredViewAsType(source, R.id.spin_accountType, "field 'spin_accType'", AppCompatSpinner.class);
    target.img_arrowIcon = Utils.findRequiredViewAsType(source, R.id.img_arrowIcon, "field 'img_arrowIcon'", ImageView.class);
    // The list container is bound as a RecyclerView under the id rv_bankList, which does not match
    // the field name.
    target.rv_bankListingRecycler = Utils.findRequiredViewAsType(source, R.id.rv_bankList, "field 'rv_bankListingRecycler'", RecyclerView.class);
    // Stricter than the ImageView checks above: the view must be an AppCompatImageView, not just
    // any ImageView.
    target.iv_uploadedFileCancel = Utils.findRequiredViewAsType(source, R.id.iv_uploadedFileCancel, "field 'iv_uploadedFileCancel'", AppCompatImageView.class);
    target.prospectNo = Utils.findRequiredViewAsType(source, R.id.prospect_no, "field 'prospectNo'", TextView.class);
    target.schemeName = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeName'", TextView.class);
    // The field ROI is bound to the lowercase id roi, so the field and the id differ in case.
    target.ROI = Utils.findRequiredViewAsType(source, R.id.roi, "field 'ROI'", TextView.class);
    target.tenure = Utils.findRequiredViewAsType(source, R.id.tenure, "field 'tenure'", TextView.class);
    target.loanAmt = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'loanAmt'", TextView.class);
    target.txt_tenureExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_tenure_expiry_date, "field 'txt_tenureExpiryDate'", TextView.class);
    target.tenureExpiryDate = Utils.findRequiredViewAsType(source, R.id.tenure_expiry_date, "field 'tenureExpiryDate'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // txt_topUPAmt is bound to the id txt_formTitle, so whatever the fragment writes through this
    // field appears in that view.
    target.txt_topUPAmt = Utils.findRequiredViewAsType(source, R.id.txt_formTitle, "field 'txt_topUPAmt'", TextView.class);
    target.txt_proceedTopupAmt = Utils.findRequiredViewAsType(source, R.id.txt_proceedTopupAmt, "field 'txt_proceedTopupAmt'", TextView.class);
    target.txt_proceedReqTopAmt = Utils.findRequiredViewAsType(source, R.id.txt_proceedReqTopupAmt, "field 'txt_proceedReqTopAmt'", TextView.class);
    target.txt_requiredTopAmt = Utils.findRequiredViewAsType(source, R.id.txt_requiredTopupAmt, "field 'txt_requiredTopAmt'", TextView.class);
    target.txt_loanDetails = Utils.findRequiredViewAsType(source, R.id.txt_topUpAmtDetails, "field 'txt_loanDetails'", TextView.class);
    target.txt_otpRenewalText = Utils.findRequiredViewAsType(source, R.id.txt_otpRenew, "field 'txt_otpRenewalText'", TextView.class);
    target.const_borrowerCopy = Utils.findRequiredViewAsType(source, R.id.const_borrowerCopy, "field 'const_borrowerCopy'", ConstraintLayout.class);
    target.const_emailId = Utils.findRequiredViewAsType(source, R.id.const_emailId, "field 'const_emailId'", ConstraintLayout.class);
    target.proceedDetails = Utils.findRequiredViewAsType(source, R.id.proceed_details, "field 'proceedDetails'", ConstraintLayout.class);
    // Uses the untyped lookup, so no class check is made and any view with this id is accepted, as
    // long as it exists.
    target.separator = Utils.findRequiredView(source, R.id.txt_line_proceedTopUp, "field 'separator'");
    target.txt_paymentText = Utils.findRequiredViewAsType(source, R.id.txt_paymentText, "field 'txt_paymentText'", TextView.class);
    target.const_paymentSuccessfulData = Utils.findRequiredViewAsType(source, R.id.const_paymentSuccessfulData, "field 'const_paymentSuccessfulData'", ConstraintLayout.class);
    target.const_paymentFailed = Utils.findRequiredViewAsType(source, R.id.const_paymentFailed, "field 'const_paymentFailed'", ConstraintLayout.class);
    target.const_pendingDueAmt = Utils.findRequiredViewAsType(source, R.id.const_pendingDueAmt, "field 'const_pendingDueAmt'", ConstraintLayout.class);
    target.const_pendingDue = Utils.findRequiredViewAsType(source, R.id.const_pendingDue, "field 'const_pendingDue'", ConstraintLayout.class);
    // txtNoPayment is bound to the id txt_minBnr, which does not match its name.
    target.txtNoPayment = Utils.findRequiredViewAsType(source, R.id.txt_minBnr, "field 'txtNoPayment'", TextView.class);
    target.dueAmt = Utils.findRequiredViewAsType(source, R.id.due_amount, "field 'dueAmt'", TextView.class);
    // accountNo is bound to the id txt_topUp_loanCustomerId, so the field name and the id describe
    // different values.
    target.accountNo = Utils.findRequiredViewAsType(source, R.id.txt_topUp_loanCustomerId, "field 'accountNo'", TextView.class);
    // progressbar is checked as a LinearLayout, not as a ProgressBar, so the layout must use a
    // LinearLayout, or a subclass of it, under this id.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
  }

  /**
   * Releases every view reference this binder placed on the fragment. A second call throws instead
   * of doing nothing.
   */
  @Override
  public void unbind() {
    // Copying the field into a local lets the binder drop its own reference before the fragment
    // fields are cleared, while the fields can still be reached through the local.
    TopupLoanFragment target = this.target;
    // The null check is the only guard against a double unbind. For example, a second call finds
    // this.target already null, because the line below cleared it on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binder stops referring to the fragment even while
    // the remaining assignments run.
    this.target = null;

    // Each field the constructor assigned is nulled here, in the same order. Any binding added to
    // the constructor needs a matching line in this block, or the fragment keeps a reference to a
    // view from the old hierarchy after unbind.
    target.txt_uplodedFileName = null;
    target.bankName = null;
    target.branchName = null;
    target.btn_timer = null;
    target.txt_invalidOtp = null;
    target.txt_goldLoanTimer = null;
    target.verifyBankName = null;
    target.bankAddress = null;
    target.accNumber = null;
    target.ifscCode = null;
    target.txt_verifyFileName = null;
    target.topUPAmt = null;
    target.txt_verifyFailedReason = null;
    target.verifyFailedAddAcc = null;
    target.txt_addBankAccount = null;
    target.txt_addBankDescription = null;
    target.txt_verifyPaymentClickHere = null;
    target.paymentFailedAddAcc = null;
    target.proceedTopupAmt = null;
    target.proceedProcFee = null;
    target.proceedGstFee = null;
    target.proceedFranCharges = null;
    target.proceedGstFranCharges = null;
    target.finalDisburseAmt = null;
    target.txt_verifyOtpTwo = null;
    target.txt_verifyOtp2 = null;
    target.txt_statusText = null;
    target.et_downloadCopy = null;
    target.txt_ProceesingFee = null;
    target.txt_BankAccount = null;
    target.txt_TopUpRenewText = null;
    target.et_verifyOtp = null;
    target.et_ifscCode = null;
    target.et_accNumber = null;
    target.et_reEnterAccNo = null;
    target.et_goldLoanVerifyOtp = null;
    target.et_requiredAmt = null;
    target.et_proceedReqAmt = null;
    target.et_email = null;
    target.btn_makePayment = null;
    target.btn_addBank = null;
    target.btn_addBankback = null;
    target.btn_addBankTopUpDetails = null;
    target.btn_back = null;
    target.btn_sendOtp = null;
    target.btn_topUpLoanDetails = null;
    target.btn_verifyBack = null;
    target.btn_eligibleTopUpBack = null;
    target.btn_eligibleCalAmt = null;
    target.txt_paymentFailedReason = null;
    target.btn_noDueAddBank = null;
    target.btn_paymentFailedDashboard = null;
    target.btn_proceedTopUP = null;
    target.btn_generateOtp = null;
    target.btn_verifyOtp = null;
    target.btn_downToDashboard = null;
    target.btn_goToDashboard = null;
    target.const_paymentSuccessful = null;
    target.const_PaymentListing = null;
    target.const_addBankAccount = null;
    target.const_verifyOtp = null;
    target.const_uploadArea = null;
    target.const_verifyDetails = null;
    target.const_disbursmentAmt = null;
    target.const_proceedTop = null;
    target.const_topUpLoanDetails = null;
    target.const_goldLoanVerifyOtp = null;
    target.const_downloadBorrowerCopy = null;
    target.const_processStatus = null;
    target.const_uploded_file = null;
    target.const_bank_details = null;
    target.const_verifyStatus = null;
    target.const_verifyFailed = null;
    target.img_search = null;
    target.iv_pay = null;
    target.iv_addBank = null;
    target.iv_topUpLoan = null;
    target.spin_accType = null;
    target.img_arrowIcon = null;
    target.rv_bankListingRecycler = null;
    target.iv_uploadedFileCancel = null;
    target.prospectNo = null;
    target.schemeName = null;
    target.ROI = null;
    target.tenure = null;
    target.loanAmt = null;
    target.txt_tenureExpiryDate = null;
    target.tenureExpiryDate = null;
    target.email = null;
    target.txt_topUPAmt = null;
    target.txt_proceedTopupAmt = null;
    target.txt_proceedReqTopAmt = null;
    target.txt_requiredTopAmt = null;
    target.txt_loanDetails = null;
    target.txt_otpRenewalText = null;
    target.const_borrowerCopy = null;
    target.const_emailId = null;
    target.proceedDetails = null;
    // separator is released like the typed fields, even though it was looked up without a class
    // check.
    target.separator = null;
    target.txt_paymentText = null;
    target.const_paymentSuccessfulData = null;
    target.const_paymentFailed = null;
    target.const_pendingDueAmt = null;
    target.const_pendingDue = null;
    target.txtNoPayment = null;
    target.dueAmt = null;
    target.accountNo = null;
    // This is the last reset, matching the last lookup in the constructor. After it, neither this
    // binder nor the fragment fields keep any of the views.
    target.progressbar = null;
  }
}
