/*
 * Runs a gold loan top-up or renewal flow inside one fragment. The user may first pay pending dues
 * through a payment activity, then picks a registered bank account or adds one (IFSC lookup,
 * cheque image, OTP), enters a required amount that the server checks for eligibility and charges,
 * and confirms with a second OTP that creates and disburses the loan; after that a welcome mail is
 * sent and a borrower copy PDF can be downloaded. Each private request method builds a request
 * parser and passes the fragment itself to ServiceCall, and the matching success or failure
 * callback hides the progress bar and switches which ConstraintLayout panel is visible. Fields
 * such as prospect, selectedBank, bankBranch, prospectDetail, loanDetail, loanAccountNo and
 * otpType carry results from one step to the next, so the steps must run in order: the eligibility
 * check before loan details, loan creation before the mail and the download.
 */
package com.valteto.mobile.hfc.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.BankListAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.CustomPermissionUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.FileUtils;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblityRequestParser;
import com.valteto.webservice.checkTopUpEligiblity.CheckTopUpEligiblitySvc;
import com.valteto.webservice.checkTopUpEligiblity.ProspectDetail;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanRequestParser;
import com.valteto.webservice.createAndDisburseTopUpLoan.CreateAndDisburseTopUpLoanSvc;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementRequestParser;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementSvc;
import com.valteto.webservice.generateOTP.GenerateOTPRequestParserNew;
import com.valteto.webservice.generateOTP.GenerateOTPSvc;
import com.valteto.webservice.getBankAccountType.Body;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeRequestParser;
import com.valteto.webservice.getBankAccountType.GetBankAccountypeSvc;
import com.valteto.webservice.getBankDetailsByIFSCCode.BankBranchList;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeRequestParser;
import com.valteto.webservice.getBankDetailsByIFSCCode.GetBankDetailsByIFSCCodeSvc;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsRequestParser;
import com.valteto.webservice.getLoanDetails.GetLoanDetailsSvc;
import com.valteto.webservice.getLoanDetails.LoanDetail;
import com.valteto.webservice.goldLoan.Prospectdetails;
import com.valteto.webservice.loanBankList.ApplicantBankDetails;
import com.valteto.webservice.loanBankList.BankListRequestParser;
import com.valteto.webservice.loanBankList.BankListResponseSvc;
import com.valteto.webservice.sendWelcomeMail.SendMailResponseSvc;
import com.valteto.webservice.sendWelcomeMail.SendWelcomeMailRequestParser;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsRequestParser;
import com.valteto.webservice.updateCustomerBankDetails.UpdateCustomerBankDetailsSvc;

import app.prefs.listener.PrefsListener;
import app.prefs.store.SharedPrefsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for its own buttons, the listener for the storage rationale dialog, a
 * PrefsListener, and the callback target of every service call it starts; each web service reports
 * back through one of the success or failure methods below.
 */
public class TopupLoanFragment extends BaseFragment implements View.OnClickListener, PrefsListener, DialogInterface.OnClickListener, BankListResponseSvc, GetBankDetailsByIFSCCodeSvc, GenerateOTPSvc, UpdateCustomerBankDetailsSvc, GetLoanDetailsSvc, CreateAndDisburseTopUpLoanSvc, CheckTopUpEligiblitySvc, GetBankAccountypeSvc, DownloadLoanAgreementSvc, SendMailResponseSvc {

    // Custom Permission Implementation
    private int permissionRequestCode = 7;
    /**
     * Set true when the amount step is reached from the bank list and false when the add-bank Send
     * OTP button is pressed; the back button of the amount step reads it to choose between the
     * bank list and the verified-details panel.
     */
    boolean fromPaymentList = false;
    /**
     * Holds "PaySuccessful" or "DueAmt" depending on which add-bank button opened the bank list;
     * both back buttons read it to return to the matching panel, and with the empty default
     * neither back branch changes panels.
     */
    String selectedPaymentType = "";
    @BindView(R.id.btn_noDue_addBank)
    TextView btn_noDueAddBank;
    /**
     * The ConstraintLayout panels bound from here on are the steps of the flow; no step replaces
     * them, each move between steps sets View.VISIBLE on one panel and View.GONE on the one being
     * left.
     */
    @BindView(R.id.const_PaymentListing)
    ConstraintLayout const_PaymentListing;
    @BindView(R.id.const_addBankAccount)
    ConstraintLayout const_addBankAccount;
    @BindView(R.id.const_pendingDue)
    ConstraintLayout const_pendingDue;
    @BindView(R.id.const_pendingDueAmt)
    ConstraintLayout const_pendingDueAmt;
    @BindView(R.id.const_paymentSuccessful)
    ConstraintLayout const_paymentSuccessful;
    @BindView(R.id.const_paymentSuccessfulData)
    ConstraintLayout const_paymentSuccessfulData;
    @BindView(R.id.const_verifyOtp)
    ConstraintLayout const_verifyOtp;
    @BindView(R.id.const_verifyStatus)
    ConstraintLayout const_verifyStatus;
    @BindView(R.id.const_processStatus)
    ConstraintLayout const_processStatus;
    @BindView(R.id.const_goldLoanVerifyOtp)
    ConstraintLayout const_goldLoanVerifyOtp;
    @BindView(R.id.const_topUpLoanDetails)
    ConstraintLayout const_topUpLoanDetails;
    @BindView(R.id.const_downloadBorrowerCopy)
    ConstraintLayout const_downloadBorrowerCopy;
    @BindView(R.id.const_emailId)
    ConstraintLayout const_emailId;
    @BindView(R.id.const_borrowerCopy)
    ConstraintLayout const_borrowerCopy;
    @BindView(R.id.const_paymentFailed)
    ConstraintLayout const_paymentFailed;
    @BindView(R.id.const_verifyDetails)
    ConstraintLayout const_verifyDetails;
    @BindView(R.id.const_verifyFailed)
    ConstraintLayout const_verifyFailed;
    @BindView(R.id.const_disbursmentAmt)
    ConstraintLayout const_disbursmentAmt;
    @BindView(R.id.const_proceedTop)
    ConstraintLayout const_proceedTop;
    /**
     * The views bound below are mostly labels and inputs inside those panels; their texts are set
     * per step and, in initViews, per renewal or top-up type.
     */
    @BindView(R.id.img_arrowIcon)
    ImageView img_arrowIcon;

    @BindView(R.id.rv_bankList)
    RecyclerView rv_bankListingRecycler;
    @BindView(R.id.spin_accountType)
    AppCompatSpinner spin_accType;
    @BindView(R.id.et_ifscNo)
    EditText et_ifscCode;
    @BindView(R.id.et_accNumber)
    EditText et_accNumber;
    @BindView(R.id.et_reEnterAccNo)
    EditText et_reEnterAccNo;
    @BindView(R.id.et_requiredAmt)
    EditText et_requiredAmt;
    @BindView(R.id.et_proceedReqAmt)
    EditText et_proceedReqAmt;
    @BindView(R.id.et_verifyOtp)
    EditText et_verifyOtp;
    @BindView(R.id.et_goldLoan_verify_otp)
    EditText et_goldLoanVerifyOtp;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_downloadCopy)
    TextView et_downloadCopy;
    @BindView(R.id.const_bank_details)
    ConstraintLayout const_bank_details;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.branch_name)
    TextView branchName;
    @BindView(R.id.const_uploadArea)
    ConstraintLayout const_uploadArea;
    @BindView(R.id.const_uploadedFile)
    ConstraintLayout const_uploded_file;
    @BindView(R.id.proceed_details)
    ConstraintLayout proceedDetails;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.btn_sendOtp)
    TextView btn_sendOtp;
    @BindView(R.id.btn_timerotpgen)
    TextView btn_timer;
    @BindView(R.id.btn_goldLoan_timer)
    TextView txt_goldLoanTimer;
    @BindView(R.id.btn_verifyPaymnt_back)
    TextView btn_verifyBack;
    @BindView(R.id.btn_eligible_topUpBack)
    TextView btn_eligibleTopUpBack;
    @BindView(R.id.btn_eligibleCal_amt)
    TextView btn_eligibleCalAmt;
    @BindView(R.id.txt_paymentFailed_AddAcc)
    TextView paymentFailedAddAcc;
    @BindView(R.id.btn_downTo_Dashboard)
    Button btn_downToDashboard;
    @BindView(R.id.btn_goTo_Dashboard)
    TextView btn_goToDashboard;
    @BindView(R.id.btn_paymentFailed_Dashboard)
    TextView btn_paymentFailedDashboard;
    @BindView(R.id.btn_proceedForTopup)
    Button btn_proceedTopUP;
    @BindView(R.id.btn_verif_OTP)
    Button btn_verifyOtp;
    @BindView(R.id.btn_gen_otp)
    Button btn_generateOtp;
    @BindView(R.id.btn_addBank)
    TextView btn_addBank;
    @BindView(R.id.txt_BankAccount)
    TextView txt_BankAccount;
    @BindView(R.id.txt_TopUpRenewText)
    TextView txt_TopUpRenewText;
    @BindView(R.id.txt_ProceesingFee)
    TextView txt_ProceesingFee;
    @BindView(R.id.btn_make_payment_back)
    TextView btn_makePayment;
    @BindView(R.id.btn_addBank_back)
    TextView btn_addBankback;
    @BindView(R.id.btn_add_bank_topUP)
    TextView btn_addBankTopUpDetails;
    @BindView(R.id.btn_back)
    TextView btn_back;
    @BindView(R.id.btn_topUpRenew_details)
    TextView btn_topUpLoanDetails;

    /**
     * The three step indicator icons; the click handlers enlarge the current and finished steps to
     * 120 and shrink later steps to 75 or 80, and resetTabStyles restores the first-step look.
     */
    @BindView(R.id.iv_pay_tab)
    ImageView iv_pay;
    @BindView(R.id.iv_addBank_tab)
    ImageView iv_addBank;
    @BindView(R.id.iv_topUpLoan_tab)
    ImageView iv_topUpLoan;

    @BindView(R.id.iv_uploadedFileCancel)
    AppCompatImageView iv_uploadedFileCancel;

    @BindView(R.id.txt_line_proceedTopUp)
    View separator;
    @BindView(R.id.topUpAmt)
    TextView topUPAmt;
    @BindView(R.id.proceed_processingFee)
    TextView proceedProcFee;
    @BindView(R.id.proceed_GST_chargeFrDays)
    TextView proceedGstFranCharges;
    @BindView(R.id.proceed_GSTFee)
    TextView proceedGstFee;
    @BindView(R.id.proceed_FrDaysCharge)
    TextView proceedFranCharges;
    @BindView(R.id.final_disburseAmt)
    TextView finalDisburseAmt;
    @BindView(R.id.proceed_topUpAmt)
    TextView proceedTopupAmt;
    /**
     * Shows the verified account number in the verified-details panel, filled by
     * updateCustomerBankDetailsSuccess.
     */
    @BindView(R.id.re_enter_acc_info)
    TextView accNumber;
    @BindView(R.id.verify_bank_name)
    TextView verifyBankName;
    @BindView(R.id.bank_address)
    TextView bankAddress;
    @BindView(R.id.ifsc_code)
    TextView ifscCode;
    /**
     * Created in initViews; every sensitive request value (prospect number, amount, account
     * number, IFSC, OTP, cheque file name) goes through encryptToBase64 before it is put into a
     * parser.
     */
    PaymentEncryption aesUtil;
    @BindView(R.id.txt_paymentFailedReason)
    TextView txt_paymentFailedReason;
    @BindView(R.id.txt_paymentText)
    TextView txt_paymentText;
    @BindView(R.id.verifyFailed_AddAcc)
    TextView verifyFailedAddAcc;
    @BindView(R.id.txt_verifyFailedReason)
    TextView txt_verifyFailedReason;
    /**
     * Latest cheque image from camera or gallery; encodeBitmapToBase64 turns it into chequeBase64.
     */
    Bitmap chequeBitmap;
    /**
     * Assigned only by startBankOtpTimer, which runs when the add-bank OTP was sent; the verify
     * branch and submitBankDetails end it early through onFinish.
     */
    CountDownTimer bankOtpTimer;
    CountDownTimer goldLoanOtpTimer;
    /**
     * First row of the loan details response; its email decides whether the email entry panel is
     * shown and where the welcome mail is sent.
     */
    LoanDetail loanDetail;
    @BindView(R.id.txt_uplodedFileName)
    TextView txt_uplodedFileName;
    @BindView(R.id.txt_verifyFileName)
    TextView txt_verifyFileName;
    @BindView(R.id.txt_addBankAcc)
    TextView txt_addBankAccount;
    @BindView(R.id.txt_addBankDetails)
    TextView txt_addBankDescription;
    @BindView(R.id.txt_verifyPaymnet)
    TextView txt_verifyPaymentClickHere;
    /**
     * Bound to the form title view, holding the eligible amount label set in initViews.
     */
    @BindView(R.id.txt_formTitle)
    TextView txt_topUPAmt;
    @BindView(R.id.txt_proceedTopupAmt)
    TextView txt_proceedTopupAmt;
    @BindView(R.id.txt_topUpAmtDetails)
    TextView txt_loanDetails;
    @BindView(R.id.txt_otpRenew)
    TextView txt_otpRenewalText;
    @BindView(R.id.txt_statusText)
    TextView txt_statusText;
    @BindView(R.id.txt_requiredTopupAmt)
    TextView txt_requiredTopAmt;
    @BindView(R.id.txt_proceedReqTopupAmt)
    TextView txt_proceedReqTopAmt;
    @BindView(R.id.txt_verifyOtp2)
    TextView txt_verifyOtp2;
    @BindView(R.id.txt_verifyOtpTwo)
    TextView txt_verifyOtpTwo;
    @BindView(R.id.due_amount)
    TextView dueAmt;
    @BindView(R.id.prospect_no)
    TextView prospectNo;
    @BindView(R.id.scheme_name)
    TextView schemeName;
    @BindView(R.id.roi)
    TextView ROI;
    @BindView(R.id.tenure)
    TextView tenure;
    @BindView(R.id.txt_tenure_expiry_date)
    TextView txt_tenureExpiryDate;
    @BindView(R.id.loan_amount)
    TextView loanAmt;
    @BindView(R.id.tenure_expiry_date)
    TextView tenureExpiryDate;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.txt_minBnr)
    TextView txtNoPayment;
    /**
     * Shown by the request methods that start long calls and hidden again in their callbacks
     * through Utils.makeVisible and Utils.makeInvisible.
     */
    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    /**
     * Shown only when the bank update fails with the exact invalid or expired OTP message; every
     * other path hides it.
     */
    @BindView(R.id.txt_invalidOtp)
    TextView txt_invalidOtp;
    /**
     * Despite its name this view shows the prospect number taken from the arguments.
     */
    @BindView(R.id.txt_topUp_loanCustomerId)
    TextView accountNo;
    /**
     * Empty until a cheque image is encoded and reset to empty when the upload is cancelled;
     * isBankFormFilled treats empty as no cheque.
     */
    private String chequeBase64 = "";
    /**
     * Set to "add_bank" or "loan_details" just before an OTP request, because both OTP flows share
     * the generateOTP callbacks and those read it to pick the panel to show.
     */
    private String otpType = "";
    /**
     * Kept index-aligned with accountTypes and with the spinner: index 0 holds the "Select Account
     * Type" prompt here and null there, real types start at 1.
     */
    private List<String> accountTypeNames;
    private List<ApplicantBankDetails> bankList;
    private BankListAdapter bankListAdapter;
    private List<Body> accountTypes;
    /**
     * First prospect detail of a successful eligibility response; its disbursement amount is shown
     * again as the loan amount in the loan details panel.
     */
    private ProspectDetail prospectDetail;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * True only after an IFSC lookup returned at least one branch; every edit of the IFSC field
     * and every failed lookup resets it, and it gates both the cheque upload and the OTP buttons.
     */
    private boolean ifscValid = false;
    /**
     * Read from the "prospectBean" argument; most requests send its prospect number, and its
     * getEligibleForTopupRenewal value, compared case-insensitively with "RENEWAL", selects
     * renewal or top-up texts and messages.
     */
    private Prospectdetails prospect;
    /**
     * Read from the "isShowPaymentFlow" argument; true shows the pending dues amount panel first,
     * false the pending-due panel.
     */
    private boolean showPaymentFlow;
    /**
     * -1 until the spinner reports a selection, 0 for the prompt, above 0 for a real type;
     * submitBankDetails uses it as the index into accountTypeNames.
     */
    private int accountTypePosition = -1;
    /**
     * Empty until loan creation succeeds; then used as the account for the welcome mail, the
     * borrower copy request and the borrower copy file name.
     */
    private String loanAccountNo = "";
    private CustomPermissionUtils permissionUtils;
    String cleverTapEventName = "";
    private String chequeFileName;
    /**
     * First branch returned by the IFSC lookup; supplies bank name, branch name and IFSC to the
     * cheque label, the bank update request and the verified-details panel.
     */
    private BankBranchList bankBranch;
    private String userName;
    /**
     * Taken from HomeActivity in initViews before the first request is sent, and passed with every
     * request.
     */
    private String customerUcid = "";
    ArrayAdapter<String> accountTypeAdapter;
    /**
     * Bank used for disbursement: either the row tapped in the list or one built after a
     * successful bank update; createTopUpLoan reads its account number and IFSC, and each bank
     * list reload clears it.
     */
    ApplicantBankDetails selectedBank;

    /**
     * Pushes an in-progress "Add Bank Details" stage for the current prospect under the event name
     * chosen in initViews.
     */
    private void trackAddBankEvent() {
        CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Add Bank Details"
                ,prospect.getProspectNo(), CleverTapUtils.EventValues.IN_PROGRESS.getEventValues(),"");
    }

    /**
     * Requests the account type list; getBankAccountypeSuccess rebuilds the spinner from the
     * response. No progress bar is shown for this call.
     */
    private void fetchBankAccountTypes() {
        GetBankAccountypeRequestParser parser = new GetBankAccountypeRequestParser("Account Type", "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQSLOVV1", "Android", Build.VERSION.RELEASE);
        ServiceCall.getInstance().getBankAccountType(this, parser);
    }

    /**
     * Resets the add-bank form and reloads both the account types and the registered bank
     * accounts; bankListSuccess then fills the list and clears any selection.
     */
    private void fetchBankList() {
        et_ifscCode.setText("");
        et_accNumber.setText("");
        et_reEnterAccNo.setText("");

        // Null checks are needed because initViews calls this method before it creates the two
        // lists.
        if(accountTypes != null) accountTypes.clear();
        if (accountTypeNames != null) accountTypeNames.clear();
        fetchBankAccountTypes();
        const_bank_details.setVisibility(View.GONE);
        const_uploded_file.setVisibility(View.GONE);
        const_verifyOtp.setVisibility(View.GONE);
        txt_invalidOtp.setVisibility(View.GONE);
        Utils.makeVisible(progressbar);
        BankListRequestParser parser = new BankListRequestParser(prospect.getProspectNo(), "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQAPBDV1", DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);
        ServiceCall.getInstance().getBankList(this, parser);
    }

    /**
     * Sends the prospect number and the amount, both encrypted; String.valueOf on a double gives
     * text such as "25000.0" for 25000, so the comma removal does not change it. The result
     * arrives in checkTopUpEligiblitySuccess or checkTopUpEligiblityFailure.
     */
    private void checkTopUpEligibility(double reqAmt) {
        Utils.makeVisible(progressbar);
        CheckTopUpEligiblityRequestParser parser = new CheckTopUpEligiblityRequestParser(aesUtil.encryptToBase64(prospect.getProspectNo()), "GL", aesUtil.encryptToBase64(String.valueOf(reqAmt).replaceAll(",", "")), customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQVALPV1", DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE, "1.0.6");
        ServiceCall.getInstance().checkTopUpEligiblity(this, parser);
    }

    /**
     * Needs selectedBank to be set and the loan OTP typed; the amount comes from et_proceedReqAmt
     * with commas removed, and the result arrives in the createAndDisburse callbacks.
     */
    private void createTopUpLoan() {
        Utils.makeVisible(progressbar);
        CreateAndDisburseTopUpLoanRequestParser parser = new CreateAndDisburseTopUpLoanRequestParser(aesUtil.encryptToBase64(prospect.getProspectNo()), aesUtil.encryptToBase64(et_proceedReqAmt.getText().toString().replaceAll(",", "")), aesUtil.encryptToBase64(selectedBank.getAccountNo()), aesUtil.encryptToBase64(selectedBank.getIFSC()), aesUtil.encryptToBase64(et_goldLoanVerifyOtp.getText().toString().replaceAll(",", "")), "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQCSTDV1", DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().createAndDisburseTopUpLoan(this, parser);
    }

    /**
     * Sets otpType first so getGeneratedOTPSuccess opens the loan OTP panel; the amount sent is
     * the proceed amount with commas removed. The progress bar is not shown for this call.
     */
    private void sendGoldLoanOtp(String smsMsg) {
        otpType = "loan_details";
        GenerateOTPRequestParserNew gotprpn = new GenerateOTPRequestParserNew("LoansApp", prospect.getProspectNo(), et_proceedReqAmt.getText().toString().replaceAll(",", ""), "66", smsMsg, "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQSOTP",  DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().generateOTP(this, gotprpn);
    }

    /**
     * Called by the Proceed button; getLoanDetailsSuccess fills the loan details panel from the
     * response.
     */
    private void fetchLoanDetails() {
        Utils.makeVisible(progressbar);
        GetLoanDetailsRequestParser parser = new GetLoanDetailsRequestParser(aesUtil.encryptToBase64(prospect.getProspectNo()), "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQVALPV1", DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().getLoanDetails(this, parser);
    }

    /**
     * Sends the IFSC text as typed; used by the search icon and by the IFSC watcher once the text
     * is longer than three characters.
     */
    private void fetchBankByIfsc() {
        GetBankDetailsByIFSCCodeRequestParser parser = new GetBankDetailsByIFSCCodeRequestParser(et_ifscCode.getText().toString(), "", "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GBBLSLOVV1", DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().getBankAccountDetailByIFSC(this, parser);
    }

    /**
     * Sets otpType to "add_bank" so the OTP callback opens the bank OTP panel; the amount field
     * carries the current dues with commas removed.
     */
    private void sendBankOtp(String smsMsg) {
        Utils.makeVisible(progressbar);
        otpType = "add_bank";
        GenerateOTPRequestParserNew gotprpn = new GenerateOTPRequestParserNew("LoansApp", prospect.getProspectNo(), prospect.getCurrentDues().replaceAll(",", ""), "66", smsMsg, "GL", customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQSOTP",  DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().generateOTP(this, gotprpn);
    }

    /**
     * Picks "GLRENEWAL" for a renewal prospect and "GLTOPUP" otherwise; reads loanAccountNo, so it
     * must run after createAndDisburseTopUpLoanSuccess has stored it.
     */
    private void sendWelcomeMail(String emailId) {
        String mailType = "";
        mailType = prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL") ? "GLRENEWAL" : "GLTOPUP";
        SendWelcomeMailRequestParser parser = new SendWelcomeMailRequestParser(loanAccountNo, emailId, mailType, customerUcid, ((HomeActivity) getActivity()).getSessionId(), "GLRQAUEMV1", DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().sendWelcomeEmail(this, parser);
    }

    /**
     * Shared failure path for the service calls: hides the progress bar and shows the message.
     */
    @Override
    public void apiFailed(String errMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(errMsg);
    }

    @Override
    public void bankListFailure(String errMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(errMsg);
    }

    /**
     * Refills the same list instance the adapter was built with, so notifyDataSetChanged is enough
     * to redraw it.
     */
    @Override
    public void bankListSuccess(List<ApplicantBankDetails> bankList1) {
        Utils.makeInvisible(progressbar);
        // Cleared together with disabling the continue button, so a bank has to be tapped again
        // after every reload before the amount step opens.
        this.selectedBank = null;
        bankList.clear();
        bankList.addAll(bankList1);
        // selectedPosition is static on the adapter; setting -1 shows no row as selected.
        BankListAdapter.selectedPosition = -1;
        bankListAdapter.notifyDataSetChanged();
        btn_addBankTopUpDetails.setEnabled(false);
        btn_addBankTopUpDetails.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
    }

    /**
     * Besides the message, disables Proceed so a loan cannot be requested for an amount that was
     * not checked.
     */
    @Override
    public void checkTopUpEligiblityFailure(String errMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(errMsg);
        btn_proceedTopUP.setEnabled(false);
        btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
    }

    /**
     * Reads only the first prospect detail; an IsEligible of "Yes" (any case) enables Proceed and
     * shows the charge breakdown, any other value hides it and shows the server's EligibleFor
     * text.
     */
    @Override
    public void checkTopUpEligiblitySuccess(com.valteto.webservice.checkTopUpEligiblity.Body checkTopUpEligiblitybody) {
        Utils.makeInvisible(progressbar);
        if (checkTopUpEligiblitybody.getProspectDetails().get(0).getIsEligible().equalsIgnoreCase("Yes")) {
            btn_proceedTopUP.setEnabled(true);
            btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
            proceedDetails.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
            const_disbursmentAmt.setVisibility(View.GONE);
            const_proceedTop.setVisibility(View.VISIBLE);
            prospectDetail = checkTopUpEligiblitybody.getProspectDetails().get(0);

            // The fields are blanked before refilling, so a value that fails to format leaves its
            // field and the ones after it empty instead of showing the previous result.
            proceedTopupAmt.setText("");
            proceedProcFee.setText("");
            proceedGstFee.setText("");
            proceedFranCharges.setText("");
            proceedGstFranCharges.setText("");
            finalDisburseAmt.setText("");

            // Shows the prospect's maximum top-up amount, not the amount the user typed.
            proceedTopupAmt.setText(getActivity().getString(R.string.rupee) + " " + formatAmount((prospect.getMaxTopupAmount())));

            // Applied charges are read by position 0 to 3 into the processing fee, GST, the charge
            // and its GST, so the response must hold at least four entries; each is shown with a
            // leading minus as a deduction.
            proceedProcFee.setText("-" + formatAmount(checkTopUpEligiblitybody.getAppliedCharges().get(0).getCharges()));

            proceedGstFee.setText("-" + formatAmount(checkTopUpEligiblitybody.getAppliedCharges().get(1).getCharges()));

            proceedFranCharges.setText("-" + formatAmount(checkTopUpEligiblitybody.getAppliedCharges().get(2).getCharges()));

            proceedGstFranCharges.setText("-" + formatAmount(checkTopUpEligiblitybody.getAppliedCharges().get(3).getCharges()));

            finalDisburseAmt.setText(formatAmount(checkTopUpEligiblitybody.getProspectDetails().get(0).getDisbursmentAmount().toString()));
        } else {
            // Hiding the breakdown and disabling Proceed keeps the user from continuing with an
            // ineligible amount.
            proceedDetails.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            showMessage(checkTopUpEligiblitybody.getProspectDetails().get(0).getEligibleFor());
            btn_proceedTopUP.setEnabled(false);
            btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
        }
    }

    /**
     * Calls the timer's own onFinish, which cancels it and shows the resend label, so a new loan
     * OTP can be requested at once; this assumes the loan OTP timer was started.
     */
    @Override
    public void createAndDisburseTopUpLoanFailure(String errMsg) {
        goldLoanOtpTimer.onFinish();
        Utils.makeInvisible(progressbar);
        if (getContext() != null) {
            CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Renew Loan Details"
                    ,prospect.getProspectNo(), CleverTapUtils.EventValues.FAILURE.getEventValues(),et_requiredAmt.getText().toString());
            CleverTapUtils.Companion.pushEventWithStatus(getContext(),CleverTapUtils.Event.VERIFY_OTP.getEventName(),CleverTapUtils.EventValues.FAILURE);
        }
        // A null or empty server message falls back to a fixed text.
        if (errMsg != null && !errMsg.equals("")) {
            showMessage(errMsg);

        } else {
            showMessage("Something went wrong at server end");
        }
    }

    /**
     * errMsg carries the server's message even on success. Stores the new loan number, swaps the
     * OTP panel for the download panel, sends the welcome mail and writes the status text.
     */
    @Override
    public void createAndDisburseTopUpLoanSuccess(String errMsg, String loanNo) {
        if (getContext() != null) {
            CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Renew Loan Details"
                    ,prospect.getProspectNo(), CleverTapUtils.EventValues.SUCCESS.getEventValues(),et_requiredAmt.getText().toString());
            CleverTapUtils.Companion.pushEventWithStatus(getContext(),CleverTapUtils.Event.VERIFY_OTP.getEventName(),CleverTapUtils.EventValues.SUCCESS);
        }
        showMessage(errMsg);
        loanAccountNo = loanNo;
        goldLoanOtpTimer.onFinish();
        Utils.makeInvisible(progressbar);
        const_downloadBorrowerCopy.setVisibility(View.VISIBLE);
        const_goldLoanVerifyOtp.setVisibility(View.GONE);
        // When the loan details had no email, the email entry panel was shown and btn_gen_otp
        // required a valid address there, so the typed address is used.
        if (loanDetail.getEmailID() == null || loanDetail.getEmailID().isEmpty()) {
            sendWelcomeMail(et_email.getText().toString());
        } else {
            sendWelcomeMail(loanDetail.getEmailID());
        }

        if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
            txt_statusText.setText("Dear Customer you have successfully taken Renewal on your Loan Account " + loanNo);
        } else {
            txt_statusText.setText("Dear Customer you have successfully taken Top up on your Loan Account " + loanNo);
        }
        // The span runs from 0 to the full text length, making the whole label one link.
        setClickableLink("DownloadBorrowCopy", et_downloadCopy, "Download borrower copy", 0, et_downloadCopy.getText().length());

    }

    /**
     * Called from onViewCreated once ButterKnife has bound the views. Requires the "prospectBean"
     * argument, because prospect is read below without a null check; order matters: listeners
     * first, then texts, adapter and watchers, then the first requests.
     */
    protected void initViews() {
        setListeners();
        aesUtil = new PaymentEncryption();
        Bundle bundle = getArguments();
        if (bundle != null) {
            prospect = (Prospectdetails) bundle.getSerializable("prospectBean");
            showPaymentFlow = bundle.getBoolean("isShowPaymentFlow");
            if (getContext() != null) {
                // The event name stays empty when the value is neither "RENEWAL" nor "TOPUP".
                if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
                    cleverTapEventName = CleverTapUtils.Event.RENEWAL.getEventName();
                } else if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("TOPUP")) {
                    cleverTapEventName = CleverTapUtils.Event.TOPUP.getEventName();
                }
            }
            if (showPaymentFlow && getContext() != null) {
                CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Pay Dues"
                        ,prospect.getProspectNo(), CleverTapUtils.EventValues.IN_PROGRESS.getEventValues(),prospect.getCurrentDues());
            }
            accountNo.setText(prospect.getProspectNo());
        }
        // Any value other than "RENEWAL" in any case gets the top-up titles and labels.
        if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
            ((HomeActivity) getActivity()).toolbar.setTitle(getResources().getString(R.string.renewal_title));
            txt_TopUpRenewText.setText(getResources().getString(R.string.renew));
            txt_paymentFailedReason.setText(Html.fromHtml(getResources().getString(R.string.renew_failed_text)));
            btn_addBankTopUpDetails.setText("Renewal Loan Details");
            txt_topUPAmt.setText("Eligible renewal amount");
            txt_proceedTopupAmt.setText("Eligible renewal amount");
            txt_requiredTopAmt.setText("Enter required Renewal Loan Amount (\u20B9):");
            txt_proceedReqTopAmt.setText("Enter required Renewal Loan Amount (\u20B9):");
            btn_proceedTopUP.setText("Proceed for Renewal");
            txt_loanDetails.setText("Renewal Loan Details");
            txt_otpRenewalText.setText("Please generate OTP as a confirmation for Renewal");
            btn_topUpLoanDetails.setText("Renewal Loan Details");
        } else {
            ((HomeActivity) getActivity()).toolbar.setTitle(getResources().getString(R.string.topup_title));
            txt_TopUpRenewText.setText(getResources().getString(R.string.topUp));
            txt_paymentFailedReason.setText(Html.fromHtml(getResources().getString(R.string.topup_failed_text)));
            btn_addBankTopUpDetails.setText("Topup Loan Details");
            txt_topUPAmt.setText("Eligible top up amount");
            txt_proceedTopupAmt.setText("Eligible top up amount");
            txt_requiredTopAmt.setText("Enter required Top Up Loan Amount (\u20B9):");
            txt_proceedReqTopAmt.setText("Enter required Top Up Loan Amount (\u20B9):");
            btn_proceedTopUP.setText("Proceed for Top Up");
            txt_loanDetails.setText("Top Up Loan Details");
            txt_otpRenewalText.setText("Please generate OTP as a confirmation for Top up");
            btn_topUpLoanDetails.setText("Topup Loan Details");
        }
        userName = ((HomeActivity) getActivity()).getUserName();
        SharedPrefsManager.Companion.findPreferences("App Preferences");

        AnalyticsTracker.getInstance().trackScreen(getString(R.string.topup_title));

        permissionUtils = new CustomPermissionUtils(getActivity(), this);
        rv_bankListingRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_bankListingRecycler.setLayoutManager(layoutManager);
        // The adapter keeps this list instance; bankListSuccess changes its contents in place
        // rather than replacing it.
        bankList = new ArrayList<>();
        bankListAdapter = new BankListAdapter(getActivity(), bankList, this.preferences);
        rv_bankListingRecycler.setAdapter(bankListAdapter);
        customerUcid = ((HomeActivity)getActivity()).getUcid();

        // Both branches reset the tab icons; they differ only in which dues panel is shown and
        // whether the due amount is filled in.
        if (!showPaymentFlow) {
            resetTabStyles();
            const_pendingDue.setVisibility(View.VISIBLE);
            const_pendingDueAmt.setVisibility(View.GONE);
        } else {
            resetTabStyles();
            const_pendingDueAmt.setVisibility(View.VISIBLE);
            dueAmt.setText(getResources().getString(R.string.rupee) + " " + prospect.getCurrentDues());
            const_pendingDue.setVisibility(View.GONE);
        }
        Bundle b1 = getArguments();
        // Tapping a row stores that bank and enables the button that leads to the amount step.
        bankListAdapter.setRecyclerClickListener(new BankListAdapter.RecyclerClickListener() {
            @Override
            public void onBankSelected(int pos, ApplicantBankDetails selectedBank) {
                TopupLoanFragment.this.selectedBank = selectedBank;
                btn_addBankTopUpDetails.setEnabled(true);
                btn_addBankTopUpDetails.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
            }
        });
        // Any edit of the bank OTP field enables btn_sendOtp, which at this point is labelled
        // "Verify Above Details".
        et_verifyOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btn_sendOtp.setEnabled(true);
                btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_goldLoanVerifyOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Enables Verify and closes the keyboard once exactly four characters are typed;
                // removing characters afterwards leaves the button enabled.
                if (s.toString().length() == 4) {
                    Utils.hideKeyboard(getActivity());
                    btn_verifyOtp.setEnabled(true);
                    btn_verifyOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_requiredAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a leading "0" keeps Calculate disabled; otherwise the amount must
                // be strictly below the maximum, e.g. with a maximum of 50000 the value 49999
                // enables it and 50000 shows the message.
                if (s.toString().length() > 0 && !s.toString().startsWith("0")) {
                    if (Double.parseDouble(et_requiredAmt.getText().toString()) < Double.parseDouble(prospect.getMaxTopupAmount())) {
                        btn_eligibleCalAmt.setEnabled(true);
                        btn_eligibleCalAmt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));

                    } else {
                        showMessage("Entered amount is not less than eligible amount");
                        btn_eligibleCalAmt.setEnabled(false);
                        btn_eligibleCalAmt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                    }
                } else {
                    btn_eligibleCalAmt.setEnabled(false);
                    btn_eligibleCalAmt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_proceedReqAmt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the Enter key (KeyEvent code 66) or the IME Done action, and only with
                // non-empty text; by operator precedence the event null check guards only the key
                // code test.
                if ((event != null && (event.getKeyCode() == 66) || (actionId == EditorInfo.IME_ACTION_DONE)) && !et_proceedReqAmt.getText().toString().isEmpty()) {
                    if (Double.parseDouble(et_proceedReqAmt.getText().toString()) < Double.parseDouble(prospect.getMaxTopupAmount())) {
                        checkTopUpEligibility(Double.parseDouble(et_proceedReqAmt.getText().toString()));
                    } else {
                        showMessage("Entered amount is not less than eligible amount");
                        btn_proceedTopUP.setEnabled(false);
                        btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                    }
                }
                // Returning false lets the editor's default action, such as closing the keyboard
                // on Done, still run.
                return false;
            }
        });

        et_proceedReqAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the breakdown and disables Proceed, so every changed amount needs
                // a new eligibility check before a loan can be requested.
                proceedDetails.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
                btn_proceedTopUP.setEnabled(false);
                btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));

                if (s.toString().length() > 0 && !s.toString().startsWith("0")) {
                    if (!(Double.parseDouble(et_proceedReqAmt.getText().toString()) < Double.parseDouble(prospect.getMaxTopupAmount()))) {
                        showMessage("Entered amount is not less than eligible amount");
                        btn_proceedTopUP.setEnabled(false);
                        btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                    }
                } else {
                    btn_proceedTopUP.setEnabled(false);
                    btn_proceedTopUP.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run before the lists below exist, which is why fetchBankList checks them for null.
        fetchBankList();

        accountTypeNames = new ArrayList<>();
        accountTypes = new ArrayList<>();
        fetchBankAccountTypes();

        // The span indices 40 to 50 cover the trailing "Click here" of each 50-character sentence.
        setClickableLink("BankList", txt_addBankAccount, "If you wish to add another Bank Account Click here", 40, 50);
        setClickableLink("AddBank", txt_addBankDescription, "To select from Registered Bank Accounts Click here", 40, 50);
        setClickableLink("DetailsVerify", txt_verifyPaymentClickHere, "To select from Registered Bank Accounts Click here", 40, 50);
        // Indices 7 to 25 mark "Retry the payment" and the space after it as the link.
        setClickableLink("PaymentFailed", paymentFailedAddAcc, "Kindly Retry the payment \n OR \n You can contact our customer service at 1800-555-0100/5550-100-200 or visit nearest branch", 7, 25);
    }

    @Override
    public void downloadLoanAgreementFailure(String errMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(errMsg);
    }

    /**
     * Hides the progress bar, then decodes the Base64 PDF and writes it only when external storage
     * is mounted and has more free bytes than the PDF; a null or empty PDF does nothing more, and
     * any exception is shown as a toast.
     */
    @Override
    public void downloadLoanAgreementSuccess(com.valteto.webservice.downloadLoanAgreement.Body downloadLoanAgreementBody) {
        Utils.makeInvisible(progressbar);
        try {
            if (getContext() != null) {
                CleverTapUtils.Companion.pushScreenStage(getContext(),CleverTapUtils.EventKeys.BORROWER_COPY.getEventKey());
            }
            if (downloadLoanAgreementBody.getBase64PDF() != null && downloadLoanAgreementBody.getBase64PDF().length() > 0) {
                byte[] pdfAsBytes;
                pdfAsBytes = Base64.decode(downloadLoanAgreementBody.getBase64PDF(), Base64.DEFAULT);
                OutputStream os;
                if (DeviceFunctions.isExternalStorageMounted()) {
                    if (DeviceFunctions.getAvailableStorageBytes() > pdfAsBytes.length) {
                        // The stream is closed in finally so a failed write does not leave the
                        // file open; the viewer is started only after a complete write.
                        os = new FileOutputStream(getBorrowerCopyFile());
                        try {
                            os.write(pdfAsBytes);
                            os.flush();
                        } finally {
                            os.close();
                        }
                        openBorrowerCopy();
                    } else {
                        Toast.makeText(getActivity(), "Space not available, Can not download PDF", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This PrefsListener callback starts the borrower copy download whatever event id it receives.
     */
    @Override
    public void onEntryRemoved(int eventId) {
        downloadBorrowerCopy();
    }

    boolean isValidEmail(String val) {
        String mPattern = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";  //Regex to check Email Validation
        return val.matches(mPattern);
    }

    @Override
    public void getBankAccountypeFailure(String errMsg) {
        showMessage(errMsg);
    }

    /**
     * Rebuilds both lists, inserts the prompt at index 0 in each so positions match the spinner,
     * and installs a fresh adapter and selection listener.
     */
    @Override
    public void getBankAccountypeSuccess(List<Body> getBankAccountypeBodies) {
        accountTypes.clear();
        accountTypeNames.clear();
        accountTypes.addAll(getBankAccountypeBodies);
        for(int i =0; i < accountTypes.size(); i ++) {
            accountTypeNames.add(accountTypes.get(i).getName());
        }
        accountTypeNames.add(0, "Select Account Type");
        accountTypes.add(0, null);
        accountTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, accountTypeNames);
        accountTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_accType.setAdapter(accountTypeAdapter);
        spin_accType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the prompt, so the validation in onClick and
                // isBankFormFilled can reject 0.
                accountTypePosition = position;
                if(isBankFormFilled()) {
                    btn_sendOtp.setEnabled(true);
                    btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
                } else {
                    btn_sendOtp.setEnabled(false);
                    btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Ignores errMsg and shows a fixed invalid-IFSC message; marking the IFSC invalid blocks the
     * cheque upload and OTP steps.
     */
    @Override
    public void getBankDetailsByIFSCFailure(String errMsg) {
        showMessage(getString(R.string.ifsc_invalid_err_msg));
        const_bank_details.setVisibility(View.GONE);

        ifscValid = false;
    }

    @Override
    public void getBankDetailsByIFSCSuccess(List<BankBranchList> getBankDetailsByIFSCBody) {
        // Only the first branch is used; a null or empty list is treated as invalid without any
        // message.
        if (getBankDetailsByIFSCBody != null && getBankDetailsByIFSCBody.size() > 0) {
            bankBranch = getBankDetailsByIFSCBody.get(0);
            ifscValid = true;
            const_bank_details.setVisibility(View.VISIBLE);
            if (getBankDetailsByIFSCBody.get(0).getBankName() != null)
                bankName.setText(getBankDetailsByIFSCBody.get(0).getBankName());
            if (getBankDetailsByIFSCBody.get(0).getName() != null)
                branchName.setText(getBankDetailsByIFSCBody.get(0).getName());
        } else {
            const_bank_details.setVisibility(View.GONE);
            ifscValid = false;
        }
    }

    @Override
    public void getGeneratedOTPFailure(String failureMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(failureMsg);
        // Only failures of the loan OTP are pushed to analytics; bank OTP failures just show the
        // message.
        if (!otpType.equalsIgnoreCase("add_bank")) {
            if (getContext() != null) {
                CleverTapUtils.Companion.pushEventWithStatus(getContext(),CleverTapUtils.Event.GENERATE_OTP.getEventName(),CleverTapUtils.EventValues.FAILURE);
            }
        }
    }

    @Override
    public void getGeneratedOTPSuccess(com.valteto.webservice.generateOTP.Body getGeneratedOTPBody) {
        Utils.makeInvisible(progressbar);
        Toast.makeText(getActivity(), getGeneratedOTPBody.getMessage(), Toast.LENGTH_SHORT).show();
        // For the bank OTP the same button is relabelled "Verify Above Details"; onClick reads
        // this text to switch from sending an OTP to submitting the bank details.
        if (otpType.equalsIgnoreCase("add_bank")) {
            const_verifyOtp.setVisibility(View.VISIBLE);
            btn_sendOtp.setText("Verify Above Details");
            btn_sendOtp.setEnabled(false);
            btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
            startBankOtpTimer();
            if (preferences.getRegisteredMobile() != null && !(preferences.getRegisteredMobile().isEmpty())) {
                String otp_mobile = preferences.getRegisteredMobile();
                // Shows only the last four characters of the registered mobile, e.g. "0123456789"
                // becomes "XXX-XXX-6789"; substring needs the number to have at least four
                // characters.
                txt_verifyOtp2.setText(Html.fromHtml("OTP has been sent on your mobile number ending with <b> XXX-XXX-" + otp_mobile.substring(otp_mobile.length() - 4) + "</b>"));
            } else {
                txt_verifyOtp2.setText(Html.fromHtml("OTP has been sent on your mobile number"));
            }
        } else {
            if (preferences.getRegisteredMobile() != null && !(preferences.getRegisteredMobile().isEmpty())) {
                String otp_mobile = preferences.getRegisteredMobile();
                txt_verifyOtpTwo.setText(Html.fromHtml("OTP has been sent on your mobile number ending with <b> XXX-XXX-" + otp_mobile.substring(otp_mobile.length() - 4) + "</b>"));
            } else {
                txt_verifyOtpTwo.setText(Html.fromHtml("OTP has been sent on your mobile number"));
            }
            // For the loan OTP the details panel is replaced by the OTP panel, and Verify stays
            // disabled until four digits are typed.
            const_processStatus.setVisibility(View.GONE);
            const_topUpLoanDetails.setVisibility(View.GONE);
            const_goldLoanVerifyOtp.setVisibility(View.VISIBLE);
            btn_verifyOtp.setEnabled(false);
            btn_verifyOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
            startGoldLoanOtpTimer();
            CleverTapUtils.Companion.pushEventWithStatus(getContext(),CleverTapUtils.Event.GENERATE_OTP.getEventName(),CleverTapUtils.EventValues.SUCCESS);
        }
    }

    @Override
    public void getLoanDetailsFailure(String errMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(errMsg);
    }

    /**
     * Moves from the proceed panel to the loan details panel; the loan amount shown comes from
     * prospectDetail, so this relies on the eligibility check having succeeded first, which is
     * what enables Proceed.
     */
    @Override
    public void getLoanDetailsSuccess(List<LoanDetail> loanDetailsBody) {
        Utils.makeInvisible(progressbar);
        const_processStatus.setVisibility(View.GONE);
        const_proceedTop.setVisibility(View.GONE);
        const_topUpLoanDetails.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Renew Loan Details"
                    ,prospect.getProspectNo(), CleverTapUtils.EventValues.IN_PROGRESS.getEventValues(),"");
        }
        loanDetail = loanDetailsBody.get(0);

        prospectNo.setText("");
        schemeName.setText("");
        ROI.setText("");
        tenure.setText("");
        loanAmt.setText("");
        tenureExpiryDate.setText("");

        prospectNo.setText(loanDetail.getProspectNo());
        schemeName.setText(loanDetail.getScheme());
        ROI.setText(loanDetail.getRateOfInterest().toString() + " %");
        tenure.setText(loanDetail.getTenure().toString());
        loanAmt.setText(formatAmount(prospectDetail.getDisbursmentAmount().toString()));
        if (loanDetail.getTenureExpiryDate() != null) {
            // Keeps the part before "T" and reformats it from yyyy-MM-dd to dd/MM/yyyy.
            String[] strMsgArr = loanDetail.getTenureExpiryDate().split("T");
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = null;
            try {
                date = originalFormat.parse(strMsgArr[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = targetFormat.format(date);
            tenureExpiryDate.setText(formattedDate);
        }

        // With an email on record the borrower copy panel is shown; without one the email entry
        // panel appears, and btn_gen_otp then requires a valid address.
        if (loanDetail.getEmailID() != null && !loanDetail.getEmailID().isEmpty()) {
            // Mask the part of the e-mail before '@'
            StringBuilder sb = new StringBuilder(loanDetail.getEmailID());
            String stars = "";
            int index = 0;
            for (int i = 0; i < loanDetail.getEmailID().length(); i++) {
                if (loanDetail.getEmailID().charAt(i) == '@') {
                    index = i;
                    break;
                }
            }
            for (int i = 1; i < index; i++) {
                stars += "*";
            }
            sb.replace(1, index, stars);
            email.setText(sb);
            const_borrowerCopy.setVisibility(View.VISIBLE);
            const_emailId.setVisibility(View.GONE);
        } else {
            const_emailId.setVisibility(View.VISIBLE);
            const_borrowerCopy.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses HomeActivity's dialog; it cannot be cancelled, so only OK closes it, and OK starts
     * the payment again.
     */
    protected void showPaymentFailedDialog() {
        final Dialog dialog = ((HomeActivity) getActivity()).getDialog();
        dialog.setContentView(R.layout.local_payment_done_dialog);
        Button okButton = dialog.findViewById(R.id.btnOKLocal);
        dialog.setTitle(getString(R.string.dialog_payment_failed_message));
        dialog.setCancelable(false);
        dialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startBilldeskPayment();
            }
        });
    }

    /**
     * These PrefsListener callbacks only hide the progress bar, two of them after a toast when the
     * activity is still attached.
     */
    @Override
    public void onEntriesLoaded(int eventId, ArrayList<String> eventInfo) {
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryAdded(int eventId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.edit_save_data), Toast.LENGTH_LONG).show();
        }
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryUpdated(int eventId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.edit_update_data), Toast.LENGTH_LONG).show();
        }
        Utils.makeInvisible(progressbar);
    }

    /**
     * Places the file in the external storage root as loanAccountNo + "_Borrow_Copy.pdf", e.g.
     * "L123_Borrow_Copy.pdf"; the canonical path check throws IOException when the name resolves
     * outside that directory, e.g. an account number starting with "../".
     */
    private File getBorrowerCopyFile() throws IOException {
        File baseDir = Environment.getExternalStorageDirectory();
        File file = new File(baseDir, loanAccountNo + "_Borrow_Copy.pdf");
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid loan account number for file name");
        }
        return file;
    }

    /**
     * Opens the saved PDF with ACTION_VIEW only if the file exists and some app can handle it;
     * request code 25 makes onActivityResult return to HomeActivity when the viewer finishes.
     */
    private void openBorrowerCopy() {
        File file;
        try {
            file = getBorrowerCopyFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (file.exists()) {
            Uri path = Uri.fromFile(file);
            Intent pdfViewIntent = new Intent(Intent.ACTION_VIEW);
            pdfViewIntent.setDataAndType(path, "application/pdf");
            pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                if (getActivity().getPackageManager().queryIntentActivities(pdfViewIntent, 0).size() > 0) {
                    startActivityForResult(pdfViewIntent, 25);
                } else {
                    Toast.makeText(getActivity(), "No app installed to view pdf", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The action string picks what a tap does; partText is the start index of the link and length
     * its exclusive end index within completeText.
     */
    private void setClickableLink(final String action, TextView textView, String completeText, int partText, int length) {
        SpannableString ss = new SpannableString(completeText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // From the bank list to the add-bank form; the button is reset to "Send OTP",
                // which onClick compares case-insensitively with "Send Otp" to choose the send
                // branch.
                if (action.equalsIgnoreCase("BankList")) {
                    const_PaymentListing.setVisibility(View.GONE);
                    const_addBankAccount.setVisibility(View.VISIBLE);
                    trackAddBankEvent();
                    const_uploadArea.setVisibility(View.VISIBLE);
                    btn_sendOtp.setText("Send OTP");
                    btn_sendOtp.setEnabled(false);
                    btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                } else if (action.equalsIgnoreCase("BankUpdateFailed1")) {

                } else if (action.equalsIgnoreCase("BankUpdateFailed2")) {
                    Utils.hideKeyboard(getActivity());
                    fetchBankList();
                    btn_sendOtp.setText("Send OTP");
                    const_uploadArea.setVisibility(View.VISIBLE);
                    et_ifscCode.setText("");
                    et_accNumber.setText("");
                    et_reEnterAccNo.setText("");
                    accountTypes.clear();
                    accountTypeNames.clear();
                    fetchBankAccountTypes();
                    const_bank_details.setVisibility(View.GONE);
                    const_uploded_file.setVisibility(View.GONE);
                    const_verifyOtp.setVisibility(View.GONE);
                    txt_invalidOtp.setVisibility(View.GONE);
                    const_verifyFailed.setVisibility(View.GONE);
                    const_addBankAccount.setVisibility(View.VISIBLE);
                    trackAddBankEvent();
                } else if (action.equalsIgnoreCase("DetailsVerify")) {
                    Utils.hideKeyboard(getActivity());
                    const_PaymentListing.setVisibility(View.VISIBLE);
                    const_addBankAccount.setVisibility(View.GONE);
                    const_verifyDetails.setVisibility(View.GONE);
                    fetchBankList();
                } else if (action.equalsIgnoreCase("AddBank")) {
                    Utils.hideKeyboard(getActivity());
                    fetchBankList();
                    btn_sendOtp.setText("Send OTP");
                    et_ifscCode.setText("");
                    et_accNumber.setText("");
                    et_reEnterAccNo.setText("");
                    accountTypes.clear();
                    accountTypeNames.clear();
                    fetchBankAccountTypes();
                    const_uploadArea.setVisibility(View.VISIBLE);
                    const_bank_details.setVisibility(View.GONE);
                    const_uploded_file.setVisibility(View.GONE);
                    const_verifyOtp.setVisibility(View.GONE);
                    txt_invalidOtp.setVisibility(View.GONE);
                    const_PaymentListing.setVisibility(View.VISIBLE);
                    const_addBankAccount.setVisibility(View.GONE);
                } else if (action.equalsIgnoreCase("DownloadBorrowCopy")) {
                    // With write storage granted the download starts directly; otherwise a
                    // rationale dialog is shown whose buttons arrive in onClick(DialogInterface,
                    // int).
                    if (permissionUtils.isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        downloadBorrowerCopy();
                    } else {
                        final StringBuilder builder = new StringBuilder(Utils.toColoredBoldHtml(getActivity(), "EXTERNAL STORAGE"));
                        builder.append(getResources().getString(R.string.permission_rationale_msg));
                        Spanned spanned;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            spanned = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            spanned = Html.fromHtml(builder.toString());
                        }
                        Utils.showProceedDialog(getActivity(), spanned, TopupLoanFragment.this, getLayoutInflater());
                    }
                } else if (action.equalsIgnoreCase("PaymentFailed")) {
                    showPaymentFailedDialog();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link underlined in the blue link colour instead of the default span
                // style.
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.new_blue_color));
            }
        };
        ss.setSpan(clickableSpan, partText, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the gallery and 1 the camera; both hide the upload area before
        // handling, and the gallery handler shows it again when no image could be read.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                const_uploadArea.setVisibility(View.GONE);
                handleGalleryResult(data);
            } else if (requestCode == 1) {
                const_uploadArea.setVisibility(View.GONE);
                handleCameraResult(data);
            }
        } else if (resultCode == 11) {
            if (data != null) {
                String statusLog = "onActivityResult: " + data.getStringExtra("status");
                String status = data.getStringExtra("status");
                resetTabStyles();

                if (!(data.getStringExtra("sessionId").isEmpty()))
                    ((HomeActivity) getActivity()).setSessionId(data.getStringExtra("sessionId"));
                String sessionLog = "onActivityResult: " + data.getStringExtra("sessionId");
                // "success" shows the payment-successful panel, "session" changes no panel, and
                // any other status shows the payment-failed panel; each outcome except "session"
                // is pushed to analytics.
                if (data != null && status.equalsIgnoreCase("success")) {
                    resetTabStyles();
                    const_pendingDueAmt.setVisibility(View.GONE);
                    const_paymentSuccessful.setVisibility(View.VISIBLE);
                    const_paymentFailed.setVisibility(View.GONE);
                    if (getContext() != null) {
                        CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Pay Dues"
                                ,prospect.getProspectNo(), CleverTapUtils.EventValues.SUCCESS.getEventValues(),prospect.getCurrentDues());
                    }
                } else if (!status.equalsIgnoreCase("session")) { //Normal Failure
                    const_pendingDueAmt.setVisibility(View.GONE);
                    const_paymentFailed.setVisibility(View.VISIBLE);
                    const_paymentSuccessful.setVisibility(View.GONE);
                    if (getContext() != null) {
                        CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Pay Dues"
                                ,prospect.getProspectNo(), CleverTapUtils.EventValues.FAILURE.getEventValues(),prospect.getCurrentDues());
                    }
                }

            }
        } else if (requestCode == 25) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            HomeIntentExtras extras = new HomeIntentExtras();
            extras.ucid = customerUcid;
            extras.userName = userName;
            extras.sessionId = ((HomeActivity) getActivity()).getSessionId();
            extras.userType = 3;
            extras.autoNavigate = 0;
            intent.putExtra(extras.getExtraKey(), extras);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }

    }

    /**
     * Sends the prospect number, source "GL", the current dues as amount, session id, ucid and
     * user name; request code 11, and the activity's result is read in onActivityResult.
     */
    private void startBilldeskPayment() {
        AnalyticsTracker.getInstance().sendEvent(getString(R.string.home_category), "GL", getString(R.string.card_icon));
        ((HomeActivity) getActivity()).setSessionFlag(true);

        Intent intent = new Intent(getContext(), BilldeskPaymentActivity.class);
        intent.putExtra("payment_prospect", this.prospect.getProspectNo());
        intent.putExtra("payment_source", "GL");
        intent.putExtra("payment_amount", this.prospect.getCurrentDues());
        intent.putExtra("session_id", ((HomeActivity) getActivity()).getSessionId());
        intent.putExtra("ucid", customerUcid);
        intent.putExtra("user_name", userName);
        startActivityForResult(intent, 11);
    }

    /**
     * Every button is dispatched here by view id; most cases set the step icons, bold labels and
     * colours for the step being entered, then switch panels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // From the payment-successful panel to the bank list; "PaySuccessful" makes the back
            // buttons return to that panel.
            case R.id.btn_addBank:
                Utils.hideKeyboard(getActivity());
                BankListAdapter.selectedPosition = -1;
                fetchBankList();
                selectedPaymentType = "PaySuccessful";
                iv_pay.setImageResource(R.drawable.pay_coins);
                iv_addBank.setImageResource(R.drawable.bank_coins);
                iv_topUpLoan.setImageResource(R.drawable.ic_approve_tab);
                iv_pay.getLayoutParams().height = 120;
                iv_pay.getLayoutParams().width = 120;
                iv_addBank.getLayoutParams().height = 120;
                iv_addBank.getLayoutParams().width = 120;
                iv_topUpLoan.getLayoutParams().height = 75;
                iv_topUpLoan.getLayoutParams().width = 75;

                txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                txt_BankAccount.setTypeface(null, Typeface.BOLD);
                txt_TopUpRenewText.setTypeface(null);

                txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));
                const_paymentSuccessful.setVisibility(View.GONE);
                const_PaymentListing.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add_bank_topUP:
                // An empty bank list blocks the amount step with a toast; otherwise the amount
                // step opens with Calculate disabled until a valid amount is typed.
                if (bankList.size() > 0) {
                    fromPaymentList = true;
                    iv_pay.requestLayout();
                    iv_pay.setImageResource(R.drawable.pay_coins);
                    iv_addBank.setImageResource(R.drawable.pay_coins);
                    iv_topUpLoan.setImageResource(R.drawable.bank_coins);
                    iv_topUpLoan.getLayoutParams().height = 120;
                    iv_topUpLoan.getLayoutParams().width = 120;
                    iv_addBank.getLayoutParams().height = 120;
                    iv_addBank.getLayoutParams().width = 120;
                    iv_pay.getLayoutParams().height = 120;
                    iv_pay.getLayoutParams().width = 120;

                    txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                    txt_BankAccount.setTypeface(null, Typeface.BOLD);
                    txt_TopUpRenewText.setTypeface(null, Typeface.BOLD);

                    txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                    txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                    txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                    const_PaymentListing.setVisibility(View.GONE);
                    const_disbursmentAmt.setVisibility(View.VISIBLE);
                    topUPAmt.setText(getActivity().getString(R.string.rupee) + " " + formatAmount((prospect.getMaxTopupAmount())));
                    btn_eligibleCalAmt.setEnabled(false);
                    btn_eligibleCalAmt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                } else {
                    Toast.makeText(getActivity(), "Kindly add bank details to proceed further.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Back from the amount step: reloads the bank list, then shows the bank list or the
            // verified-details panel according to fromPaymentList.
            case R.id.btn_eligible_topUpBack:
                Utils.hideKeyboard(getActivity());
                fetchBankList();
                iv_pay.requestLayout();
                iv_pay.setImageResource(R.drawable.pay_coins);
                iv_addBank.setImageResource(R.drawable.bank_coins);
                iv_topUpLoan.setImageResource(R.drawable.ic_approve_tab);
                iv_addBank.getLayoutParams().width = 120;
                iv_addBank.getLayoutParams().height = 120;
                iv_topUpLoan.getLayoutParams().height = 75;
                iv_topUpLoan.getLayoutParams().width = 75;
                iv_pay.getLayoutParams().height = 120;
                iv_pay.getLayoutParams().width = 120;

                txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                txt_BankAccount.setTypeface(null, Typeface.BOLD);
                txt_TopUpRenewText.setTypeface(null);

                txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));

                if (fromPaymentList) {
                    const_PaymentListing.setVisibility(View.VISIBLE);
                    const_disbursmentAmt.setVisibility(View.GONE);
                } else {
                    const_verifyDetails.setVisibility(View.VISIBLE);
                    const_disbursmentAmt.setVisibility(View.GONE);
                }
                break;
            // Back from the add-bank form to the payment-successful panel, clearing the form and
            // requesting the lists again.
            case R.id.btn_back:
                Utils.hideKeyboard(getActivity());
                BankListAdapter.selectedPosition = -1;
                fetchBankList();
                et_ifscCode.setText("");
                et_accNumber.setText("");
                et_reEnterAccNo.setText("");
                accountTypes.clear();
                accountTypeNames.clear();
                fetchBankAccountTypes();
                const_bank_details.setVisibility(View.GONE);
                const_uploded_file.setVisibility(View.GONE);
                const_verifyOtp.setVisibility(View.GONE);
                txt_invalidOtp.setVisibility(View.GONE);
                const_paymentSuccessful.setVisibility(View.VISIBLE);
                const_addBankAccount.setVisibility(View.GONE);
                break;
            // From the verified-details panel of a newly added bank to the amount step, showing
            // the maximum amount and a disabled Calculate.
            case R.id.btn_topUpRenew_details:
                Utils.hideKeyboard(getActivity());
                iv_pay.requestLayout();
                iv_pay.setImageResource(R.drawable.pay_coins);
                iv_addBank.setImageResource(R.drawable.pay_coins);
                iv_topUpLoan.setImageResource(R.drawable.bank_coins);
                iv_topUpLoan.getLayoutParams().height = 120;
                iv_topUpLoan.getLayoutParams().width = 120;
                iv_addBank.getLayoutParams().height = 120;
                iv_addBank.getLayoutParams().width = 120;
                iv_pay.getLayoutParams().height = 120;
                iv_pay.getLayoutParams().width = 120;

                txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                txt_BankAccount.setTypeface(null, Typeface.BOLD);
                txt_TopUpRenewText.setTypeface(null, Typeface.BOLD);

                txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                const_verifyDetails.setVisibility(View.GONE);
                const_disbursmentAmt.setVisibility(View.VISIBLE);
                topUPAmt.setText(getActivity().getString(R.string.rupee) + " " + formatAmount((prospect.getMaxTopupAmount())));
                btn_eligibleCalAmt.setEnabled(false);
                btn_eligibleCalAmt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                break;
            case R.id.btn_sendOtp:
                Utils.hideKeyboard(getActivity());
                fromPaymentList = false;
                // The button has two modes picked by its text: "Send OTP" validates the form and
                // sends the bank OTP, anything else validates again and submits the details with
                // the typed OTP.
                if (btn_sendOtp.getText().toString().equalsIgnoreCase("Send Otp")) {
                    Utils.hideKeyboard(getActivity());
                    if (!ifscValid) {
                        Toast.makeText(getActivity(), "IFSC Code not Valid", Toast.LENGTH_SHORT).show();
                    } else if (accountTypePosition == 0 || accountTypePosition == -1) {
                        Toast.makeText(getActivity(), "Account Type required", Toast.LENGTH_SHORT).show();
                    } else if (et_accNumber.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Account No required", Toast.LENGTH_SHORT).show();
                    } else if (et_reEnterAccNo.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Re-Enter Account No required", Toast.LENGTH_SHORT).show();
                    } else if (txt_uplodedFileName.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Check or bank passbook required", Toast.LENGTH_SHORT).show();
                    } else {
                        btn_sendOtp.setEnabled(false);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                        if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
                            sendBankOtp("Bank Details Update OTP Renewal");
                        } else {
                            sendBankOtp("Bank Details Update OTP");
                        }
                    }
                } else {
                    Utils.hideKeyboard(getActivity());
                    if (!ifscValid) {
                        Toast.makeText(getActivity(), "IFSC Code required", Toast.LENGTH_SHORT).show();
                    } else if (accountTypePosition == 0 || accountTypePosition == -1) {
                        Toast.makeText(getActivity(), "Account Type required", Toast.LENGTH_SHORT).show();
                    } else if (et_accNumber.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Account No required", Toast.LENGTH_SHORT).show();
                    } else if (et_reEnterAccNo.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Re-Enter Account No required", Toast.LENGTH_SHORT).show();
                    } else if (!(et_reEnterAccNo.getText().toString().equalsIgnoreCase(et_accNumber.getText().toString()))) {
                        Toast.makeText(getActivity(), "Account Number doesn't match", Toast.LENGTH_SHORT).show();
                    } else if (txt_uplodedFileName.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Check or bank passbook required", Toast.LENGTH_SHORT).show();
                    } else {
                        btn_sendOtp.setEnabled(false);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                        submitBankDetails();
                    }
                    // Ends the resend countdown after every verify press, whatever the validation
                    // result, so the resend label appears.
                    bankOtpTimer.onFinish();
                }
                break;
            case R.id.const_uploadArea:
                // A valid IFSC is required first because both image handlers read bankBranch for
                // the uploaded file label.
                if (ifscValid) {
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        showChequeImageDialog();
                    } else {
                        // Asks for read storage, camera and write storage under request code 5;
                        // onRequestPermissionsResult opens the image chooser when the first two
                        // are granted.
                        requestPermissions(
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                5);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter valid IFSC Code.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Clears the cheque; with chequeBase64 empty isBankFormFilled returns false, so Send
            // OTP ends up disabled.
            case R.id.iv_uploadedFileCancel:
                const_uploadArea.setVisibility(View.VISIBLE);
                const_uploded_file.setVisibility(View.GONE);
                txt_uplodedFileName.setText("");
                chequeBase64 = "";
                if(isBankFormFilled()) {
                    btn_sendOtp.setEnabled(true);
                    btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
                } else {
                    btn_sendOtp.setEnabled(false);
                    btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                }
                break;
            // From the verified-details panel back to the first step, showing the
            // successful-payment or pending-due panel according to selectedPaymentType.
            case R.id.btn_verifyPaymnt_back:
                Utils.hideKeyboard(getActivity());
                iv_pay.requestLayout();
                iv_pay.setImageResource(R.drawable.bank_coins);
                iv_addBank.setImageResource(R.drawable.ic_approve_tab);
                iv_topUpLoan.setImageResource(R.drawable.ic_approve_tab);
                iv_addBank.getLayoutParams().height = 75;
                iv_addBank.getLayoutParams().width = 75;
                iv_topUpLoan.getLayoutParams().height = 75;
                iv_topUpLoan.getLayoutParams().width = 75;
                iv_pay.getLayoutParams().height = 120;
                iv_pay.getLayoutParams().width = 120;
                txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                txt_BankAccount.setTypeface(null, Typeface.BOLD);
                txt_TopUpRenewText.setTypeface(null);

                txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));
                const_verifyDetails.setVisibility(View.GONE);
                if (selectedPaymentType.equalsIgnoreCase("PaySuccessful")) {
                    const_paymentSuccessful.setVisibility(View.VISIBLE);
                    const_pendingDue.setVisibility(View.GONE);
                    const_PaymentListing.setVisibility(View.GONE);

                } else if (selectedPaymentType.equalsIgnoreCase("DueAmt")) {
                    const_pendingDue.setVisibility(View.VISIBLE);
                    const_paymentSuccessful.setVisibility(View.GONE);
                    const_PaymentListing.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_eligibleCal_amt:
                // Pushes the calculate event, shows the breakdown area and checks eligibility for
                // the typed amount, then copies the amount to the proceed field.
                if (getContext() != null) {
                    CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Renew Loan Details"
                            ,prospect.getProspectNo(), CleverTapUtils.EventValues.CALCULATE_DISBURSAL_AMOUNT.getEventValues(),et_requiredAmt.getText().toString());
                }
                proceedDetails.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
                Utils.hideKeyboard(getActivity());
                checkTopUpEligibility(Double.parseDouble(et_requiredAmt.getText().toString()));
                // Copying the amount into et_proceedReqAmt fires its watcher, which hides the
                // breakdown and disables Proceed.
                et_proceedReqAmt.setText(et_requiredAmt.getText().toString());
                break;
            // From the bank list back to the first step; the panel shown depends on
            // selectedPaymentType.
            case R.id.btn_addBank_back:
                iv_pay.requestLayout();
                iv_pay.setImageResource(R.drawable.bank_coins);
                iv_addBank.setImageResource(R.drawable.ic_approve_tab);
                iv_topUpLoan.setImageResource(R.drawable.ic_approve_tab);
                iv_pay.getLayoutParams().height = 120;
                iv_pay.getLayoutParams().width = 120;
                iv_addBank.getLayoutParams().height = 80;
                iv_addBank.getLayoutParams().width = 80;
                iv_topUpLoan.getLayoutParams().height = 80;
                iv_topUpLoan.getLayoutParams().width = 80;

                txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                txt_BankAccount.setTypeface(null);
                txt_TopUpRenewText.setTypeface(null);

                txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));
                txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));
                if (selectedPaymentType.equalsIgnoreCase("PaySuccessful")) {
                    const_paymentSuccessful.setVisibility(View.VISIBLE);
                    const_pendingDue.setVisibility(View.GONE);
                    const_PaymentListing.setVisibility(View.GONE);
                } else if (selectedPaymentType.equalsIgnoreCase("DueAmt")) {
                    const_pendingDue.setVisibility(View.VISIBLE);
                    const_paymentSuccessful.setVisibility(View.GONE);
                    const_PaymentListing.setVisibility(View.GONE);
                }
                break;
            // All three dashboard buttons start HomeActivity with CLEAR_TOP and the current ucid,
            // user name and session id, then finish the hosting activity.
            case R.id.btn_downTo_Dashboard:
            case R.id.btn_goTo_Dashboard:
            case R.id.btn_paymentFailed_Dashboard:
                Utils.hideKeyboard(getActivity());
                Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                HomeIntentExtras extras = new HomeIntentExtras();
                extras.ucid = customerUcid;
                extras.userName = userName;
                extras.sessionId = ((HomeActivity) getActivity()).getSessionId();
                extras.userType = 3;
                extras.autoNavigate = 0;
                intent1.putExtra(extras.getExtraKey(), extras);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                getActivity().finish();
                break;
            // Loads the loan details, whose success replaces the proceed panel with the details
            // panel.
            case R.id.btn_proceedForTopup:
                Utils.hideKeyboard(getActivity());
                fetchLoanDetails();
                break;
            // Sends the typed loan OTP with the amount and selected bank to create and disburse
            // the loan.
            case R.id.btn_verif_OTP:
                Utils.hideKeyboard(getActivity());
                createTopUpLoan();


                break;
            case R.id.btn_gen_otp:
                Utils.hideKeyboard(getActivity());
                // An email must be valid only when the email entry panel is visible, which
                // getLoanDetailsSuccess does when the loan details carry no email.
                if (const_emailId.getVisibility() == View.VISIBLE) {
                    if (isValidEmail(et_email.getText().toString())) {
                        if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
                            sendGoldLoanOtp("GoldLoan Confirmation Renewal SMS");
                        } else {
                            sendGoldLoanOtp("GoldLoan Confirmation TopupSMS");
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please Enter valid Email", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
                        sendGoldLoanOtp("GoldLoan Confirmation Renewal SMS");
                    } else {
                        sendGoldLoanOtp("GoldLoan Confirmation TopupSMS");
                    }
                }
                break;
            // From the pending-due panel to the bank list; "DueAmt" makes the back buttons return
            // to that panel.
            case R.id.btn_noDue_addBank:
                Utils.hideKeyboard(getActivity());
                BankListAdapter.selectedPosition = -1;
                accountTypes.clear();
                bankListAdapter.notifyDataSetChanged();
                fetchBankList();
                selectedPaymentType = "DueAmt";
                iv_pay.setImageResource(R.drawable.pay_coins);
                iv_addBank.setImageResource(R.drawable.bank_coins);
                iv_topUpLoan.setImageResource(R.drawable.ic_approve_tab);
                iv_pay.getLayoutParams().height = 120;
                iv_pay.getLayoutParams().width = 120;
                iv_addBank.getLayoutParams().height = 120;
                iv_addBank.getLayoutParams().width = 120;
                iv_topUpLoan.getLayoutParams().height = 75;
                iv_topUpLoan.getLayoutParams().width = 75;

                txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
                txt_BankAccount.setTypeface(null, Typeface.BOLD);
                txt_TopUpRenewText.setTypeface(null);

                txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));
                const_pendingDue.setVisibility(View.GONE);
                const_PaymentListing.setVisibility(View.VISIBLE);
                break;
            case R.id.img_search:
                // An empty IFSC field does nothing; otherwise the lookup is sent.
                if (et_ifscCode.getText().toString() == null || et_ifscCode.getText().toString().isEmpty()) {

                } else {
                    Utils.hideKeyboard(getActivity());
                    fetchBankByIfsc();
                }
                break;
            // The make-payment back button opens the non-cancelable retry dialog, whose OK starts
            // the payment again.
            case R.id.btn_make_payment_back:
                showPaymentFailedDialog();
                break;
            case R.id.btn_goldLoan_timer:
                // The timer label works as a resend button only once it shows the resend text set
                // by the timer's onFinish; the OTP field is then cleared.
                if (txt_goldLoanTimer.getText().toString().equalsIgnoreCase(getResources().getString(R.string.resent_otp_title))) {
                    if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
                        sendGoldLoanOtp("GoldLoan Confirmation Renewal SMS");
                    } else {
                        sendGoldLoanOtp("GoldLoan Confirmation TopupSMS");
                    }
                    et_goldLoanVerifyOtp.setText("");
                }
                break;
            case R.id.btn_timerotpgen:
                // Same resend rule for the bank OTP; these message strings use non-breaking spaces
                // between words, while the Send OTP branch uses ordinary spaces.
                if (btn_timer.getText().toString().equalsIgnoreCase(getResources().getString(R.string.resent_otp_title))) {
                    if (prospect.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")) {
                        sendBankOtp("Bank\u00A0Details\u00A0Update\u00A0OTP\u00A0Renewal");
                    } else {
                        sendBankOtp("Bank\u00A0Details\u00A0Update\u00A0OTP");
                    }
                    et_verifyOtp.setText("");
                }
                break;
        }
    }

    /**
     * Inflates the layout and binds the views before onViewCreated calls initViews, then has the
     * application component inject this fragment's dependencies.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_topup_loan, container, false);
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 5 is handled; the chooser opens when the first two results are granted
        // read storage and camera, and the write storage result is not checked.
        if (requestCode == 5) {
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    permissions[1].equals(Manifest.permission.CAMERA) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showChequeImageDialog();
            } else {
                Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * initViews runs here because the bound views exist only after onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The mail callbacks only show a toast; no progress bar was shown for the mail request.
     */
    @Override
    public void sendMailFailure(String errMsg) {
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendMailSuccess(com.valteto.webservice.sendWelcomeMail.Body sendMailBody) {
        Toast.makeText(getActivity(), sendMailBody.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers this fragment as click listener for every button handled in onClick and adds
     * watchers that keep Send OTP in step with the form.
     */
    @Override
    protected void setListeners() {
        btn_makePayment.setOnClickListener(this);
        btn_addBank.setOnClickListener(this);
        btn_addBankback.setOnClickListener(this);
        btn_addBankTopUpDetails.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_sendOtp.setOnClickListener(this);
        btn_topUpLoanDetails.setOnClickListener(this);
        btn_verifyBack.setOnClickListener(this);
        btn_eligibleTopUpBack.setOnClickListener(this);
        btn_proceedTopUP.setOnClickListener(this);
        btn_eligibleCalAmt.setOnClickListener(this);
        btn_generateOtp.setOnClickListener(this);
        btn_verifyOtp.setOnClickListener(this);
        btn_downToDashboard.setOnClickListener(this);
        btn_goToDashboard.setOnClickListener(this);
        btn_paymentFailedDashboard.setOnClickListener(this);
        const_uploadArea.setOnClickListener(this);
        img_search.setOnClickListener(this);
        btn_timer.setOnClickListener(this);
        txt_goldLoanTimer.setOnClickListener(this);
        iv_uploadedFileCancel.setOnClickListener(this);
        btn_noDueAddBank.setOnClickListener(this);
        et_ifscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit invalidates the IFSC and hides the branch details until a new lookup
                // succeeds.
                const_bank_details.setVisibility(View.GONE);
                ifscValid = false;

                // From four characters on, each keystroke sends a new lookup; the button state
                // uses isBankFormFilled, which only checks that the IFSC text is non-empty.
                if (s.toString().length() > 3) {
                    fetchBankByIfsc();
                    if(isBankFormFilled()) {
                        btn_sendOtp.setEnabled(true);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
                    } else {
                        btn_sendOtp.setEnabled(false);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_accNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the button only for non-empty text; clearing the field leaves the
                // button as it was.
                if (s.toString().length() > 0) {
                    if(isBankFormFilled()) {
                        btn_sendOtp.setEnabled(true);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
                    } else {
                        btn_sendOtp.setEnabled(false);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_reEnterAccNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the re-entered account number; the match with the first field is
                // checked only when Verify is pressed.
                if (s.toString().length() > 0) {
                    if(isBankFormFilled()) {
                        btn_sendOtp.setEnabled(true);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
                    } else {
                        btn_sendOtp.setEnabled(false);
                        btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * An exact, case-insensitive match of the invalid or expired OTP message keeps the form open
     * with an inline error; any other failure replaces the form with the verify-failed panel and
     * its retry link.
     */
    @Override
    public void updateCustomerBankDetailsFailure(String errMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(errMsg);
        if (getContext() != null) {
            CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Add Bank Details"
                    ,prospect.getProspectNo(), CleverTapUtils.EventValues.FAILURE.getEventValues(),"");
        }
        if (errMsg.equalsIgnoreCase("Invalid /Expired otp, kindly try again")) {
            txt_invalidOtp.setText(errMsg);
            txt_invalidOtp.setVisibility(View.VISIBLE);
        } else {
            txt_invalidOtp.setVisibility(View.GONE);
            const_addBankAccount.setVisibility(View.GONE);
            const_verifyFailed.setVisibility(View.VISIBLE);
            // Indices 11 to 38 mark "Adding another Bank Account" as the link.
            setClickableLink("BankUpdateFailed2", verifyFailedAddAcc, "Kindly try Adding another Bank Account\n OR \nYou can contact our customer service at 1800-555-0100/5550-100-200 or visit nearest branch", 11, 38);
        }
    }

    /**
     * Builds selectedBank from the typed account number and the looked-up branch, so the loan can
     * be disbursed to the new account, then shows the verified-details panel.
     */
    @Override
    public void updateCustomerBankDetailsSuccess(String successMsg) {
        if (getContext() != null) {
            CleverTapUtils.Companion.pushLoanProspect(getContext(), cleverTapEventName, "Add Bank Details"
                    ,prospect.getProspectNo(), CleverTapUtils.EventValues.SUCCESS.getEventValues(),"");
        }
        ApplicantBankDetails selectBank = new ApplicantBankDetails();
        selectBank.setAccountNo(et_accNumber.getText().toString());
        selectBank.setBankName(bankBranch.getBankName());
        selectBank.setBranchName(bankBranch.getName());
        selectBank.setIFSC(bankBranch.getIFSC());
        this.selectedBank = selectBank;
        Utils.makeInvisible(progressbar);
        txt_invalidOtp.setVisibility(View.GONE);
        const_addBankAccount.setVisibility(View.GONE);
        const_verifyDetails.setVisibility(View.VISIBLE);
        verifyBankName.setText("");
        bankAddress.setText("");
        accNumber.setText("");
        ifscCode.setText("");

        verifyBankName.setText(bankBranch.getBankName());
        bankAddress.setText(bankBranch.getName());
        accNumber.setText(et_accNumber.getText().toString());
        ifscCode.setText(bankBranch.getIFSC());
        // Spaces in the bank name become underscores, e.g. "Any Bank" gives "Any_Bank_Cheque".
        txt_verifyFileName.setText(bankBranch.getBankName().replaceAll(" ", "_") + "_Cheque");
    }

    /**
     * Ends the bank OTP countdown, then sends the encrypted prospect, account type name,
     * re-entered account number, IFSC, OTP and cheque file name, with the cheque image as its
     * Base64 text.
     */
    private void submitBankDetails() {
        Utils.makeVisible(progressbar);

        bankOtpTimer.onFinish();
        // accountTypePosition is above 0 here because onClick checked it, so the index picks a
        // real type name and not the prompt.
        UpdateCustomerBankDetailsRequestParser parser = new UpdateCustomerBankDetailsRequestParser(aesUtil.encryptToBase64(prospect.getProspectNo()), aesUtil.encryptToBase64(accountTypeNames.get(accountTypePosition)), aesUtil.encryptToBase64(et_reEnterAccNo.getText().toString()), aesUtil.encryptToBase64(bankBranch.getIFSC()), aesUtil.encryptToBase64(et_verifyOtp.getText().toString()), aesUtil.encryptToBase64(chequeFileName), "GL", customerUcid, chequeBase64, ((HomeActivity) getActivity()).getSessionId(), "GLRQSUCBV1", DeviceFunctions.getVersionName(getActivity()), "Android", Build.VERSION.RELEASE);
        ServiceCall.getInstance().updateCustomerBankDetails(this, parser);
    }

    /**
     * Without an output URI, ACTION_IMAGE_CAPTURE returns a thumbnail bitmap in the "data" extra,
     * which handleCameraResult reads; request code 1.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * True when the IFSC text is non-empty, a real account type is chosen, both account fields are
     * non-empty and a cheque image is encoded; ifscValid and matching account numbers are checked
     * only on click.
     */
    private Boolean isBankFormFilled() {
        if((et_ifscCode.getText().toString() != null && !et_ifscCode.getText().toString().isEmpty()) &&
                (accountTypePosition > 0) &&
                (!et_accNumber.getText().toString().isEmpty()) &&
                (!(et_reEnterAccNo.getText().toString().isEmpty())) &&
                (!chequeBase64.isEmpty())){
            return true;
        } else {
            return false;
        }
    }

    private void showChequeImageDialog() {
        System.out.println("http---IMG name " + et_reEnterAccNo.getText().toString());
        System.out.println("http---IMG name " + bankBranch.getIFSC());

        // Items are matched by their text, so a label here must change together with the equals
        // checks below.
        final CharSequence[] items = {"Camera", "Gallary", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Cheque Image!");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Camera and gallery both set the activity's session flag before leaving the app;
                // Cancel only dismisses the dialog.
                if (items[item].equals("Camera")) {
                    ((HomeActivity) getActivity()).setSessionFlag(true);
                    openCamera();
                } else if (items[item].equals("Gallary")) {
                    ((HomeActivity) getActivity()).setSessionFlag(true);
                    openGallery();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 and encodes it with Base64.DEFAULT, which wraps
     * lines in its output.
     */
    public static String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    private void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 3);
    }

    /**
     * Takes the thumbnail from the capture result, writes a JPEG copy named "Cheque_" plus the
     * current milliseconds to the external storage root and uses that name as the cheque file
     * name; write errors are printed and the image is still used.
     */
    private void handleCameraResult(Intent data) {
        chequeBitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        chequeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), "Cheque_" + System.currentTimeMillis() + ".jpg");

        try {
            destination.createNewFile();
            FileOutputStream fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        chequeBase64 = encodeBitmapToBase64(chequeBitmap);
        chequeFileName = destination.getName();

        const_uploded_file.setVisibility(View.VISIBLE);
        String ext = chequeFileName.substring(chequeFileName.lastIndexOf("."));
        txt_uplodedFileName.setText(bankBranch.getBankName().replaceAll(" ", "_") + "_Cheque");
        String log = "base64" + chequeBase64;
        if(isBankFormFilled()) {
            btn_sendOtp.setEnabled(true);
            btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
        } else {
            btn_sendOtp.setEnabled(false);
            btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
        }
    }

    /**
     * Loads the picked image through the content resolver; when none could be read the upload area
     * returns with a toast and nothing else changes.
     */
    private void handleGalleryResult(Intent data) {
        chequeBitmap = null;
        if (data != null) {
            try {
                chequeBitmap = MediaStore.Images.Media.getBitmap(getBaseActivity().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (chequeBitmap == null) {
            const_uploadArea.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Unable to load selected image", Toast.LENGTH_SHORT).show();
            return;
        }
        // FileUtils.getPath may give no path, in which case a "Cheque_" plus milliseconds name is
        // used instead; only the file name part is kept.
        String path = FileUtils.getPath(getActivity(), data.getData());
        File file = new File(path != null ? path : "Cheque_" + System.currentTimeMillis() + ".jpg");
        chequeFileName = file.getName();
        chequeBase64 = encodeBitmapToBase64(chequeBitmap);
        const_uploded_file.setVisibility(View.VISIBLE);
        String ext = chequeFileName.substring(chequeFileName.lastIndexOf(".") + 1);
        txt_uplodedFileName.setText(bankBranch.getBankName().replaceAll(" ", "_") + "_Cheque");
        String log = "base64" + chequeBase64 + "***********************\n" + chequeFileName;
        if(isBankFormFilled()) {
            btn_sendOtp.setEnabled(true);
            btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_color));
        } else {
            btn_sendOtp.setEnabled(false);
            btn_sendOtp.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hfc_btn_disable_color));
        }
    }

    /**
     * Buttons of the storage rationale dialog: positive asks for write storage through
     * permissionUtils with the same rationale text and request code 7, negative hides the progress
     * bar and closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                HashMap<String, String> p = new HashMap<>();
                StringBuilder sb = new StringBuilder(Utils.toColoredBoldHtml(getActivity(), "EXTERNAL STORAGE"));
                sb.append(getResources().getString(R.string.permission_rationale_msg));
                p.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, sb.toString());
                permissionUtils.requestPermissions(p, permissionRequestCode);
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                Utils.makeInvisible(progressbar);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Uses loanAccountNo, so it only makes sense after a loan was created; the PDF arrives in
     * downloadLoanAgreementSuccess.
     */
    private void downloadBorrowerCopy() {
        Utils.makeVisible(progressbar);
        DownloadLoanAgreementRequestParser parser = new DownloadLoanAgreementRequestParser(customerUcid, loanAccountNo, "GL", "GLRQSLOVV1", ((HomeActivity) getActivity()).getSessionId(), DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,"1.0.6");
        ServiceCall.getInstance().downloadLoanAgreement(this, parser);
    }

    /**
     * Expects a plain decimal string, because Double.parseDouble throws NumberFormatException on
     * text such as "1,000"; the shown format comes from Utils.formatAmount.
     */
    private String formatAmount(String amt) {
        DecimalFormat df = new DecimalFormat("0.00");
        String amtStr = df.format(Double.parseDouble(amt));

        return Utils.formatAmount(Double.parseDouble(amt));
    }

    /**
     * Restores the first-step look: the pay icon large at 120, the other two at 75, and only the
     * first label bold and dark.
     */
    private void resetTabStyles() {
        iv_pay.requestLayout();
        iv_pay.setImageResource(R.drawable.bank_coins);
        iv_addBank.setImageResource(R.drawable.ic_approve_tab);
        iv_topUpLoan.setImageResource(R.drawable.ic_approve_tab);
        iv_pay.getLayoutParams().height = 120;
        iv_pay.getLayoutParams().width = 120;
        iv_addBank.getLayoutParams().height = 75;
        iv_addBank.getLayoutParams().width = 75;
        iv_topUpLoan.getLayoutParams().height = 75;
        iv_topUpLoan.getLayoutParams().width = 75;

        txt_ProceesingFee.setTypeface(null, Typeface.BOLD);
        txt_BankAccount.setTypeface(null);
        txt_TopUpRenewText.setTypeface(null);

        txt_ProceesingFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
        txt_BankAccount.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));
        txt_TopUpRenewText.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_hint_color));

    }

    /**
     * Counts down 60 seconds with a 1 ms tick interval, showing whole seconds, e.g. 45678 ms left
     * shows "45 Seconds."; onFinish cancels the timer and shows the resend label, and other code
     * calls onFinish directly to end the countdown early.
     */
    private void startBankOtpTimer() {
        bankOtpTimer = new CountDownTimer(60000, 1) {

            public void onTick(long millisUntilFinished) {
                btn_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                btn_timer.setText("" + millisUntilFinished / 1000 + " Seconds.");
            }

            public void onFinish() {
                bankOtpTimer.cancel();
                btn_timer.setText(getResources().getString(R.string.resent_otp_title));
                btn_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_blue_color));
            }

        };
        bankOtpTimer.start();
    }

    /**
     * Same 60-second countdown for the loan OTP, driving txt_goldLoanTimer; createAndDisburse
     * callbacks end it early through onFinish.
     */
    private void startGoldLoanOtpTimer() {
        goldLoanOtpTimer = new CountDownTimer(60000, 1) {

            public void onTick(long millisUntilFinished) {
                txt_goldLoanTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_text_color));
                txt_goldLoanTimer.setText("" + millisUntilFinished / 1000 + " Seconds.");
            }

            public void onFinish() {
                goldLoanOtpTimer.cancel();
                txt_goldLoanTimer.setText(getResources().getString(R.string.resent_otp_title));
                txt_goldLoanTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_blue_color));
            }

        };
        goldLoanOtpTimer.start();
    }

    /**
     * Cancels both timers if they were started, so no tick or finish callback touches the views of
     * a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        if (bankOtpTimer != null) bankOtpTimer.cancel();
        if (goldLoanOtpTimer != null) goldLoanOtpTimer.cancel();
        super.onDestroyView();
    }

}
