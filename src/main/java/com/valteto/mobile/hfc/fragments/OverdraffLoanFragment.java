/*
 * Inflates a layout and binds seven input views through ButterKnife, then injects dependencies
 * from the application component. The class holds no listeners or logic, so btnSubmit gets no
 * click handler here.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;

public class OverdraffLoanFragment extends BaseFragment {

    @BindView(R.id.et_principle_os)
    EditText etPrincipalOS;
    @BindView(R.id.et_avail_balance)
    EditText etAvailableBalance;
    @BindView(R.id.et_eigible_amount)
    EditText etEligibleAmount;
    @BindView(R.id.et_amt_sanction)
    EditText etAmountSanction;
    @BindView(R.id.et_loan_acc_no)
    EditText etLoanAccNo;
    @BindView(R.id.et_additional_amount_request)
    EditText etAdditionalAmountRequest;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Nullable
    @Override
    public View
    onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The application context must be HFCApplication or the cast throws; the Unbinder returned
        // by bind is not stored.
        View v = inflater.inflate(R.layout.fragment_overdraff_loan, container, false);
        ButterKnife.bind(this, v);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);

        return v;
    }

}
