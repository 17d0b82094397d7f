/*
 * Shows what is due on each of the signed-in user's prospects and starts a payment for the chosen
 * one. After the views are bound, initData copies the user's identifiers from HomeActivity and
 * requests the prospect list; getProspectsSuccess refills the prospects list and sets the spinner
 * position from HomeActivity's stored user type. The spinner's selection listener clears old
 * amounts and requests the amounts for that prospect, and fetchAmountToPaySuccess stores them in
 * amountDetails and displays them. Tapping pay validates the entered amount against amountDetails,
 * then either opens a confirm dialog or goes straight to BilldeskPaymentActivity. The spinner
 * position is the index into prospects throughout, so the list and the spinner must stay in step.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.BilldeskPaymentActivity;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.ProspectsAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.fetchAmountToPay.Body;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayRequestParser;
import com.valteto.webservice.fetchAmountToPay.FetchAmountToPayResponseSvc;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getProspects.Prospectstdetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both response interfaces so that ServiceCall can pass the prospect-list and amount
 * results back to this instance through the callbacks further down.
 */
public class AccountPayableFragment extends BaseFragment implements FetchAmountToPayResponseSvc,GetProspectsResponseSvc {
    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    @BindView(R.id.spinner_prospect)
    Spinner prospectSpinner;
    @BindView(R.id.layout_dues)
    RelativeLayout layoutDues;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.layout_pre_emi)
    RelativeLayout layoutPreEmi;
    @BindView(R.id.layout_emi)
    RelativeLayout layoutEmi;
    @BindView(R.id.layout_emi_int)
    RelativeLayout layoutEmiInt;
    @BindView(R.id.layout_overdue)
    RelativeLayout layoutOverDue;
    @BindView(R.id.layout_late_charges)
    RelativeLayout layoutLateCharges;
    @BindView(R.id.layout_bounce_charges)
    RelativeLayout layoutBounceCharges;
    @BindView(R.id.layout_total)
    RelativeLayout layoutTotal;
    @BindView(R.id.layout_excess_amount)
    RelativeLayout layoutExcessAmt;

    @BindView(R.id.lbl_charges)
    TextView lblCharges;
    @BindView(R.id.txt_pre_emi)
    TextView txtPreEmi;
    @BindView(R.id.txt_emi)
    TextView txtEmi;
    @BindView(R.id.txt_emi_int)
    TextView txtEmiInt;
    @BindView(R.id.txt_over_due)
    TextView txtOverDue;
    @BindView(R.id.txt_late_charges)
    TextView txtLateCharges;
    @BindView(R.id.txt_bounce_charges)
    TextView txtBounceCharges;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.txt_due_date)
    TextView txtDueDate;
    @BindView(R.id.txt_excess_amount)
    TextView txtExcessAmount;

    @BindView(R.id.txt_total_payable)
    EditText txtTotalPayable;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    /**
     * Created in initData over the prospects field, so it must exist before getProspectsSuccess
     * calls notifyDataSetChanged on it.
     */
    ProspectsAdapter adapter;
    @BindView(R.id.card_view_dueDate)
    CardView card_view_DueDate;
    @BindView(R.id.card_view_Charges)
    CardView card_view_Charges;


    /**
     * Copied from HomeActivity in initData and sent with the amount request and as extras to the
     * payment screen.
     */
    private String ucid;
    private String sessionId;
    private String userName;
    /**
     * Never reassigned: getProspectsSuccess clears and refills this same instance, which is also
     * the list given to the adapter. Every lookup indexes it by the spinner's selected position,
     * and most of them check for an empty list first.
     */
    private List<Prospectstdetail> prospects = new ArrayList<>();
    /**
     * Starts as an empty Body and is replaced on each prospect change and each successful fetch.
     * validateAmount and the row click listeners read it, so it must always belong to the selected
     * prospect.
     */
    private Body amountDetails = new Body();

    /**
     * show the concerned prospect after redirection from other screens
     */
    private void selectProspectFromArguments() {
        // With no argument, or no prospect matching "prospect_number" (account statement) or
        // "business_code" (account summary), the stored user type is
        // left unchanged. A missing key gives null, and equals(null) never matches.
        if(prospects.size() > 0){
            // Callers set "prospect_number" or "business_code" in the arguments to open this
            // screen on a given prospect.
            Bundle bundle = getArguments();
            if(bundle!=null){
                String prospect = bundle.getString( "prospect_number" );
                String businessCode = bundle.getString("business_code");
                for (int i = 0; i < prospects.size(); i++) {
                    // The first prospect that matches either the number or the business code wins,
                    // and its index is stored rather than the prospect itself.
                    if (prospects.get(i).getProspect().equals(prospect) || prospects.get(i).getCode().equals(businessCode)){
                        ((HomeActivity)getActivity()).setUserType(i);
                        return;
                    }
                }
            }
        }else{
            showMessage("There Seems You Have No Prospects");
        }
    }


    /**
     * hide the individual amount views
     */
    private void hideAmountViews() {
        // Used when the amount fetch fails, so that no stale figures or pay button remain under
        // the empty-state text.
        card_view_DueDate.setVisibility( View.GONE );
        card_view_Charges.setVisibility(View.GONE);
        txtTotalPayable.setVisibility( View.GONE );
        btnPayNow.setVisibility( View.GONE );
    }

    private void showAmountViews() {
        // Called before every amount request, which undoes any earlier hideAmountViews for the
        // previous prospect.
        card_view_DueDate.setVisibility( View.VISIBLE );
        card_view_Charges.setVisibility(View.VISIBLE);
        txtTotalPayable.setVisibility( View.VISIBLE );
        btnPayNow.setVisibility( View.VISIBLE );
    }

    /**
     * validate amount and start payment procedure
     */
    private void payNow(View view){
        if (prospects.size() > 0) {
            if (validateAmount()) {
                // Lazypay prospects and any code other than the two named ones get the confirm
                // dialog. Only the stconline code skips the dialog and goes straight to
                // startPayment.
                if(prospects.get(prospectSpinner.getSelectedItemPosition()).getCode().equals(getString(R.string.prospect_lazypay))){
                    showConfirmDialog(prospectSpinner.getSelectedItemPosition());
                }else if(prospects.get(prospectSpinner.getSelectedItemPosition()).getCode().equals(getString(R.string.prospect_stconline))){
                    startPayment();
                }else{
                    showConfirmDialog(prospectSpinner.getSelectedItemPosition());
                }
            }
        }else{
            showMessage(R.string.prospects_not_available);
        }
    }

    /**
     * empty the previous values
     */
    private void resetAmounts(){
        // Dropping the previous prospect's amounts means validation and row taps can't use them
        // while the new fetch is still running.
        amountDetails = new Body();
        // Clears any error left over from the last validation so that it doesn't show against the
        // next prospect.
        txtTotalPayable.setError( null );
        txtTotalPayable.setText("");
        txtEmpty.setVisibility(View.GONE);
    }

    /**
     * display the amount details
     */
    private void displayAmounts(Body body){

        layoutDues.setVisibility(View.VISIBLE);

        // The excess amount is subtracted from the total, so it is shown with a leading minus and
        // hidden when it is zero or negative.
        if (body.getExcessAmt() <= 0){
            layoutExcessAmt.setVisibility(View.GONE);
        }else{
            layoutExcessAmt.setVisibility(View.VISIBLE);
            txtExcessAmount.setText("- "+ Utils.formatRupees(body.getExcessAmt()));
        }

        if (TextUtils.isEmpty(body.getDueDate())) {
            txtDueDate.setText("");
        } else {
            txtDueDate.setText(Utils.formatDate(body.getDueDate(), "yyyyMMdd"));
        }

        if(prospects.size() > 0){
            // HFC prospects show pre-EMI and EMI rows, and all others show overdue and
            // EMI/interest rows. Both kinds show late and bounce charges and subtract the excess
            // amount.
            if (prospects.get(prospectSpinner.getSelectedItemPosition()).getCode().equals("HFC")) {
                layoutPreEmi.setVisibility(View.VISIBLE);
                layoutEmi.setVisibility(View.VISIBLE);
                layoutOverDue.setVisibility(View.GONE);
                layoutEmiInt.setVisibility(View.GONE);

                // Example for HFC: pre-EMI 0, EMI 10000, late 200, bounce 300 and excess 500 give
                // a total of 10000.
                txtPreEmi.setText(Utils.formatRupees(body.getPreEmi()));
                txtEmi.setText(Utils.formatRupees(body.getEmi()));
                txtLateCharges.setText(Utils.formatRupees(body.getLatePayment()));
                txtBounceCharges.setText(Utils.formatRupees(body.getBounceCharges()));
                txtTotal.setText(Utils.formatRupees(body.getPreEmi() + body.getEmi() + body.getLatePayment() + body.getBounceCharges() - body.getExcessAmt()));
                // Prefills the payable field with the same total. For HFC, a total of zero or less
                // disables the field and the button.
                setTotalPayable(body.getPreEmi() + body.getEmi() + body.getLatePayment() + body.getBounceCharges() - body.getExcessAmt());
            } else {
                layoutPreEmi.setVisibility(View.GONE);
                layoutEmi.setVisibility(View.GONE);
                layoutOverDue.setVisibility(View.VISIBLE);
                layoutEmiInt.setVisibility(View.VISIBLE);

                txtOverDue.setText(Utils.formatRupees(body.getoverDueAmount()));
                txtEmiInt.setText(Utils.formatRupees(body.getEmiorInt()));
                txtLateCharges.setText(Utils.formatRupees(body.getLatePayment()));
                txtBounceCharges.setText(Utils.formatRupees(body.getBounceCharges()));
                txtTotal.setText(Utils.formatRupees(body.getoverDueAmount() + body.getEmiorInt() + body.getLatePayment() + body.getBounceCharges() - body.getExcessAmt()));
                // Non-HFC prospects always leave the field editable so the user can pay any
                // positive amount.
                txtTotalPayable.setEnabled(true);
                txtTotalPayable.setFocusable(true);
                setTotalPayable(body.getoverDueAmount() + body.getEmiorInt() + body.getLatePayment() + body.getBounceCharges() - body.getExcessAmt());
            }
        }else{
            showMessage("There Seems You Have No Prospects");
        }

    }

    /**
     * set the Payable Amount
     */
    private void setTotalPayable(double amount){
        // This local shadows the field but refers to the same list.
        List<Prospectstdetail> prospects = this.prospects;
        if(prospects != null && prospects.size() > 0){
            String prospectType = prospects.get(prospectSpinner.getSelectedItemPosition()).getCode();

            // Only an HFC prospect with a zero or negative amount disables input and payment.
            // Non-HFC stays enabled even at zero, and validateAmount then rejects a zero entry.
            // Example: an HFC row tap with late charges of 0 greys out the pay button.
            if(!Utils.isBlank(prospectType) && prospectType.equals("HFC") && amount <= 0){
                txtTotalPayable.setEnabled(false);
                btnPayNow.setEnabled(false);
                btnPayNow.setBackgroundColor(getResources().getColor(R.color.text_disable_color));
            }else{
                txtTotalPayable.setEnabled(true);
                btnPayNow.setEnabled(true);
                // Restores the accent colour here because an earlier HFC call may have greyed out
                // the button.
                btnPayNow.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            }

            // startPayment and validateAmount strip commas from this text before they use it.
            txtTotalPayable.setText(Utils.formatAmount(amount));
        }
    }

    private void startPayment() {
        // Logs the payment step under the selected prospect's business value.
        AnalyticsTracker.getInstance().sendEvent(getString(R.string.category_payment),
                prospects.get(prospectSpinner.getSelectedItemPosition()).getBusiness(),
                getString(R.string.action_almost_done));
        Intent intent = new Intent(getContext(), BilldeskPaymentActivity.class);
        intent.putExtra("payment_prospect", prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect());
        intent.putExtra("payment_source", prospects.get(prospectSpinner.getSelectedItemPosition()).getCode());
        // Sends the amount the user left in the field, commas removed, and not a recomputed total.
        // validateAmount has checked it by this point on every path through payNow.
        intent.putExtra("payment_amount", txtTotalPayable.getText().toString().replace(",",""));
        intent.putExtra("session_id",sessionId);
        intent.putExtra("ucid",ucid);
        intent.putExtra("user_name",userName);
        startActivity(intent);
    }

    public void loadAmountToPay(String entityValue,String entityCode){

        // When offline, only a toast is shown: the progress bar and the amount views stay as they
        // were.
        if(!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_network_check_try_again), Toast.LENGTH_SHORT).show();
        }else{
            // Views are shown before the request, and fetchAmountToPayFailure hides them again if
            // the call fails.
            showAmountViews();
            Utils.makeVisible(progressbar);
            // Sends the prospect number and code with the user identifiers, the app version name
            // and the OS release.
            FetchAmountToPayRequestParser fetchAmountToPayRequestParser = new FetchAmountToPayRequestParser(entityValue,entityCode,ucid,sessionId,DeviceFunctions.getVersionName(getActivity()),Build.VERSION.RELEASE);
            ServiceCall.getInstance().fetchAmountToPay(this,fetchAmountToPayRequestParser);

        }
    }

    public void loadProspects(){

        if(!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_network_check_try_again), Toast.LENGTH_SHORT).show();
        }else{
            Utils.makeVisible(progressbar);

            // The session id is read from HomeActivity again here, while the amount request uses
            // the copy kept in the field.
            GetProspectsRequestParser getProspectsRequestParser = new GetProspectsRequestParser("GTACTVPRV4",ucid,((HomeActivity)getActivity()).getSessionId(),DeviceFunctions.getVersionName(getActivity()),Build.VERSION.RELEASE);
            ServiceCall.getInstance().getActiveProspects(this,getProspectsRequestParser);
        }
    }


    @Override
    protected void initData() {
        ((HomeActivity)getActivity()).setToolbarTitle( 11 );
        // Records the screen visit with both analytics helpers before any data is loaded.
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_make_payment));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.MAKE_PAYMENT);
        // These must be set before loadProspects, because the requests and later the payment
        // extras use them.
        ucid = ((HomeActivity)getActivity()).getUcid();
        sessionId = ((HomeActivity)getActivity()).getSessionId();
        userName = ((HomeActivity)getActivity()).getUserName();
        adapter = new ProspectsAdapter(getActivity(), R.layout.spinner_item_layout, R.id.tv_spinner_item, prospects);
        // The adapter is attached before the request so that getProspectsSuccess can notify it
        // when the list arrives.
        prospectSpinner.setAdapter(adapter);
        // The amounts are not loaded here: they come from the spinner listener that setListeners
        // registers once prospects are selected.
        loadProspects();
        setListeners();
    }

    protected void showConfirmDialog(final int prospectPosition) {
        // Reuses HomeActivity's single dialog and replaces its content on every call.
        final Dialog dialog = (( HomeActivity ) getActivity()).getDialog();
        dialog.setContentView(R.layout.confirm_payment_dialog);
        Button btnProceed = (Button) dialog.findViewById(R.id.btn_proceed);
        TextView lblAccountName = (TextView)dialog.findViewById(R.id.lbl_account_name);
        TextView txtAccountName = (TextView)dialog.findViewById(R.id.txt_account_name);
        TextView lblAccountNumber = (TextView)dialog.findViewById(R.id.lbl_account_number);
        TextView txtAccountNumber = (TextView)dialog.findViewById(R.id.txt_account_number);
        TextView lblBusiness = (TextView)dialog.findViewById(R.id.lbl_business);
        TextView txtAmount = (TextView)dialog.findViewById(R.id.txt_amount);
        TextView txtBusiness = (TextView)dialog.findViewById(R.id.txt_business);

        dialog.setTitle(getString(R.string.mark_payment_made));
        // Back presses and outside taps don't close the dialog. The proceed button dismisses it
        // and then starts the payment.
        dialog.setCancelable(false);
        dialog.show();

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startPayment();
            }
        });

    }

    public boolean validateAmount(){
        if(prospects.size() == 0){
            showMessage(R.string.prospects_not_available);
            return false;
        }

        // Both totals come from amountDetails, not from the text field, so they show what the
        // server reported for this prospect.
        double total = 0;
        double excessAmt = 0;

        String prospectType = prospects.get(prospectSpinner.getSelectedItemPosition()).getCode();
        if(!Utils.isBlank(prospectType) && prospectType.equals("HFC")){
            total = amountDetails.getPreEmi() + amountDetails.getEmi() + amountDetails.getLatePayment() + amountDetails.getBounceCharges();
            excessAmt = amountDetails.getExcessAmt();
        }else{
            total = amountDetails.getoverDueAmount() + amountDetails.getEmiorInt();
            excessAmt = amountDetails.getExcessAmt();
        }
        // Only the HFC branch below uses due. For HFC, due is pre-EMI plus EMI plus late plus
        // bounce charges, minus the excess.
        double due = total - excessAmt;

        // Empty text leaves payAmt at 0, which the checks below treat as no amount entered.
        String amount = txtTotalPayable.getText().toString().replace(",","");
        double payAmt = 0;

        if (!TextUtils.isEmpty(amount)) {
            // Text that is not a number gets the enter-amount error.
            try {
                payAmt = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                txtTotalPayable.setError(getString(R.string.enter_amount));
                return false;
            }
        }

        if(!Utils.isBlank(prospectType) && prospectType.equals("HFC")){
            // When nothing is due, the entry is accepted as it is, whatever the field holds.
            if(due <= 0){
                return true;
            }
            // Example: with due 10000, an entry of 0 gets the enter-amount error, 12000 gets the
            // amount-less-than error quoting the due amount, and 4000 passes.
            if(payAmt <= 0){
                txtTotalPayable.setError(getString(R.string.enter_amount));
                return false;
            }else if(payAmt > due){
                txtTotalPayable.setError(getString(R.string.amount_less_than) + " "+ Utils.formatRupees(due));
                return false;
            }else{
                return true;
            }
        }else{
            // Non-HFC prospects accept any positive amount with no upper limit.
            if (payAmt <= 0) {
                txtTotalPayable.setError(getString(R.string.enter_amount));
                return false;
            }else if(payAmt > 0){
                return true;
            }
        }
        // Reached only when payAmt is neither at most zero nor above zero. Text "NaN" parses to
        // NaN, for example, and returns false here without setting an error.
        return false;
    }

    @Override
    public void apiFailed(String message) {
        // The response can arrive after the fragment is detached, and getString needs an attached
        // fragment, so the UI is only touched while it is added.
        if(getActivity()!=null && isAdded()){
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(), getString(R.string.service_not_responding), Toast.LENGTH_LONG).show();
        }
    }

    /*Response Callback from server*/
    @Override
    public void fetchAmountToPayFailure(String message) {
        // A failed amount fetch hides the amount views and shows the empty-state text in their
        // place.
        if(getActivity()!=null && isAdded()){
            Utils.makeInvisible(progressbar);
            hideAmountViews();
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fetchAmountToPaySessionExpired() {
        if(getActivity()!=null && isAdded()){
            Utils.makeInvisible(progressbar);
            // Session-expiry handling comes from BaseFragment. Both session-expired callbacks send
            // the user there the same way.
            handleSessionExpired();
        }
    }

    @Override
    public void fetchAmountToPaySuccess(Body amountToPayData) {
        // This callback has no attached check. Any exception while displaying is caught and
        // printed so that the progress bar still gets hidden.
        try{
            Utils.makeInvisible(progressbar);
            // Stored before display so that validation and the row listeners see the same amounts
            // that are on screen.
            amountDetails = amountToPayData;
            displayAmounts(amountToPayData);
        }catch (Exception e){
            Utils.makeInvisible(progressbar);
            e.printStackTrace();
        }
    }

    @Override
    public void getProspectsFailure(String message) {
        if(getActivity()!=null && isAdded()){
            Utils.makeInvisible(progressbar);
            showMessage(message);
        }
    }

    @Override
    public void getProspectsSessionExpired() {
        if(getActivity()!=null && isAdded()){
            Utils.makeInvisible(progressbar);
            handleSessionExpired();
        }
    }

    @Override
    public void getProspectsSuccess(List<Prospectstdetail> prospects) {
        try{
            Utils.makeInvisible(progressbar);
            // Refills the existing list in place instead of assigning a new one.
            this.prospects.clear();
            this.prospects.addAll(prospects);
            if(this.prospects.size() > 0){
                adapter.notifyDataSetChanged();
                // Stores the index of the prospect named in the arguments in HomeActivity, if one
                // matches.
                selectProspectFromArguments();
                // Selects the prospect stored in HomeActivity, either from the arguments or from
                // the last selection, and the spinner's listener then loads its amounts.
                prospectSpinner.setSelection(((HomeActivity)getActivity()).getUserType());
            }else{
                Utils.makeInvisible(progressbar);
                showMessage("No record found");
            }

        }catch (Exception e){
            Utils.makeInvisible(progressbar);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Clears items added by the activity or other fragments so that only this screen's menu is
        // shown.
        menu.clear();
        inflater.inflate( R.menu.menu_demo, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_account_payable, container, false);
        // Binding must happen before initData runs, because every @BindView field is null until
        // then.
        ButterKnife.bind(this, v);
        ((HFCApplication)getActivity().getApplicationContext()).getAppComponent().inject(this);
        // Without this call, onCreateOptionsMenu above is not invoked for this fragment.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which initData and setListeners both need.
        initData();
    }

    @Override
    protected void setListeners() {
        prospectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each change clears the old amounts, stores the new index in HomeActivity so that
                // returning to this screen selects it again, and then fetches the amounts for it.
                if(prospects.size() > 0){
                    resetAmounts();
                    if(getActivity()!=null){
                        (( HomeActivity ) getActivity()).setUserType(position);
                    }
                    try{
                        loadAmountToPay(prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect(),prospects.get(prospectSpinner.getSelectedItemPosition()).getCode());
                    }catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                        showMessage(R.string.prospects_not_available);
                    }
                }else{
                    showMessage(R.string.prospects_not_available);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the charges label redraws from amountDetails, which puts the full total back in
        // the payable field after a row tap replaced it.
        lblCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayAmounts(amountDetails);
            }
        });

        // Each row tap puts that one amount into the payable field through setTotalPayable.
        // Example: tapping EMI with an EMI of 10000 sets the field to 10000. An HFC row with zero
        // disables paying.
        layoutPreEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTotalPayable(amountDetails.getPreEmi());
            }
        });

        layoutEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTotalPayable(amountDetails.getEmi());
            }
        });

        layoutLateCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTotalPayable(amountDetails.getLatePayment());
            }
        });

        layoutBounceCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTotalPayable(amountDetails.getBounceCharges());
            }
        });

        layoutTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds all six amount fields of both prospect kinds and subtracts the excess,
                // while displayAmounts adds only the set for the current kind.
                setTotalPayable(amountDetails.getoverDueAmount() + amountDetails.getEmiorInt() + amountDetails.getPreEmi() + amountDetails.getEmi() + amountDetails.getLatePayment() + amountDetails.getBounceCharges() - amountDetails.getExcessAmt());

            }
        });

        layoutOverDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTotalPayable(amountDetails.getoverDueAmount());
            }
        });

        layoutEmiInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTotalPayable(amountDetails.getEmiorInt());
            }
        });

        // All checks and the choice between the dialog and a direct payment happen inside payNow.
        btnPayNow.setOnClickListener(view -> payNow(view));

    }
}
