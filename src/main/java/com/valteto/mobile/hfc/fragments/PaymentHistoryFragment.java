/*
 * Shows the signed-in customer's online payments in a list and opens a detail dialog when a row is
 * tapped. After the view is created, initViews sets up the list and adapter, reads the customer
 * and session ids from the hosting HomeActivity and starts the request. ServiceCall reports back
 * through the PaymentHistoryResponseSvc callbacks on this fragment. The payments field is shared
 * by the adapter, the row click handler and the success callback, which replaces it with the
 * server's list. The failure and session-expiry callbacks return early when the fragment has no
 * activity or is not added, and otherwise hide the progress bar first.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.SupportClasses.NumbertoWords;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.PaymentHistoryAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.paymentHistory.Onlinepaymentdetail;
import com.valteto.webservice.paymentHistory.PaymentHistoryRequestParser;
import com.valteto.webservice.paymentHistory.PaymentHistoryResponseSvc;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryFragment extends BaseFragment implements
        PaymentHistoryResponseSvc {


    /**
     * Starts as an empty list so the adapter built in initViews gets a non-null list.
     * paymentHistorySuccess reassigns it, and the row click handler indexes whatever list it holds
     * at click time.
     */
    private List<Onlinepaymentdetail> payments = new ArrayList<>();
    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    @BindView(R.id.paymenthistoryRecyclerView)
    RecyclerView paymentHistoryRecyclerView;

    private RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    private PaymentHistoryAdapter adapter;
    private String customerId;
    private String sessionId;


    /**
     * Runs from onViewCreated, so the bound views already exist. It casts the host to
     * HomeActivity, which throws ClassCastException under any other activity. The adapter must be
     * created before setListeners, which calls a method on it. The adapter is not attached to the
     * RecyclerView here; that happens only in paymentHistorySuccess.
     */
    protected void initViews() {
        ((HomeActivity) getActivity()).setToolbarTitle(12);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.fabric_flow_payment_history));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.PAYMENT_HISTORY);
        // Tells RecyclerView that changes to its items never change its own size, so it can skip a
        // full relayout when items change.
        paymentHistoryRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        paymentHistoryRecyclerView.setLayoutManager(layoutManager);
        adapter = new PaymentHistoryAdapter(getActivity(), payments);
        // The ids are read once here and reused by loadPaymentHistory for the request.
        customerId = ((HomeActivity) getActivity()).getUcid();
        sessionId = ((HomeActivity) getActivity()).getSessionId();
        setListeners();
        loadPaymentHistory();
    }

    @Override
    protected void setListeners() {

        // The handler reads payments at the tapped adapter position, so it relies on the adapter
        // and the payments field holding the same list. paymentHistorySuccess keeps them in step
        // by passing that same list to setPayments.
        adapter.setRecyclerClickListener(new PaymentHistoryAdapter.RecyclerClickListener() {
            @Override
            public void onRecyclerClick(int position, View Caller) {
                AnalyticsTracker.getInstance().sendEvent(getString(R.string.fabric_flow_payment_history), getString(R.string.ga_loan_details6), null);
                showPaymentDetailDialog(payments.get(position));
            }
        });

    }


    /**
     * With no network it only shows a toast and sends nothing, so the list stays empty and no
     * callback will arrive. Otherwise it shows the progress bar and sends the request with this
     * fragment as the callback, and each callback path hides the bar again.
     */
    private void loadPaymentHistory() {

        if(!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        } else {

            Utils.makeVisible(progressbar);
            PaymentHistoryRequestParser requestParser =
                    new PaymentHistoryRequestParser(customerId, sessionId,
                            DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);
            ServiceCall.getInstance().paymentHistory(this, requestParser);

        }
    }

    /**
     * Builds a new dialog on every tap, fills it from one payment and the user's name, and colours
     * two text views by the payment's business code.
     */
    private void showPaymentDetailDialog(Onlinepaymentdetail onlinepayment) {


        final Dialog dialog = new Dialog(getActivity(), R.style.common_dialog_style);

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.item_payment_history_detail, null);

        TextView mbdate = (TextView) dialogView.findViewById(R.id.tx_nall);
        mbdate.setPaintFlags(mbdate.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

        TextView words = (TextView) dialogView.findViewById(R.id.txt_inword);
        // The raw amount string is turned into words here. The same string is parsed as a double
        // further down.
        words.setText(NumbertoWords.convertNumberstoWorrds(onlinepayment.getAmount()));

        TextView hfcRef = (TextView) dialogView.findViewById(R.id.txt_name);
        hfcRef.setText(((HomeActivity)getActivity()).getUserName());

        TextView number = (TextView) dialogView.findViewById(R.id.hfc_remi);
        number.setText(onlinepayment.getProspectno());

        TextView posted = (TextView) dialogView.findViewById(R.id.tx_posted);
        posted.setText(Utils.formatDate(onlinepayment.getTransactiondate(), "dd/MM/yyyy"));

        TextView total = (TextView) dialogView.findViewById(R.id.tx_LoanAmuont);
        // Double.parseDouble throws NumberFormatException on a non-numeric amount and
        // NullPointerException on null, and nothing in this method catches either.
        total.setText(Utils.formatRupees(Double.parseDouble(onlinepayment.getAmount())));

        TextView txmode = (TextView) dialogView.findViewById(R.id.sb_total);
        TextView transid = (TextView) dialogView.findViewById(R.id.txn_remi);

        // An empty transaction id hides both views. Otherwise both are shown and the id is written
        // into txmode.
        if(onlinepayment.getTransactionid().equals("")) {
            txmode.setVisibility(View.GONE);
            transid.setVisibility(View.GONE);
        } else {
            txmode.setVisibility(View.VISIBLE);
            transid.setVisibility(View.VISIBLE);

            txmode.setText(onlinepayment.getTransactionid());

        }

        TextView startDate = (TextView) dialogView.findViewById(R.id.txt_p_name);
        startDate.setText(onlinepayment.getPaymode());

        TextView product = (TextView) dialogView.findViewById(R.id.txn_total);

        // Codes are compared exactly and case-sensitively, and the personal-loan code comes from a
        // string resource rather than a literal. For an unmatched code the product text and both
        // colours stay as the layout defines them.
        if (onlinepayment.getBusiness().equals("GL")) {
            product.setText("Gold Loan");
            words.setTextColor(getResources().getColor(R.color.txt_gl_color));
            hfcRef.setTextColor(getResources().getColor(R.color.txt_gl_color));
        } else if (onlinepayment.getBusiness().equals("HFC")) {
            product.setText("Home Loan");
            words.setTextColor(getResources().getColor(R.color.txt_hfc_color));
            hfcRef.setTextColor(getResources().getColor(R.color.txt_hfc_color));
        } else if (onlinepayment.getBusiness().equals("CV")) {
            product.setText("Commercial Vehicle");
            words.setTextColor(getResources().getColor(R.color.txt_cv_color));
            hfcRef.setTextColor(getResources().getColor(R.color.txt_cv_color));
        } else if (onlinepayment.getBusiness().equals("SME")) {
            product.setText("SME Loan");
            words.setTextColor(getResources().getColor(R.color.txt_sme_color));
            hfcRef.setTextColor(getResources().getColor(R.color.txt_sme_color));
        } else if (onlinepayment.getBusiness().equals(getResources().getString(R.string.txt_ppl))) {
            product.setText("Personal Loan");
            words.setTextColor(getResources().getColor(R.color.txt_ppl_color));
            hfcRef.setTextColor(getResources().getColor(R.color.txt_ppl_color));

        }

        // The anonymous listener closes the dialog through the final dialog reference captured
        // above.
        ImageView imgProviderMBOD = (ImageView) dialogView.findViewById(R.id.icn_close);
        imgProviderMBOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The content view is set before show so the dialog opens already filled.
        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * The guard stops getString and Toast from running once the fragment is detached, where
     * getActivity is null and getString would throw IllegalStateException.
     */
    @Override
    public void apiFailed(String message) {

        if(getActivity() == null
                || !isAdded()) {

            return;
        }

        Utils.makeInvisible(progressbar);
        Toast.makeText(getActivity(), getString(R.string.payment_history_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_paymenthistory, container, false);
        // Fills the @BindView fields through PaymentHistoryFragment_ViewBinding. This must happen
        // before initViews touches those fields.
        ButterKnife.bind(this, v);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);

        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling initViews here rather than in onCreateView ensures binding and injection have
        // already run.
        initViews();
    }

    @Override
    public void paymentHistoryFailure(String errorMessage) {

        if(getActivity() == null
                || !isAdded()) {

            return;
        }

        Utils.makeInvisible(progressbar);
        // showError and handleSessionExpired come from BaseFragment.
        showError(errorMessage);
    }

    @Override
    public void paymentHistorySessionExpired() {

        if(getActivity() == null
                || !isAdded()) {

            return;
        }

        Utils.makeInvisible(progressbar);
        handleSessionExpired();
    }

    /**
     * Unlike the other callbacks, this one has no attachment guard, and any exception inside it is
     * caught and printed. A null or empty response still replaces payments and hides the bar, but
     * no adapter is attached. Example: three payments arrive, the adapter from initViews is
     * non-null so setPayments is called, and setAdapter then shows the three rows.
     */
    @Override
    public void paymentHistorySuccess(List<Onlinepaymentdetail> responseParser) {
        try{

        Utils.makeInvisible(progressbar);
            payments = responseParser;
        if(payments != null && payments.size() >= 1){
            if(adapter == null){
                adapter = new PaymentHistoryAdapter(getActivity(),payments);
            } else {
                adapter.setPayments(payments);
            }
            paymentHistoryRecyclerView.setAdapter(adapter);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
