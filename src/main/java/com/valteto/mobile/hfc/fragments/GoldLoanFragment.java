/*
 * Lists the customer's gold loans in a RecyclerView and routes a tapped loan to TopupLoanFragment.
 * initViews sets the title, creates the prospects list, attaches the adapter and sends the request
 * with an encrypted customer id; goldLoanSuccess appends the results and hands them to the
 * adapter. On a tap, a loan with zero current dues opens TopupLoanFragment at once with the
 * payment flow off. Any other loan opens ProceedDialog, whose renew option opens TopupLoanFragment
 * with the payment flow on.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.GoldLoanListAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.goldLoan.GoldLoanRequestParser;
import com.valteto.webservice.goldLoan.GoldLoanResponseSvc;
import com.valteto.webservice.goldLoan.Prospectdetails;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

public class GoldLoanFragment extends BaseFragment implements GoldLoanResponseSvc {

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.rv_goldloan)
    RecyclerView rvGoldLoan;

    /**
     * Shared by the adapter, the apply callback and ProceedDialog, which all index it by the same
     * adapter position.
     */
    private ArrayList<Prospectdetails> prospects;
    private String customerId;
    private GoldLoanListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_goldloan, container, false);
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * prospects must exist before setupAdapter hands it to the adapter, and the adapter must exist
     * before fetchGoldLoans can deliver results into it.
     */
    protected void initViews() {
        ((HomeActivity) getActivity()).toolbar.setTitle(getResources().getString(R.string.pagetitle_goldloan));
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.pagetitle_goldloan));
        this.customerId = ((HomeActivity) getActivity()).getUcid();
        prospects = new ArrayList<Prospectdetails>();
        setupAdapter();
        fetchGoldLoans();
    }


    private void fetchGoldLoans() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.makeVisible(progressbar);
        String ucidStr = customerId;
        try{
            PaymentEncryption aesDemo = new PaymentEncryption();
            ucidStr = aesDemo.encryptToBase64(customerId);
        }catch (Exception e){
            e.printStackTrace();
        }

        GoldLoanRequestParser parser = new GoldLoanRequestParser(ucidStr, "GL",
                ((HomeActivity) getActivity()).getSessionId(),
                "GLRQVALPV1",
                DeviceFunctions.getVersionName(getActivity()),
                Build.VERSION.RELEASE, "1.0.6");
        ServiceCall.getInstance().goldLoanList(this, parser);
    }

    /**
     * The apply callback counts dues as zero only when the text is exactly "0" or "0.0", ignoring
     * case. For example, "0.00" or " 0" goes to the dialog, and a null value throws.
     */
    private void setupAdapter() {
        adapter = new GoldLoanListAdapter(getActivity(), prospects, new GoldLoanListAdapter.OnApplyClickListener() {
            @Override
            public void onApplyClick(final int postion) {
                String currentDueStr                = prospects.get(postion).getCurrentDues();
                if(currentDueStr.equalsIgnoreCase("0") || currentDueStr.equalsIgnoreCase("0.0")){
                    Prospectdetails prospectdetails = prospects.get(postion);
                    Bundle bundle                   = new Bundle();
                    bundle.putSerializable("prospectBean",prospectdetails);
                    bundle.putSerializable("isShowPaymentFlow",false);
                    TopupLoanFragment topupLoanFragment = new TopupLoanFragment();
                    topupLoanFragment.setArguments(bundle);
                    ((HomeActivity) getActivity()).showFragment(topupLoanFragment);
                }else{
                    // The dialog keeps the position and reads the same list entry when renew is
                    // chosen.
                    new ProceedDialog(getActivity(), postion).show();
                }

            }
        });
        rvGoldLoan.setAdapter(adapter);
    }

    @Override
    public void apiFailed(String error) {
        Utils.makeInvisible(progressbar);
        showMessage(R.string.default_error_msg);
    }

    @Override
    public void goldLoanFailure(String error) {
        Utils.makeInvisible(progressbar);
        showError(error);
    }

    @Override
    public void goldLoanSuccess(List<Prospectdetails> list) {
        try {
            Utils.makeInvisible(progressbar);
            prospects.addAll(list);
            adapter.setProspects(prospects);
        } catch (Exception e) {
            Logger.debug("Exception in execGetProductsWS", e.getMessage());
            Toast.makeText(getActivity(), getString(R.string.default_error_msg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContext() != null && getContext() != null) {
            CleverTapUtils.Companion.pushScreenStage(getContext(), CleverTapUtils.EventKeys.TOPUP_RENEWAL_DASHBOARD.getEventKey());
        }
    }

    /**
     * An inner, non-static class, so it can read the fragment's prospects list and call the
     * fragment's getActivity.
     */
    public class ProceedDialog extends Dialog {

        private int position;

        public ProceedDialog(Context context,int position) {
            super(context);
            this.position = position;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setContentView(R.layout.dialog_topup_renewal);
            TextView topUpLoanBtn = findViewById(R.id.top_up_loan);
            TextView renewLoanBtn = findViewById(R.id.renew_loan);

            topUpLoanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            renewLoanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    Prospectdetails prospectdetails = prospects.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("prospectBean",prospectdetails);
                    bundle.putSerializable("isShowPaymentFlow",true);
                    TopupLoanFragment topupLoanFragment = new TopupLoanFragment();
                    topupLoanFragment.setArguments(bundle);
                    ((HomeActivity) getActivity()).showFragment(topupLoanFragment);
                }
            });
        }
    }
}
