/*
 * Shows a contact request form with fields for loan account, name, email, contact number, two
 * category spinners, request details and a submit button. onCreateView inflates the layout, binds
 * the annotated fields into it, and has the application's component inject this fragment's
 * dependencies before returning the view.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;

public class ReachUsFragment extends BaseFragment
{
    @BindView(R.id.edt_loan_acc_no)
    EditText etLoanAccNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email_id)
    EditText etEmailID;
    @BindView(R.id.et_contact_no)
    EditText etContactNo;
    @BindView(R.id.spnr_category)
    Spinner spnrCategory;
    @BindView(R.id.spnr_subcategory)
    Spinner spnrSubCategory;
    @BindView(R.id.et_request_details)
    EditText etReqDetails;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    public ReachUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_reach_us, container,false);
        // Binding has to follow inflation because the fields are looked up inside the inflated
        // view; until this call every bound field is null.
        ButterKnife.bind(this,view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;

    }
}
