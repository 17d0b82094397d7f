/*
 * Shows branches read from the local database through dbDao, narrowed by the search text and the
 * loan type spinner and sorted by name. onViewCreated runs setUpViews, which loads suggestions,
 * prefills and locks the search field with the session key, runs the first filter and fills the
 * loan type spinner, and then runs setListeners. The clear button, a spinner change and a picked
 * suggestion each rerun filterBranches with the upper-cased, trimmed search text. Suggestions come
 * from the host BranchLocatorActivity's selectedFilters, so the host must be that activity.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.BranchLocatorActivity;
import com.valteto.mobile.hfc.adapters.BranchLocatorListAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BranchLocatorListFragment extends BaseFragment {

    @BindView(R.id.list_view_branch)
    ListView listViewBranch;
    @BindView(R.id.auto_complete_list_search)
    AutoCompleteTextView autoCompleteListSearch;
    @BindView(R.id.spinner_loan_type)
    Spinner spinnerLoanType;
    @BindView(R.id.btn_clear_list)
    TextView btnClearList;
    private BranchLocatorListAdapter branchAdapter;

    private List<String> loanTypes;
    private ArrayAdapter<String> loanTypeAdapter;

    /**
     * Replaced by the database result on each filter.
     */
    private List<BranchLocatorResponseParser.Body> branches = null;
    private ArrayAdapter<String> suggestionAdapter;

    /**
     * Queries with the text and an optional loan type, sorts the result and builds a fresh
     * adapter; an empty result clears the list and shows a toast that names the loan type when one
     * is set.
     */
    private void filterBranches(String searchText) {
        Utils.hideKeyboard(getActivity());
        String loanType = null;
        // Position 0 means no loan type filter; before the spinner has an adapter the position is
        // -1, so the prefill filter in setUpViews also runs without one.
        if(spinnerLoanType.getSelectedItemPosition() > 0) {
            loanType = spinnerLoanType.getSelectedItem().toString();
        }
        branches = dbDao.getBranchLocators(searchText, loanType);
        // Sorting happens in place, so the DAO result must be modifiable; names compare ignoring
        // case, e.g. "abc" sorts before "ABD".
        Collections.sort(branches, new Comparator<BranchLocatorResponseParser.Body>() {
            @Override
            public int compare(BranchLocatorResponseParser.Body o1, BranchLocatorResponseParser.Body o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        if(branches.size() > 0) {
            branchAdapter = new BranchLocatorListAdapter(getActivity() ,getActivity().getBaseContext(), branches);
            listViewBranch.setAdapter(branchAdapter);
        } else {
            listViewBranch.setAdapter(null);
            if (loanType == null){
                Toast.makeText(getActivity(), "No Branch Found", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(), "No " + loanType + " Branches Found", Toast.LENGTH_SHORT).show();
            }
        }

        // An empty field is unlocked again, so the user can type after a filter on nothing.
        if(autoCompleteListSearch.getText().toString().trim().isEmpty())
            autoCompleteListSearch.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_branch_locator_list2, container, false);
        ButterKnife.bind(this, v);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        setListeners();
    }

    @Override
    protected void setListeners() {
        // Clearing unlocks and focuses the field, opens the keyboard and lists branches for empty
        // search text.
        btnClearList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BranchLocatorListFragment.this.autoCompleteListSearch.setText("");
                BranchLocatorListFragment.this.autoCompleteListSearch.setEnabled(true);
                BranchLocatorListFragment.this.autoCompleteListSearch.setFocusable(true);
                Utils.showKeyboard(getActivity(),autoCompleteListSearch);
               filterBranches(autoCompleteListSearch.getText().toString().toUpperCase().trim());
            }
        });

        spinnerLoanType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterBranches(autoCompleteListSearch.getText().toString().toUpperCase().trim());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Suggestions are refreshed before each edit, but only once the host reports its branch
        // data as loaded.
        autoCompleteListSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if(((BranchLocatorActivity) getActivity()).isBranchDataLoaded()) {
                    updateSuggestions();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Picking a suggestion locks the field and filters by that text; the clear button unlocks
        // it.
        autoCompleteListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideKeyboard(getActivity());
                BranchLocatorListFragment.this.autoCompleteListSearch.setEnabled(false);
                filterBranches(autoCompleteListSearch.getText().toString().toUpperCase().trim());
            }
        });

        listViewBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }



    /**
     * The loan type adapter is set after prefillSearchField, so that first filter sees no selected
     * loan type.
     */
    protected void setUpViews() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.find_a_branch));
        if(((BranchLocatorActivity) getActivity()).isBranchDataLoaded()) {
            updateSuggestions();
        }
        prefillSearchField();
        loanTypes = Arrays.asList(getActivity().getResources().getStringArray(R.array.loan_types));

        loanTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, loanTypes);
        spinnerLoanType.setAdapter(loanTypeAdapter);


    }

    /**
     * Fills the field from the application's session key and locks it until it is cleared or found
     * empty by the filter.
     */
    public void prefillSearchField() {
        autoCompleteListSearch.setText(HFCApplication.getInstance().getSessionKey());
        autoCompleteListSearch.setEnabled(false);
        filterBranches(autoCompleteListSearch.getText().toString().toUpperCase().trim());
    }

    /**
     * Threshold 1 shows suggestions after one typed character; with no selected filters, any
     * earlier suggestion adapter stays in place.
     */
    public void updateSuggestions() {
        if(((BranchLocatorActivity) getActivity()).selectedFilters.size() > 0) {
            autoCompleteListSearch.setThreshold(1);
            suggestionAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, ((BranchLocatorActivity) getActivity()).selectedFilters.toArray(new String[((BranchLocatorActivity) getActivity()).selectedFilters.size()]));
            autoCompleteListSearch.setAdapter(suggestionAdapter);
        }
    }
}
