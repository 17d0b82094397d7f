/*
 * Shows the signed-in customer's loan accounts as a list with footer totals, and lets them apply
 * for catalogue products they do not hold yet. Control runs as a chain: onViewCreated calls
 * initSummaryView, which reads the customer id and session from HomeActivity and loads the product
 * catalogue. loanProductsSuccess then fetches the account summary, and accountSummarySuccess or
 * accountSummaryFailure builds the adapter and attaches click listeners. The catalogue has to
 * arrive before the summary, because addMissingProducts compares accounts against it. Applying
 * goes through a confirmation, then createLead. A personal loan may first need the consent screen,
 * and after a saved lead it continues into a token request and the loan page.
 */
package com.valteto.mobile.hfc.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.SupportClasses.Constants;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.ConsentScreenActivity;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.AccountSummaryAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.finboxnetworkcall.PelravexApiCall;
import com.valteto.mobile.hfc.models.request.UserTokenRequest;
import com.valteto.mobile.hfc.models.response.PelravexUserTokenResponse;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.repository.mvvm.BaseView;
import com.valteto.mobile.hfc.repository.parsers.zohosave.Parameters;
import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveResponseParser;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.RateMyApp;
import com.valteto.mobile.hfc.utils.RedirectToLoanPage;
import com.valteto.mobile.hfc.utils.SplitName;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.utils.ZohoApiCall;
import com.valteto.webservice.accountSummary.AccountSummaryRequestParser;
import com.valteto.webservice.accountSummary.AccountSummaryResponseSvc;
import com.valteto.webservice.accountSummary.Accountdetail;
import com.valteto.webservice.fetchLoanProducts.Fetchloanproductdetail;
import com.valteto.webservice.fetchLoanProducts.LoanProductsRequestParser;
import com.valteto.webservice.fetchLoanProducts.LoanProductsResponseSvc;

import androidx.core.content.PermissionChecker;

import in.pelravex.lending.core.models.PelraVexJourneyResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.prefs.store.SharedPrefsManager;
import app.prefs.store.SharedPrefsWrapper;

public class AccountSummaryFragment extends BaseFragment implements LoanProductsResponseSvc, AccountSummaryResponseSvc, BaseView {
    /**
     * The consent screen returns under this code, and onActivityResult retries the lead with it.
     * It must stay distinct from pelravexRequestCode (101).
     */
    private static final int APPLY_FOR_LOAN_REQUEST_CODE = 10001;
    /**
     * Hidden in accountSummaryFailure, when only catalogue rows can be listed.
     */
    @BindView(R.id.line)
    View footerLine;
    @BindView(R.id.dashboard_progress_bar)
    LinearLayout progressbar;

    @BindView(R.id.summaryRecyclerView)
    RecyclerView summaryRecyclerView;

    @BindView(R.id.layout_footer)
    RelativeLayout mFooterLayout;

    @BindView(R.id.tv_outstanding)
    TextView mTotalOutstanding;

    @BindView(R.id.tv_amount)
    TextView mTotalAmount;

    @BindView(R.id.empty_text_view)
    TextView txtEmpty;

    /**
     * Filled from HomeActivity in initSummaryView and sent with every summary request, so
     * fetchAccountSummary needs initSummaryView to have run first.
     */
    private String customerId;
    private String authToken;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Rows shown by the adapter. A successful summary replaces this list with the response list
     * itself, and addMissingProducts appends apply rows to it.
     */
    private List<Accountdetail> accountDetails = new ArrayList<>();
    /**
     * Catalogue entries; loanProductsSuccess appends to this list, so every successful load adds
     * its entries again.
     */
    private List<Fetchloanproductdetail> loanProducts = new ArrayList<>();
    /**
     * Reused across responses; accountSummarySuccess clears it before collecting the business
     * names again.
     */
    StringBuilder businessNames = new StringBuilder();
    private AccountSummaryAdapter adapter;
    /**
     * Set when Apply is pressed. It is read by trackLoanApplied and by the consent-screen retry in
     * onActivityResult, which calls createLead with it again.
     */
    private String selectedProductCode;
    private AlertDialog.Builder confirmDialogBuilder;
    private AlertDialog.Builder messageDialogBuilder;
    /**
     * Paired in onActivityResult with result code 100, which is when a PelraVexJourneyResult is
     * expected in the extras.
     */
    private int pelravexRequestCode = 101;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay.
     */
    public AccountSummaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_summary, container, false);

        // Fills the @BindView fields through AccountSummaryFragment_ViewBinding before any method
        // here touches a view; injection then supplies the preferences object used throughout.
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSummaryView();
        // Runs after initSummaryView, so a rate prompt can appear while the product request is
        // still loading.
        maybeShowRateDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides a progress bar left showing by a request that is still pending, for example when
        // the consent screen covers this fragment during createLead.
        Utils.makeInvisible(progressbar);
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toggleLoading(boolean isLoading) {
        if (isLoading)
            Utils.makeVisible(progressbar);
        else
            Utils.makeInvisible(progressbar);
    }

    /**
     * Appends one apply row for each catalogue product whose code matches no listed row, compared
     * case-insensitively. Example: catalogue codes HL and GL with a listed account "hl" append
     * only GL. The check runs against the growing list, so a later catalogue entry with the same
     * code as one just appended also counts as present.
     */
    private void addMissingProducts() {
        for (int i = 0; i < loanProducts.size(); i++) {
            Accountdetail accountdetail = new Accountdetail(loanProducts.get(i).getLoanproduct(), loanProducts.get(i).getCode(), true);

            Boolean isInAccountSummary = false;
            for (int j = 0; j < accountDetails.size(); j++) {
                if (loanProducts.get(i).getCode().equalsIgnoreCase(accountDetails.get(j).getCode())) {
                    isInAccountSummary = true;
                    break;
                }
            }

            if (!isInAccountSummary) {
                accountDetails.add(accountdetail);
            }
        }
    }

    /**
     * Without a network connection, this only shows a toast; the summary is then never fetched,
     * because only loanProductsSuccess starts it.
     */
    private void loadLoanProducts() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        } else {
            Utils.makeVisible(progressbar);
            LoanProductsRequestParser jreq = new LoanProductsRequestParser("WARPPLP17", DeviceFunctions.getVersionName(getActivity()), android.os.Build.VERSION.RELEASE);
            ServiceCall.getInstance().fetchLoanProducts(this, jreq);
        }
    }

    /**
     * Builds a lead from the stored full name and mobile number, with per-product user id and
     * source fields. The middle name joins the last name: first A, middle B, last C sends last
     * name "B C". When no product branch matches, userID stays empty and only the common fields
     * are set. Callers pass selectedProductCode, and this method compares it with product-name
     * string resources.
     */
    private void createLead(final String productName) {
        Utils.makeVisible(progressbar);
        Parameters parameters = new Parameters();
        SplitName.UserName name = SplitName.Companion.parseFullName(IIFLPreferences.getInstance().getStringSetting4());
        parameters.setFirstName(name.getFirstName());
        parameters.setLastName(TextUtils.isEmpty(name.getMiddleName()) ? name.getLastName() : name.getMiddleName() + " " + name.getLastName());
        parameters.setMobile(IIFLPreferences.getInstance().getStringSetting10());
        parameters.setLeadStatus("Fresh Lead");
        String userID = "";
        if (productName.equals(getString(R.string.home_loan))) {
            userID = Constants.getZohoHomeLoanUserId(true);
            parameters.setLeadProduct("Home Loan");
            parameters.setLeadSource("Mobile App");
            parameters.setLeadSubSource("NBFC Mobile App");
            parameters.setCampaign("Customer");
        } else if (productName.equals(getString(R.string.gold_loan))) {
            userID = "ZOHO_GOLD_LOAN_USER_ID";
            parameters.setLeadProduct("Gold Loan");
            parameters.setLeadSource("NBFC Mobile App");
            parameters.setLeadSubSource("Northwind Loans Andriod App");
        } else if (productName.equals(getResources().getString(R.string.personal_loan))) {
            userID = "ZOHO_PERSONAL_LOAN_USER_ID";
            parameters.setLeadProduct("Digital Finance");
            parameters.setLeadSource("NBFC Mobile App");
            parameters.setLeadSubSource("Northwind Loans Andriod App");
            parameters.setLeadSubProduct("Personal Loan");

        } else if (TextUtils.equals(productName, getString(R.string.sme_loan))) {
            userID = "ZOHO_SME_LOAN_USER_ID";
            parameters.setLeadProduct("SME Loan");
            parameters.setLeadSource("NBFC Mobile App");
            parameters.setLeadSubSource("Northwind Loans Andriod App");
        }
        // A personal loan without READ_SMS saves no lead yet. The consent screen opens instead,
        // and onActivityResult calls this method again when it returns RESULT_OK.
        if (productName.equals(getResources().getString(R.string.personal_loan))
                && !hasPermission(Manifest.permission.READ_SMS)) {
            Intent intent = new Intent(getContext(), ConsentScreenActivity.class);
            intent.putExtra("isFromAccountSummary", true);
            startActivityForResult(intent, APPLY_FOR_LOAN_REQUEST_CODE);
        } else {
            String finalUserID = userID;
            ZohoApiCall.Companion.saveZohoLead(this, finalUserID, parameters, new ZohoApiCall.ZohoCallback<ZohoSaveResponseParser>() {
                @Override
                public void onSuccess(ZohoSaveResponseParser response) {
                    Utils.makeInvisible(progressbar);
                    // A reply without a body counts as a failed application, but no error is shown
                    // to the user.
                    if (response.getBody() != null) {
                        trackLoanApplied(true);
                        // Records the apply time under the product's own long setting, and the
                        // adapter is then redrawn from the same preferences.
                        saveProductTimestamp(productName, System.currentTimeMillis());
                        adapter.notifyDataSetChanged();
                        String leadId = response.getBody().getLeadID();
                        AnalyticsTracker.getInstance().sendEvent(getString(R.string.action_loan_application), "Lead Creation Successful", leadId);
                        if (!productName.equals(getString(R.string.personal_loan))) {
                            showMessageDialog(getString(R.string.succesfully_applied_for_loan), getString(R.string.someone_will_contact_you));
                        }

                        // Personal loans skip the success dialog and continue into the token
                        // request; the progress bar, hidden just above, is shown no further.
                        if (productName.equals(getString(R.string.personal_loan))) {
                            UserTokenRequest userTokenRequest = new UserTokenRequest();
                            RedirectToLoanPage.INSTANCE.createUser(leadId);
                            redirectToPelravexLoan(userTokenRequest, leadId, parameters);
                        }
                    } else {
                        trackLoanApplied(false);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    trackLoanApplied(false);
                    Utils.makeInvisible(progressbar);
                    showError(R.string.unable_to_save);
                }
            });
        }
    }

    /**
     * Sends the selected product, the stored name and mobile, and a LOAN_APPLIED value built as
     * the key, a space and the success or failure value. It returns early once the fragment is
     * detached, because the push needs an Activity.
     */
    private void trackLoanApplied(boolean isSuccess) {
        if (getActivity() == null) {
            return;
        }
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(), selectedProductCode);
        eventMap.put(CleverTapUtils.EventKeys.NAME.getEventKey(), IIFLPreferences.getInstance().getStringSetting4());
        eventMap.put(CleverTapUtils.EventKeys.MOBILE_NUMBER.getEventKey(), IIFLPreferences.getInstance().getStringSetting10());
        CleverTapUtils.EventValues eventValues = isSuccess ? CleverTapUtils.EventValues.SUCCESS : CleverTapUtils.EventValues.FAILURE;
        eventMap.put(CleverTapUtils.EventKeys.LOAN_APPLIED.getEventKey(), CleverTapUtils.EventKeys.LOAN_APPLIED.getEventKey() + " " + eventValues.getEventValues());

        CleverTapUtils.Companion.pushEventData(getActivity(), CleverTapUtils.Event.CUSTOMER, eventMap);
    }

    /**
     * Maps each product name to its own long setting holding the given time. A name that matches
     * none of the branches stores nothing.
     */
    private void saveProductTimestamp(String productCode, long today) {
        if (getActivity() == null) {
            return;
        }
        if (productCode.equals(getString(R.string.gold_loan))) {
            preferences.setLongSetting3(today);
        } else if (productCode.equals(getString(R.string.home_loan))) {
            preferences.setLongSetting5(today);
        } else if (productCode.equals(getString(R.string.working_capital_loan))) {
            preferences.setLongSetting12(today);
        } else if (productCode.equals(getString(R.string.sme_loan))) {
            preferences.setLongSetting11(today);
        } else if (productCode.equals(getString(R.string.fixed_deposit_loan))) {
            preferences.setLongSetting4(today);
        } else if (productCode.equals(getString(R.string.privileged_customer_loan))) {
            preferences.setLongSetting9(today);
        } else if (productCode.equals(getString(R.string.daily_funding_loan))) {
            preferences.setLongSetting2(today);
        } else if (productCode.equals(getString(R.string.personal_loan))) {
            preferences.setLongSetting10(today);
        }
    }

    /**
     * Sums the string amounts of every listed row as ints, skipping null or empty values. Example:
     * outstanding "1500", "" and "250000" give "251500", which is formatted and prefixed with the
     * rupee symbol. A non-numeric value or one beyond int range throws, and accountSummarySuccess
     * catches it before the adapter is built. It runs before addMissingProducts, so apply rows are
     * not part of the sums.
     */
    private void updateTotals() {
        Accountdetail accountdetailTotal = accountDetails.get(accountDetails.size() - 1);
        String totalOutstanding = "0";
        String totalAmount = "0";

        int i;
        for (i = 0; i < accountDetails.size(); i++) {
            if (accountDetails.get(i).getTotalOutstanding() != null && !accountDetails.get(i).getTotalOutstanding().isEmpty()) {
                totalOutstanding = String.valueOf(Integer.parseInt(accountDetails.get(i).getTotalOutstanding()) + Integer.parseInt(totalOutstanding));
            }
            if (accountDetails.get(i).getTotalAmount() != null && !accountDetails.get(i).getTotalAmount().isEmpty()) {
                totalAmount = String.valueOf(Integer.parseInt(accountDetails.get(i).getTotalAmount()) + Integer.parseInt(totalAmount));
            }
        }

        String outstandingAmount = Utils.formatNumber(totalOutstanding, "##,##,##,###");
        String totalAmountString = Utils.formatNumber(totalAmount, "##,##,##,###");
        mTotalOutstanding.setText(getResources().getString(R.string.rupee_symbol) + outstandingAmount);
        mTotalAmount.setText(getResources().getString(R.string.rupee_symbol) + totalAmountString);
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is stored on HomeActivity.alertDialog so the activity holds the one that is
     * showing. Apply records the code before createLead, so later tracking and the consent retry
     * see it.
     */
    private void showApplyConfirmation(String productCode, String businessName) {
        confirmDialogBuilder = new AlertDialog.Builder(getContext());
        confirmDialogBuilder.setTitle("Confirmation");
        confirmDialogBuilder.setMessage(getResources().getString(R.string.apply_for) + " " + businessName + "?");
        confirmDialogBuilder.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selectedProductCode = productCode;
                createLead(selectedProductCode);
            }
        });
        confirmDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Left empty: the button's default dismissal is all Cancel does.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).alertDialog = confirmDialogBuilder.create();
            ((HomeActivity) getActivity()).alertDialog.show();
        }
    }

    /**
     * Shows the rate prompt on every tenth statement view or right after a successful payment.
     * Because && binds tighter than ||, a count of 20 shows it, 15 does not, and the payment flag
     * shows it at any count. It does nothing when the named preference store is not found.
     */
    private void maybeShowRateDialog() {
        SharedPrefsWrapper sharedPreferences = SharedPrefsManager.Companion.findPreferences("App Preferences");
        if (sharedPreferences == null) {
            return;
        }
        long accountStatementViewCount = sharedPreferences.getLong("account_statement_view_count");
        boolean didJustPaymentCompletedSuccessfully = sharedPreferences.getBoolean("did_just_payment_completed_successfully");

        if(accountStatementViewCount > 0 && accountStatementViewCount % 10 == 0 || didJustPaymentCompletedSuccessfully) {
            RateMyApp.Companion.showRateDialog(getActivity());
        }
    }

    /**
     * Fills the token request with the lead id, the lead's mobile number and a fixed product
     * value. A non-empty token is stored together with the lead id before the loan page opens. An
     * empty token only hides the progress bar.
     */
    private void redirectToPelravexLoan(UserTokenRequest userTokenRequest, String leadId, Parameters parameters) {
        userTokenRequest.getBody().setLeadID(leadId);
        userTokenRequest.getBody().setMobileNumber(parameters.getMobile());
        userTokenRequest.getBody().setProduct("PL_M");
        PelravexApiCall.Companion.UserTokenApi(this, userTokenRequest, parameters, new PelravexApiCall.Callback<PelravexUserTokenResponse>() {
            @Override
            public void onSuccess(PelravexUserTokenResponse response) {
                Utils.makeInvisible(progressbar);
                if (!TextUtils.isEmpty(response.getBody().getToken())) {
                    IIFLPreferences.getInstance().setStringSettingByKey(getString(R.string.pelravex_token), response.getBody().getToken());
                    IIFLPreferences.getInstance().setStringSettingByKey(getString(R.string.PREF_PELRAVEX_LEAD_ID), leadId);
                    RedirectToLoanPage.INSTANCE.startLoanPage(AccountSummaryFragment.this, response.getBody().getToken(), leadId, false);
                }
            }

            @Override
            public void onError(Throwable error) {
                trackLoanApplied(false);
                Utils.makeInvisible(progressbar);
                showError(R.string.unable_to_save);
            }
        });
    }

    /**
     * Reads customerId and authToken, so it must follow initSummaryView; the reply arrives in
     * accountSummarySuccess, accountSummaryFailure, accountSummarySessionExpired or apiFailed.
     */
    public void fetchAccountSummary() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            Utils.makeInvisible(progressbar);
        } else {
            Utils.makeVisible(progressbar);
            AccountSummaryRequestParser jreq = new AccountSummaryRequestParser(customerId, authToken, DeviceFunctions.getVersionName(getActivity()), android.os.Build.VERSION.RELEASE);
            ServiceCall.getInstance().accountSummary(this, jreq);
        }
    }

    /**
     * Casts the host to HomeActivity, so this fragment only works inside that activity. It records
     * the screen visit and user profile, takes the session ids, and starts the load chain with the
     * catalogue request.
     */
    protected void initSummaryView() {
        ((HomeActivity) getActivity()).setToolbarTitle(8);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_loan_dashboard));
        CleverTapUtils.Companion.pushUserProfile(getActivity(), preferences.getStringSetting4(), preferences.getStringSetting2(), CleverTapUtils.Event.CUSTOMER.getEventName(), preferences.getStringSetting8(), preferences.getStringSetting10());
        CleverTapUtils.Companion.pushEvent(getActivity(), CleverTapUtils.Event.CUSTOMER, CleverTapUtils.EventKeys.SCREEN_VISITED, CleverTapUtils.EventValues.LOAN_DASHBOARD);
        customerId = ((HomeActivity) getActivity()).getUcid();
        authToken = ((HomeActivity) getActivity()).getSessionId();
        summaryRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        summaryRecyclerView.setLayoutManager(layoutManager);
        loadLoanProducts();
    }

    /**
     * Before API 23, permissions are granted at install time, so true is returned. On newer
     * devices the check used depends on the app's target SDK.
     */
    public boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                return getContext().checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, fall back to the compat permission check
                return PermissionChecker.checkSelfPermission(getContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            return true;
        }
    }

    /**
     * Sends the product with a PAYMENT_DUE value built as the key, a space and YES or NO.
     */
    public void trackPaymentDue(String productCode, boolean paymentDue) {
        if (getActivity() == null) {
            return;
        }
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(), productCode);
        eventMap.put(CleverTapUtils.EventKeys.PAYMENT_DUE.getEventKey(), CleverTapUtils.EventKeys.PAYMENT_DUE.getEventKey() + " " + (paymentDue ? CleverTapUtils.EventValues.YES.getEventValues() : CleverTapUtils.EventValues.NO.getEventValues()));

        CleverTapUtils.Companion.pushEventData(getActivity(), CleverTapUtils.Event.CUSTOMER, eventMap);
    }

    protected void showMessageDialog(String title, String message) {
        messageDialogBuilder = new AlertDialog.Builder(getActivity());
        messageDialogBuilder.setTitle(title);
        messageDialogBuilder.setMessage(message);
        messageDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).alertDialog = messageDialogBuilder.create();
            ((HomeActivity) getActivity()).alertDialog.show();
        }
    }

    /**
     * With no summary, the list holds whatever accountDetails already contains plus catalogue
     * apply rows; on a first load that means apply rows only, and there is no footer.
     */
    @Override
    public void accountSummaryFailure(String error) {
        Utils.makeInvisible(progressbar);
        footerLine.setVisibility(View.GONE);
        addMissingProducts();
        adapter = new AccountSummaryAdapter(getActivity(), accountDetails, preferences);
        summaryRecyclerView.setAdapter(adapter);
        setListeners();
    }

    @Override
    public void accountSummarySessionExpired() {
        Utils.makeInvisible(progressbar);
        handleSessionExpired();
    }

    @Override
    public void accountSummarySuccess(List<Accountdetail> details) {
        try {
            Utils.makeInvisible(progressbar);
            if (details != null && details.size() >= 1) {
                // Drops server "Total" rows. The i-- keeps the next row from being skipped after a
                // removal: [A, Total, B] removes index 1, then index 1 is checked again and holds
                // B.
                for (int i = 0; i < details.size(); i++) {
                    if (details.get(i).getBusiness().equalsIgnoreCase("Total")) {
                        details.remove(i);
                        i--;
                    }
                }
            }

            // From here accountDetails is the response list itself, so later appends change that
            // same list object.
            accountDetails = details;

            if (accountDetails != null && accountDetails.size() >= 1) {
                businessNames.setLength(0);
                for (int i = 0; i < accountDetails.size(); i++) {
                    businessNames.append(" ").append(accountDetails.get(i).getBusiness()).append(",");

                    // Payment-due events go out at most once per elapsed day, as judged by
                    // Utils.isOneDayElapsed. The time stored below is written after this check.
                    if (!TextUtils.isEmpty(accountDetails.get(i).getBusiness()) && !accountDetails.get(i).getBusiness().equalsIgnoreCase("Total") && Utils.isOneDayElapsed(preferences)) {
                        if (accountDetails.get(i).getoverDueStatus().equals("1")) {
                            trackPaymentDue(accountDetails.get(i).getBusiness(), true);
                        } else {
                            trackPaymentDue(accountDetails.get(i).getBusiness(), false);
                        }
                    }
                }
                preferences.setLongSetting8(new Date().getTime());
                String businessName = businessNames.toString();
                // Drops the trailing comma: rows A and B give " A, B," and store " A, B". The
                // leading space stays.
                preferences.setStringSetting6(businessName.substring(0, businessName.length() - 1));
                // Totals are computed before missing products are appended, and setListeners
                // requires the adapter built just below.
                updateTotals();
                addMissingProducts();
                adapter = new AccountSummaryAdapter(getActivity(), accountDetails, preferences);
                summaryRecyclerView.setAdapter(adapter);
                setListeners();
            } else {
                txtEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void apiFailed(String error) {
        Utils.makeInvisible(progressbar);
        showError(R.string.error_occurred);
    }

    @Override
    public void loanProductsFailure(String message) {
        Utils.makeInvisible(progressbar);
        showError(message);
    }

    @Override
    public void loanProductsSuccess(List<Fetchloanproductdetail> loanProductDetails) {
        try {
            Utils.makeInvisible(progressbar);
            // A null list throws here and is caught below, so the summary is not fetched.
            loanProducts.addAll(loanProductDetails);
            fetchAccountSummary();
        } catch (Exception ex) {
            timber.log.Timber.e("Exception in execGetProductsWS: %s", ex.getMessage());
            Toast.makeText(getActivity(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled consent screen does nothing, so no lead is saved for that tap.
        if (requestCode == APPLY_FOR_LOAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            createLead(selectedProductCode);
        } else if (requestCode == pelravexRequestCode) {
            //get the result on the basis of the result code
            if (resultCode == 100) {
                // Expects non-null data carrying a "pelravex_result" parcelable whenever resultCode
                // is 100.
                Bundle bundle = data.getExtras();
                PelraVexJourneyResult result = bundle.getParcelable("pelravex_result");
                String message = "Message !!! -> " + result.getMessage();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setListeners() {
        adapter.setRecyclerClickListener(new AccountSummaryAdapter.RecyclerClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // The topup button opens the apply confirmation, and the accounts icon opens menu
                // 5 with the business code. Any other view with a true tag does nothing, and a
                // false tag opens menu 4 with the business code.
                if (v.getId() == R.id.topup || v.getId() == R.id.iv_view_accounts || (boolean) v.getTag()) {
                    if (v.getId() == R.id.topup) {
                        showApplyConfirmation(accountDetails.get(position).getCode(), accountDetails.get(position).getBusiness());
                    } else if (v.getId() == R.id.iv_view_accounts) {
                        AnalyticsTracker.getInstance().sendEvent(getString(R.string.screen_loan_dashboard), getString(R.string.action_view_dues), null);
                        Bundle args = new Bundle();
                        args.putString("business_code", accountDetails.get(position).getCode());
                        ((HomeActivity) getActivity()).navigateToMenu(5, args);
                    }
                } else {
                    Bundle args = new Bundle();
                    args.putString("business_code", accountDetails.get(position).getCode());
                    ((HomeActivity) getActivity()).navigateToMenu(4, args);

                }
            }

            @Override
            public void onDetailsClick() {
                GoldLoanFragment goldLoanFragment = new GoldLoanFragment();
                ((HomeActivity) getActivity()).showFragment(goldLoanFragment);
            }
        });
    }
}
