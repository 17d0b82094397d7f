/*
 * Drives the screen where a user picks one of their prospects, a category and a sub-category,
 * answers any extra questions, and submits a service request. Prospects come first; each prospect
 * selection fetches a new token and rebuilds the category lists. Shared state ties the callbacks
 * together: token and loanType are set by earlier responses and read when a request is built, and
 * categoryNames and subCategoryNamesMap must be rebuilt together because the spinner listeners
 * index one by the other. A second category source, getQueryProspectsSuccess, fills the same
 * spinners with id-keyed objects instead of plain names. A deadline stored in preferences after
 * each success throttles the next submission.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.google.android.material.textfield.TextInputLayout;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.CategoriesAdapter;
import com.valteto.mobile.hfc.adapters.ProspectsAdapter;
import com.valteto.mobile.hfc.adapters.SimpleArrayAdapter;
import com.valteto.mobile.hfc.adapters.SubCategoriesAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getProspects.Prospectstdetail;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseParser;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseSvc;
import com.valteto.webservice.getZohoCategories.GetZohoCategories;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesRequestParser;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesResponseParser;
import com.valteto.webservice.getZohoCategories.GetZohoCategoriesSvc;
import com.valteto.webservice.postQuery.PostQueryResponseParser;
import com.valteto.webservice.postQuery.PostQueryResponseSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.IInitiateQueryHFCIgnoredSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.ISearchContactSvc;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoreRequestParser;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.QueryHFCIgnoredResponseParser;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactRequestParser;
import com.valteto.webservice.zohoInitiateQueryHFCIgnored.SearchContactResponseParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketRequestParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketResponseParser;
import com.valteto.webservice.zohoProcessTicket.ZohoProcessTicketResponseSvc;
import com.valteto.webservice.zohoToken.ZohoTokenRequestParser;
import com.valteto.webservice.zohoToken.ZohoTokenResponseParser;
import com.valteto.webservice.zohoToken.ZohoTokenResponseSvc;

import app.prefs.store.SharedPrefsManager;
import app.prefs.store.SharedPrefsWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment responsible for raising a new service request/query.
 *
 * <p>Flow:
 * <ol>
 *   <li>{@link #loadInitialData()} calls {@link #fetchProspects()} which loads the user's prospects
 *       and populates the {@link #spnProspects} dropdown.</li>
 *   <li>Selecting a prospect triggers {@link #fetchZohoTokenIfConnected()} which chains
 *       {@link #fetchZohoToken()} → {@link #fetchZohoCategories(String)} to populate
 *       {@link #spnCategory} and {@link #spnSubCategory}.</li>
 *   <li>When the user submits, a Zoho ticket is created directly for "HFC" prospects; for other
 *       prospects the contact is looked up first ({@link #searchContact()}) and a case is raised.</li>
 * </ol>
 *
 * Dynamic UI: based on the selected category/sub-category the fragment shows extra fields
 * (financial year, payment status, EMI/UTR question, etc.) After a successful ticket, further submissions
 * are blocked for {@link #AUTO_PENDING_VERSION} seconds to avoid accidental double-posts.
 */
public class InitiateQueryFragment extends BaseFragment implements View.OnClickListener,GetProspectsResponseSvc,GetQueryCategoriesResponseSvc,PostQueryResponseSvc,GetZohoCategoriesSvc, ZohoTokenResponseSvc, ZohoProcessTicketResponseSvc, ISearchContactSvc, IInitiateQueryHFCIgnoredSvc {

    /**
     * Added as Calendar.SECOND in saveRequestDelay. A success at time t ms stores t + 30000, and
     * isRequestDelayElapsed rejects submits until the clock passes that value.
     */
    private static final int AUTO_PENDING_VERSION = 30; // seconds before next request allowed after success

    @BindView(R.id.spnProspects)
    Spinner spnProspects;
    /**
     * Items are plain Strings when getZohoCategoriesSuccess sets the adapter, and
     * GetQueryCategoriesResponseParser.Body objects when getQueryProspectsSuccess sets it.
     * trackCategoryAnalytics accepts either kind.
     */
    @BindView(R.id.spnCategory)
    Spinner spnCategory;
    @BindView(R.id.txtQuery)
    EditText txtQuery;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Its visibility is the signal onClick uses to require an answer in rgQuestion.
     */
    @BindView(R.id.layRadioQuestion)
    LinearLayout layRadioQuestion;
    @BindView(R.id.txtRadioQuestion)
    TextView txtRadioQuestion;
    /**
     * rbYes and rbNo are relabelled by updateFieldVisibility for two questions, and
     * fillCustomFields reads rbYes for both: yes/no for one, 5th/10th for the other.
     */
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.rgQuestion)
    RadioGroup rgQuestion;
    /**
     * The email field and its layout are hidden on every category change and cleared when the
     * message dialog's OK button is pressed.
     */
    @BindView(R.id.tipEmail)
    TextInputLayout tipEmail;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.spnFinancialYear)
    Spinner spnFinancialYear;
    /**
     * updateFieldVisibility fills this spinner with select, paid and not paid in that order, so
     * position 1 is the paid entry.
     */
    @BindView(R.id.spnPaymentStatus)
    Spinner spnPaymentStatus;
    @BindView(R.id.spnPaymentEffect)
    Spinner spnPaymentEffect;
    /**
     * Shown only while payment status is at position 1, and required in onClick only in that case.
     */
    @BindView(R.id.txtUTRNumber)
    EditText txtUTRNumber;
    @BindView(R.id.spnSubCategory)
    Spinner spnSubCategory;
    /**
     * The visibility of layFinancialYear and layPaymentStatus decides which extra checks onClick
     * runs and which values it reads.
     */
    @BindView(R.id.layFinancialYear)
    LinearLayout layFinancialYear;
    @BindView(R.id.layPaymentStatus)
    LinearLayout layPaymentStatus;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Shown when a request is dispatched and hidden by each callback. zohoTokenSucces hides it
     * before the category request starts.
     */
    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    /**
     * Read from HomeActivity in loadInitialData and sent with both the prospect request and the
     * contact search.
     */
    private String userId;
    /**
     * Filled by copying the callback's list in place. A non-empty list is the gate that lets the
     * category callbacks install their adapters.
     */
    private List<Prospectstdetail> prospects = new ArrayList<Prospectstdetail>();
    /**
     * Used only by the getQueryProspectsSuccess path. Index 0 is always the inserted "Select
     * Category" placeholder.
     */
    private List<GetQueryCategoriesResponseParser.Body> categories = new ArrayList<GetQueryCategoriesResponseParser.Body>();
    CategoriesAdapter categoriesAdapter;
    /**
     * Keyed by category id. Each list begins with a "Select Sub-Category" placeholder built in
     * groupSubCategories.
     */
    private Map<String,List<GetQueryCategoriesResponseParser.Body1>> subCategoriesByCategory = new HashMap<>();
    /**
     * Positions match spnCategory once getZohoCategoriesSuccess installs its adapter. Index 0 is
     * "Select Category", and the category listener looks names up here by spinner position.
     */
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Keyed by category name, each value starting with "Select Sub-Category". buildCategoryMaps
     * replaces this map with a new one instead of refilling it.
     */
    private HashMap<String, List<String>> subCategoryNamesMap = new HashMap<>();
    /**
     * Empty until zohoTokenSucces runs. It is then sent with the category, ticket, contact and
     * case requests, and each later token response overwrites it.
     */
    private String token="";
    /**
     * Set by the prospect listener from the prospect code and sent with the case request. A code
     * matching none of the branches leaves the earlier value in place.
     */
    private String loanType="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_initiate_query, container, false);

        // Binding must happen before onViewCreated, because loadInitialData and setListeners both
        // read the bound views.
        ButterKnife.bind(this, rootView);

        // Inject dependencies into this fragment
        HFCApplication app = (HFCApplication) getActivity().getApplicationContext();
        app.getAppComponent().inject(this);

        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadInitialData also calls setListeners. Each setOn... call replaces the previous
        // listener, so each view ends up with one listener.
        loadInitialData();
        setListeners();
    }

    /**
     * Casts the host to HomeActivity several times, so this fragment works only inside that
     * activity.
     */
    protected void loadInitialData() {

        ((HomeActivity)getActivity()).setToolbarTitle(9);
        AnalyticsTracker.getInstance().trackScreenView(getString(R.string.lbl_initiate_query_screen));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.RAISE_A_REQUEST);
        // Get user information
        userId = ((HomeActivity) getActivity()).getUcid();
        DeviceFunctions.getAppVersion();

        // Listeners are attached before the prospect fetch. When getProspectsSuccess sets the
        // adapter and selection, the prospect listener fires and starts the token and category
        // chain.
        setListeners();
        fetchProspects();
    }

    @Override
    protected void setListeners() {

        btnSubmit.setOnClickListener(this);
        // Fires when the adapter is set and on each later selection. Every firing fetches a new
        // token and rebuilds the category and sub-category spinners for the newly selected
        // prospect.
        spnProspects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stays null if reading the selected prospect throws IndexOutOfBoundsException.
                // loanType is then left unchanged, and the token fetch still runs.
                String prospectCode= null;
                // Stores the position on HomeActivity so getProspectsSuccess can restore the same
                // prospect the next time the list loads.
                if(getActivity()!=null){
                    ((HomeActivity)getActivity()).setSelectedProspectPosition(position);
                }
                try{
                    Prospectstdetail prospectstdetail= (Prospectstdetail) spnProspects.getSelectedItem();
                    prospectCode= prospectstdetail.getCode();
                    // A "Home Loan" business hides the query box, and onClick skips the query
                    // check for the same business. Both comparisons ignore case.
                    if(prospectstdetail.getBusiness().equalsIgnoreCase("Home Loan")){
                        txtQuery.setVisibility(View.GONE);
                    }else{
                        txtQuery.setVisibility(View.VISIBLE);
                    }
                } catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
                // The code is compared, ignoring case, against each resource code in turn, and the
                // first match sets loanType. For example, a code equal to prospect_gold_code gives
                // "Gold Loans"; an unmatched code keeps whatever the previous prospect set.
                if (!TextUtils.isEmpty(prospectCode)){
                    if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_gold_code))){
                        loanType= "Gold Loans";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_property_code))){
                        loanType= "Mortgage Loan";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_health_code))){
                        loanType= "Health Loan";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_commercial_vehicle_code))){
                        loanType= "Commercial Vehicle Loan";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_fleet_line_code))){
                        loanType= "Small and Medium Enterprises Loan";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_housing_code))){
                        loanType= "Home Loans";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_term_code))){
                        loanType= "Corporate Loan";
                    } else if (prospectCode.equalsIgnoreCase(getString(R.string.prospect_unsecured_code))){
                        loanType= "Personal Loans";
                    }
                }
                // Runs for every selection. fetchZohoCategories picks the business from the
                // selected prospect, so the categories follow the prospect.
                fetchZohoTokenIfConnected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Looks the sub-category names up through categoryNames at the same position, so the
        // category adapter must be built from categoryNames for the lookup to line up.
        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Both email views are hidden on every category change, and no branch in this
                // fragment shows them again.
                txtEmail.setVisibility(View.GONE);
                tipEmail.setVisibility(View.GONE);
                // For example, with categoryNames ["Select Category","A","B"], position 2 selects
                // "B" and shows subCategoryNamesMap.get("B"), whose first item is the placeholder.
                // A new adapter resets the sub-category selection to 0, which fires the
                // sub-category listener.
                SimpleArrayAdapter simpleArrayAdapter = new SimpleArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, subCategoryNamesMap.get(categoryNames.get(position)));
                spnSubCategory.setAdapter(simpleArrayAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs on every sub-category selection, including the placeholder, so the
                    // extra fields always reflect the current pair.
                    updateFieldVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnPaymentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions 0 (select) and 2 (not paid) hide the UTR field. Hiding does not clear
                // its text; fillCustomFields sends a null UTR when the status is not paid.
                if (position==1){
                    // payment is marked as paid, so the UTR number has to be entered
                    txtUTRNumber.setVisibility(View.VISIBLE);
                } else {
                    txtUTRNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Updates visible fields based on the currently selected category and sub-category.
     * For example, for housing categories this shows radio questions; for finance categories
     * it shows financial year or payment status fields.
     */
    private void updateFieldVisibility() {
        // Each branch strips spaces from the selected name, lower-cases it, and checks whether it
        // contains the lower-cased resource key. The key itself keeps its spaces, so it matches
        // only if it has none. Both selections must be non-null, because they are dereferenced
        // here.
        String currentCategory =  (String) spnCategory.getSelectedItem();
        String currentSubCategory =  (String) spnSubCategory.getSelectedItem();
        // Branches are tried in order and the first pair that matches wins, so a pair matching two
        // branches gets the earlier branch's fields.
        if (currentCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.housing_cat).toLowerCase())&&
                currentSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.rate_hike_sub_cat).toLowerCase())){
            layRadioQuestion.setVisibility(View.VISIBLE);
            layFinancialYear.setVisibility(View.GONE);
            layPaymentStatus.setVisibility(View.GONE);
            // Clearing the radio group drops an answer given to a different question, so onClick's
            // -1 check forces a fresh choice.
            rgQuestion.clearCheck();
            txtRadioQuestion.setText(getString(R.string.pre_payment_question));
            rbYes.setText(getString(R.string.lbl_yes));
            rbNo.setText(getString(R.string.lbl_no));
        } else if (currentCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.mortgage_cat).toLowerCase())&&
                currentSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.emi_due_sub_cat).toLowerCase())){
            // Reuses the same radio group for a day-of-month choice. fillCustomFields maps rbYes
            // to "5" and anything else to "10".
            layRadioQuestion.setVisibility(View.VISIBLE);
            layFinancialYear.setVisibility(View.GONE);
            layPaymentStatus.setVisibility(View.GONE);
            rgQuestion.clearCheck();
            txtRadioQuestion.setText(getString(R.string.first_emi_question));
            rbYes.setText(getString(R.string._5th));
            rbNo.setText(getString(R.string._10th));
        } else if (currentCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.credit_cat).toLowerCase())&&
                currentSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.interest_certificate_sub_cat).toLowerCase())){
            // The financial-year spinner is rebuilt on every match, and "Select" at index 0
            // becomes the default. onClick rejects the submit while that placeholder is still
            // selected.
            layRadioQuestion.setVisibility(View.GONE);
            layFinancialYear.setVisibility(View.VISIBLE);
            layPaymentStatus.setVisibility(View.GONE);
            List<String> values= new ArrayList<>();
            values.add(getString(R.string.lbl_select));
            values.add("2020-2021");
            values.add("2019-2020");
            values.add("2018-2019");
            values.add("2017-2018");
            values.add("2016-2017");
            SimpleArrayAdapter simpleArrayAdapter = new SimpleArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, values);
            spnFinancialYear.setAdapter(simpleArrayAdapter);
        } else if (currentCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.housing_cat).toLowerCase())&&
                currentSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.part_pre_payment_sub_cat).toLowerCase())){
            // Both payment spinners are rebuilt with "Select" first, so revisiting this pair
            // resets earlier choices. Setting spnPaymentStatus also fires its listener, which
            // hides the UTR field at position 0.
            layRadioQuestion.setVisibility(View.GONE);
            layFinancialYear.setVisibility(View.GONE);
            layPaymentStatus.setVisibility(View.VISIBLE);
            List<String> values= new ArrayList<>();
            values.add(getString(R.string.lbl_select));
            values.add(getString(R.string.lbl_paid));
            values.add(getString(R.string.lbl_not_paid));
            SimpleArrayAdapter simpleArrayAdapter = new SimpleArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, values);
            spnPaymentStatus.setAdapter(simpleArrayAdapter);
            List<String> values2 = new ArrayList<>();
            values2.add(getString(R.string.lbl_select));
            values2.add(getString(R.string.lbl_tenure));
            values2.add(getString(R.string.lbl_emi));
            SimpleArrayAdapter simpleArrayAdapter2 = new SimpleArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, values2);
            spnPaymentEffect.setAdapter(simpleArrayAdapter2);
        }
        else {
            // Hiding all three layouts also switches off their extra checks in onClick.
            layRadioQuestion.setVisibility(View.GONE);
            layFinancialYear.setVisibility(View.GONE);
            layPaymentStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // btnSubmit is the only id handled. This fragment registers itself as the click listener
        // for that button alone.
        switch (v.getId()){

            case R.id.btnSubmit:
                // The keyboard is hidden before any check, so it closes even when the submit is
                // rejected.
                InputMethodManager inputManager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(txtQuery.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // The throttle is checked before validation. While the deadline from the last
                // success is still ahead, nothing else runs.
                if (!isRequestDelayElapsed()) {
                    showMessage(R.string.wait_30_seconds);
                    return;
                }

                // With no prospect selected, for example after an empty prospect list, the click
                // is ignored without a message.
                String prospect =   "" ;
                if(spnProspects != null && spnProspects.getSelectedItem() != null) {
                    Prospectstdetail prospectstdetail = (Prospectstdetail) spnProspects.getSelectedItem();
                    prospect = prospectstdetail.getProspect();
                } else {
                    return;
                }
                String selectedCategory = (String) spnCategory.getSelectedItem();
                String selectedSubCategory = (String) spnSubCategory.getSelectedItem();
                // These three are read only when their layout is visible. updateFieldVisibility
                // installs each adapter in the same branch that shows its layout, so a visible
                // layout has a selected value.
                String selectedFinancialYear = (String) spnFinancialYear.getSelectedItem();
                String selectedPaymentStatus = (String) spnPaymentStatus.getSelectedItem();
                String selectedPaymentEffect = (String) spnPaymentEffect.getSelectedItem();
                String utrNumber = txtUTRNumber.getText().toString();
                // Read even when the box is hidden for "Home Loan", so any leftover text is still
                // sent with the ticket.
                String query = txtQuery.getText().toString();
                String code = "";
                Prospectstdetail prospectstdetail = (Prospectstdetail) spnProspects.getSelectedItem();
                code = prospectstdetail.getCode();
                // The query text is required unless the business is "Home Loan", matching the
                // visibility rule in the prospect listener.
                if (!((Prospectstdetail) spnProspects.getSelectedItem()).getBusiness().equalsIgnoreCase("Home Loan")) {
                    if (TextUtils.isEmpty(query)) {
                        // for home loans the query text is hidden and not required
                        txtQuery.setError(getString(R.string.enter_query));
                        return;
                    }
                }
                // Checks run in order and the first failure shows its message and returns. A
                // missing sub-category reuses the category message.
                if (selectedCategory == null || selectedCategory.equalsIgnoreCase("Select Category")) {
                        showMessage(R.string.please_select_category);
                    return;
                } else if (selectedSubCategory == null || selectedSubCategory.equalsIgnoreCase("Select Sub-Category")) {
                        showMessage(R.string.please_select_category);
                    return;
                } else if (layRadioQuestion.getVisibility() == View.VISIBLE && rgQuestion.getCheckedRadioButtonId() == -1) {
                        showMessage(R.string.select_option_msg);
                        return;
                } else if (layFinancialYear.getVisibility() == View.VISIBLE && selectedFinancialYear.equalsIgnoreCase(getString(R.string.lbl_select))) {
                        showMessage(R.string.please_select_financial_year);
                        return;
                } else if (layPaymentStatus.getVisibility() == View.VISIBLE && selectedPaymentStatus.equalsIgnoreCase(getString(R.string.lbl_select))) {
                        showMessage(R.string.plz_select_payment_status);
                        return;
                } else if (layPaymentStatus.getVisibility() == View.VISIBLE && selectedPaymentEffect.equalsIgnoreCase(getString(R.string.lbl_select))) {
                        showMessage(R.string.plz_select_payment_effect);
                        return;
                } else if (layPaymentStatus.getVisibility() == View.VISIBLE && selectedPaymentStatus.equalsIgnoreCase(getString(R.string.lbl_paid))&& TextUtils.isEmpty(utrNumber)) {
                        showMessage(R.string.please_enter_utr_number);
                        txtUTRNumber.setError(getString(R.string.please_enter_utr_number));
                        return;
                } else {

                    // The "HFC" code is matched ignoring case and sends one ticket request. Every
                    // other code needs two calls, a contact search and then a case. Both paths use
                    // the stored token.
                    if (code.equalsIgnoreCase("HFC")) {
                        ZohoProcessTicketRequestParser.CustomFields customFields = new ZohoProcessTicketRequestParser.CustomFields("Home Loans",
                                prospect);
                        // fillCustomFields changes the object passed in and returns it, so the
                        // reassignment keeps the same instance.
                        customFields= fillCustomFields(selectedSubCategory, customFields);
                        // The channel string is fixed, and the query text is passed even when its
                        // box is hidden.
                        ZohoProcessTicketRequestParser.Parameters parameters = new ZohoProcessTicketRequestParser.Parameters(prospect,selectedCategory,
                                "NBFC Mobile App",selectedSubCategory,customFields,query);
                        ZohoProcessTicketRequestParser parser = new ZohoProcessTicketRequestParser(token,
                                "Ticket", parameters);

                        ServiceCall.getInstance().zohoProcessTicket(this, parser);
                    } else {
                       // Asynchronous: the case request is built only in searchContactSuccess,
                       // once the contact ID and mobile number are known.
                       searchContact();
                    }
                    // Submit stays disabled until a callback re-enables it: success, ticket
                    // failure, contact error, ZohoQueryFailure or apiFailed.
                    Utils.makeVisible(progressbar);
                    btnSubmit.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Look up the user's contact on Zoho; on success a case is raised for the selected prospect.
     */
    private void searchContact(){
        // Searches by userId in the "Contact" module.
        SearchContactRequestParser.Parameters parameters= new SearchContactRequestParser.Parameters(userId);
        SearchContactRequestParser parser= new SearchContactRequestParser(token,
                "Contact", parameters);
        // The result arrives in searchContactSuccess or searchContactAPIError.
        ServiceCall.getInstance().searchContactZoho(this, parser);
    }

    /**
     * Helper to convert dropdown/selection names into Zoho CustomFields for the selected sub-category.
     */
    private ZohoProcessTicketRequestParser.CustomFields fillCustomFields(String selectedSubCategory, ZohoProcessTicketRequestParser.CustomFields customFields) {
        // Map selected UI options to CustomFields expected by Zoho
        if (selectedSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.rate_hike_sub_cat).toLowerCase())){
            // Only the sub-category name is matched here, not the category, and branches are tried
            // in the same order as in updateFieldVisibility. If neither radio is checked the value
            // is false, but onClick requires a choice whenever the question is shown.
            if (rbYes.isChecked()) {
                customFields.setIIFL(true);
            } else {
                customFields.setIIFL(false);
            }
        } else if (selectedSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.emi_due_sub_cat).toLowerCase())){
            if (rbYes.isChecked()) {
                customFields.setEmiDate("5");
            } else {
                customFields.setEmiDate("10");
            }
        } else if (selectedSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.interest_certificate_sub_cat).toLowerCase())){
            // Sends the label as shown, for example "2019-2020".
            customFields.setFinancialYear(spnFinancialYear.getSelectedItem().toString());
        } else if (selectedSubCategory.replace(" ","").toLowerCase().contains(getResources().getString(R.string.part_pre_payment_sub_cat).toLowerCase())){
            // The request gets the fixed strings "Paid" and "Not Paid", whatever text the
            // localized label shows. The UTR number is set to null when the status is not paid.
            if(spnPaymentStatus.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.lbl_paid))){
                customFields.setPartPaymentStatus("Paid");
                customFields.setUtrNumber(txtUTRNumber.getText().toString());
            } else {
                customFields.setPartPaymentStatus("Not Paid");
                customFields.setUtrNumber(null);
            }
            // Any selection other than the tenure label, including the placeholder, becomes "EMI";
            // onClick blocks the placeholder while the payment layout is visible.
            if (spnPaymentEffect.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.lbl_tenure))){
                customFields.setPartPaymentEffectOn("Tenure");
            } else{
                customFields.setPartPaymentEffectOn("EMI");
            }
        }
        return customFields;
    }

    /**
     * Show a modal when a ticket/query API returns an error or success, with appropriate messaging.
     */
    private void showErrorDialog(String message) {

        // Used for both success and error messages. getContext needs the fragment to be attached.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();

        alertDialog.setMessage(message);

        // Only the OK button clears the email and query text. Dismissing the dialog another way,
        // such as with back, leaves the text in place.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.lbl_ok),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    txtEmail.getText().clear();
                    txtQuery.getText().clear();
                    dialog.dismiss();
                }
            });
        alertDialog.show();
    }

    /**
     * The format resource is expected to take the ticket number as its argument.
     */
    private void showSuccessMessage(String ticketNumber, int message) {

        // Re-enabled before the try block, so the button stays usable even if building the dialog
        // throws.
        btnSubmit.setEnabled(true);
        try {
            Utils.makeInvisible(progressbar);

            // getString throws when the fragment is detached. The catch below then skips the
            // dialog and the analytics call.
            String m = String.format(getString(message), ticketNumber);

            showErrorDialog(m);
            trackCategoryAnalytics();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline, a toast is shown and no token is requested, so the previous token and category
     * lists stay as they were.
     */
    public void fetchZohoTokenIfConnected() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_internet_error_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        // Progress stays visible until zohoTokenSucces, zohoTokenFailure or getZohoTokenInvalid
        // hides it.
        Utils.makeVisible(progressbar);
        fetchZohoToken();
    }

    /**
     * synchronized only guards building and dispatching the request, not the response handling.
     */
    private synchronized void fetchZohoToken(){

        ZohoTokenRequestParser parser = new ZohoTokenRequestParser("YOUR_ZOHO_TOKEN_KEY");
        ServiceCall.getInstance().getZohoToken(this, parser);
    }

    /**
     * When offline, it returns before the progress bar is shown and leaves the submit button as it
     * is.
     */
    public void fetchProspects() {

        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_internet_error_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.makeVisible(progressbar);

        String appVersion = DeviceFunctions.getAppVersion();
        // The session, app version and OS release are sent with the prospect request.
        String androidVersion = Build.VERSION.RELEASE;
        // The first argument is passed through as given, and the session ID comes from
        // HomeActivity.
        GetProspectsRequestParser parser = new GetProspectsRequestParser("GTPROSPEV4",
                userId, ((HomeActivity) getActivity()).getSessionId(), appVersion, androidVersion);
        ServiceCall.getInstance().getProspects(this, parser);
    }

    /**
     * If the callback's list is null, addAll throws. The catch hides progress and shows a generic
     * toast.
     */
    @Override
    public void getProspectsSuccess(List<Prospectstdetail> prospects) {

        try {
            Utils.makeInvisible(progressbar);
            // Copying into the field instead of assigning it keeps the field non-null, which later
            // checks rely on.
            this.prospects.clear();
            this.prospects.addAll(prospects);

            if (this.prospects != null && this.prospects.size() >= 1) {
               btnSubmit.setEnabled(true);
                ProspectsAdapter prospectsAdapter = new ProspectsAdapter(getActivity(),R.layout.item_spinner_dropdown_textview, R.id.txtSpnItem, this.prospects);
                spnProspects.setAdapter(prospectsAdapter);
                // Restores the position stored by the prospect listener. This selection fires the
                // listener, which starts the token fetch.
                spnProspects.setSelection(((HomeActivity)getActivity()).getSelectedProspectPosition());
            } else {
                showError("No records found");
                btnSubmit.setEnabled(false);
            }
        } catch (Exception e) {
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(), getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void getProspectsFailure(String error) {

        // Skipped when the fragment is detached. Otherwise submit stays disabled because no
        // prospect can be chosen.
        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(false);
            Utils.makeInvisible(progressbar);
            showError(error);
        }
    }

    @Override
    public void getProspectsSessionExpired() {

        if (getActivity() != null && isAdded()) {
            Utils.makeInvisible(progressbar);
            handleSessionExpired();
        }
    }

    /**
     * Builds id-based category adapters from another response shape. Category lookups here go
     * through ids, not through categoryNames.
     */
    @Override
    public void getQueryProspectsSuccess(GetQueryCategoriesResponseParser response) {

        try {
            Utils.makeInvisible(progressbar);
            this.categories.clear();
            // The placeholder's id "1209" is also the key groupSubCategories uses for the default
            // sub-category list, so selecting the placeholder shows only "Select Sub-Category".
            GetQueryCategoriesResponseParser.Body body = new GetQueryCategoriesResponseParser.Body();
            body.setCategoryId("1209");
            body.setCategoryName("Select Category");
            this.categories.add(0,body);
            this.categories.addAll(response.getBodyCat());

            if (this.prospects != null && this.prospects.size() >= 1) {

                categoriesAdapter = new CategoriesAdapter(getActivity(),R.layout.item_spinner_textview, R.id.txtSpnItem, categories);
                spnCategory.setAdapter(categoriesAdapter);
                groupSubCategories(response.getBodySubCat());
                // Always the placeholder's id, because it was inserted at index 0 before the
                // response items were added.
                String selectedCategory = categories.get(0).getCategoryId();
                SubCategoriesAdapter subCategoriesAdapter = new SubCategoriesAdapter(getActivity(),R.layout.item_spinner_textview, R.id.txtSpnItem, subCategoriesByCategory.get(selectedCategory));
                spnSubCategory.setAdapter(subCategoriesAdapter);
                btnSubmit.setEnabled(true);

            } else {
                Toast.makeText(getActivity(), getString(R.string.lbl_no_record_found), Toast.LENGTH_LONG).show();
                btnSubmit.setEnabled(false);
            }
        } catch (Exception e) {
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(), getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void getQueryProspectsFailure(String error) {

        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(false);
            Utils.makeInvisible(progressbar);
            showError(error);
        }
    }

    @Override
    public void getQueryProspectsSessionExpired() {

        if (getActivity() != null && isAdded()) {
            Utils.makeInvisible(progressbar);
            handleSessionExpired();
        }
    }

    /**
     * The deadline is saved before the message, so the throttle applies even if showing the dialog
     * fails.
     */
    @Override
    public void postQuerySuccess(PostQueryResponseParser.Body response) {

        saveRequestDelay();
        btnSubmit.setEnabled(true);
        showSuccessMessage(response.getCaseno(), R.string.query_posted_success_msg);
    }

    @Override
    public void postQueryFailure(String error) {

        // A failure does not save a deadline, so the user can resubmit at once.
        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(true);
            Utils.makeInvisible(progressbar);
            showError(error);
        }
    }

    @Override
    public void postQuerySessionExpired() {

        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(true);
            Utils.makeInvisible(progressbar);
            handleSessionExpired();
        }
    }

    @Override
    public void apiFailed(String errorMessage) {
        // The analytics call comes before the attach check and reads the selected prospect, so it
        // needs a selection to exist.
        trackRaiseRequestEvent(false);
        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(true);
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(), getString(R.string.unable_to_process_request),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Unlike apiFailed, no attach check guards the dialog here.
     */
    @Override
    public void ZohoQueryFailure() {
        trackRaiseRequestEvent(false);
        Utils.makeInvisible(progressbar);
        showErrorDialog(getResources().getString(R.string.unable_to_process_request));
        btnSubmit.setEnabled(true);
    }

    /**
     * Builds an event with product code, prospect number, category and sub-category. The spinner
     * reads come before the activity null check.
     */
    private void trackRaiseRequestEvent(boolean raiseRequst){
        String prospect= ((Prospectstdetail) spnProspects.getSelectedItem()).getProspect();
        String category =   ((String) spnCategory.getSelectedItem());
        String subCategory =   (String) spnSubCategory.getSelectedItem();
        String productCode =   ((Prospectstdetail) spnProspects.getSelectedItem()).getCode();
        HashMap<String,String> mapEvent= new HashMap<>();
        mapEvent.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(),productCode);
        mapEvent.put(CleverTapUtils.EventKeys.PROSPECT_NUMBER.getEventKey(),prospect);
        mapEvent.put(CleverTapUtils.EventKeys.CATEGORY.getEventKey(),category);
        mapEvent.put(CleverTapUtils.EventKeys.SUB_CATEGORY.getEventKey(),subCategory);
        // The result entry is keyed by the RAISE_A_REQUEST value, and its value is that same value
        // followed by a space and the SUCCESS or FAILURE value.
        CleverTapUtils.EventValues result= (raiseRequst)?CleverTapUtils.EventValues.SUCCESS:CleverTapUtils.EventValues.FAILURE;
        mapEvent.put(CleverTapUtils.EventValues.RAISE_A_REQUEST.getEventValues(),CleverTapUtils.EventValues.RAISE_A_REQUEST.getEventValues()+ " "+result.getEventValues());
        // When detached, the map is built but nothing is sent.
        if(getActivity()==null)
        {
            return;
        }
        CleverTapUtils.Companion.pushEventData(getActivity(), CleverTapUtils.Event.RAISE_A_REQUEST, mapEvent);

    }
   /**
    * Logs the chosen category name under the initiate-query screen label.
    */
   private void trackCategoryAnalytics(){
        Object category = spnCategory.getSelectedItem();
        // Accepts both item types that spnCategory can hold: Body from the id-based adapter and
        // String from the name-based one.
        String categoryName = category instanceof GetQueryCategoriesResponseParser.Body ? ((GetQueryCategoriesResponseParser.Body) category).getCategoryName() : (String) category;
        String event=  getString(R.string.lbl_initiate_query_screen);

       AnalyticsTracker.getInstance().trackEvent( event, categoryName, null);


    }

    /**
     * A new token replaces the old one and immediately starts the category request for the
     * selected prospect.
     */
    @Override
    public void zohoTokenSucces(ZohoTokenResponseParser.Body body) {

        Utils.makeInvisible(progressbar);
        // All later requests read this field, so its value decides which token they carry.
        token=body.getToken();
        fetchZohoCategories(token);
    }

    /**
     * Submit is re-enabled while token keeps its previous value, which may still be empty.
     */
    @Override
    public void zohoTokenFailure(String message) {

        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(true);
            Utils.makeInvisible(progressbar);
        }
    }

    /**
     * Disables submit without an attach check and without a message.
     */
    @Override
    public void getZohoTokenInvalid() {

        btnSubmit.setEnabled(false);
        Utils.makeInvisible(progressbar);
    }

    /**
     * The two maps are rebuilt before the adapters are set, so the category listener's name
     * lookups match the new spinner contents.
     */
    @Override
    public void getZohoCategoriesSuccess(GetZohoCategoriesResponseParser.Body body) {

        try {
            Utils.makeInvisible(progressbar);
            // A null category list makes buildCategoryMaps throw, and the catch shows a generic
            // toast.
            buildCategoryMaps(body.getGetCategory());

            if (this.prospects != null && this.prospects.size() >= 1) {

                SimpleArrayAdapter categoriesAdapter = new SimpleArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, categoryNames);
                spnCategory.setAdapter(categoriesAdapter);
                // categoryNames.get(0) is "Select Category", which maps to a list holding only the
                // "Select Sub-Category" placeholder.
                SimpleArrayAdapter subCategoriesAdapter = new SimpleArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, subCategoryNamesMap.get(categoryNames.get(0)));
                spnSubCategory.setAdapter(subCategoriesAdapter);
                btnSubmit.setEnabled(true);

            } else {
                Toast.makeText(getActivity(),  getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
                btnSubmit.setEnabled(false);
            }
        } catch (Exception e) {
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(),  getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * The token is passed in by zohoTokenSucces instead of being read from the field.
     */
    private void fetchZohoCategories(String token) {

        Spinner spin=spnProspects;
        // Gives "NBFC" unless the selected prospect's code equals prospect_housing_code, in which
        // case it gives "Home Loans". For example, the gold code gives "NBFC".
        String business= spin != null && !((Prospectstdetail) spin.getSelectedItem()).getCode()
                .equalsIgnoreCase(getString(R.string.prospect_housing_code)) ? "NBFC" : "Home Loans";
        GetZohoCategoriesRequestParser parser = new GetZohoCategoriesRequestParser(token,business);
        ServiceCall.getInstance().getZohoCategories(this, parser);
    }

    /**
     * Progress was already hidden in zohoTokenSucces. Only submit is disabled here.
     */
    @Override
    public void getZohoCategoriesFailure(String errorMessage) {
        btnSubmit.setEnabled(false);
    }

    /**
     * Handles the direct ticket path used for "HFC" prospects.
     */
    @Override
    public void zohoProcessTicketSucces(ZohoProcessTicketResponseParser response) {
        // The deadline is saved before the "Created" check, so the not-created outcome also starts
        // the wait.
        saveRequestDelay();
        btnSubmit.setEnabled(true);
        Utils.makeInvisible(progressbar);
        // Success is judged by the head description containing "Created", case-sensitively. The
        // form reset below happens either way, and the ticket number appears in both messages.
        boolean created = response.getHead().getDescription().contains("Created");
        trackRaiseRequestEvent(created);
        if (created) {
            showSuccessMessage(response.getBody().getTicketNumber(), R.string.query_posted_success_msg);
        } else {
            showErrorDialog(String.format(getString(R.string.service_request_generated_error),response.getBody().getTicketNumber()));
        }
        // Selecting position 0 fires the category listener, which reloads the sub-category list.
        // Hiding the three layouts then turns off their checks.
        spnCategory.setSelection(0);
        spnSubCategory.setSelection(0);
        layRadioQuestion.setVisibility(View.GONE);
        layFinancialYear.setVisibility(View.GONE);
        layPaymentStatus.setVisibility(View.GONE);
        txtUTRNumber.setText("");
    }

    /**
     * The error is shown before the attach check, and the failure event is tracked last.
     */
    @Override
    public void zohoProcessTicketFailure(String error) {

        // Submit is re-enabled and progress hidden only while attached.
        showError(error);
        if (getActivity() != null && isAdded()) {
            btnSubmit.setEnabled(true);
            Utils.makeInvisible(progressbar);
        }
        trackRaiseRequestEvent(false);
    }

    /**
     * Handles the case created through the contact path, and clears the query box before showing
     * the message.
     */
    @Override
    public void zohoQueryRegisteredSuccesfully(QueryHFCIgnoredResponseParser parser) {
        saveRequestDelay();
        trackRaiseRequestEvent(true);
        Utils.makeInvisible(progressbar);
        txtQuery.getText().clear();
        // Reads only data item 0. A null ticket ID becomes a single space, so the message still
        // gets an argument.
        showSuccessMessage(parser.getBody().getData().get(0).getDetails().getTicketID()!=null?parser.getBody().getData().get(0).getDetails().getTicketID():" ",R.string.query_posted_success_msg);
    }

    /**
     * Ends the contact path after a failed search. The case request is never sent.
     */
    @Override
    public void searchContactAPIError() {
        trackRaiseRequestEvent(false);
        Utils.makeInvisible(progressbar);
        showErrorDialog(getResources().getString(R.string.unable_to_process_request));
        btnSubmit.setEnabled(true);
    }

    /**
     * Raises a case only while attached. If detached, nothing is sent and no callback restores the
     * button.
     */
    @Override
    public void searchContactSuccess(SearchContactResponseParser response) {
        if(getActivity()!=null){
            // Takes the contact ID and mobile number from the search result, and the selected
            // category, sub-category, query, loanType and prospect number from the form, together
            // with fixed channel and queue strings.
            QueryHFCIgnoreRequestParser.Parameters parameters= new QueryHFCIgnoreRequestParser.Parameters(response.getBody().getContactID(),
                    (String) spnCategory.getSelectedItem(),(String) spnSubCategory.getSelectedItem(),
                    txtQuery.getText().toString(), loanType, response.getBody().getMobile(),
                    ((Prospectstdetail) spnProspects.getSelectedItem()).getProspect(), "NBFC Mobile App",
                    "Fresh Ticket", "CS_NBFC","NBFC Mobile App");

            QueryHFCIgnoreRequestParser parser= new QueryHFCIgnoreRequestParser(token, "Case",
                    parameters);
            ServiceCall.getInstance().raiseRequestZoho(this,parser);


        }
    }


    /**
     * Save a timestamp into preferences which enforces {@link #AUTO_PENDING_VERSION} seconds
     * before the next ticket submission. This prevents accidental rapid double-posts from the UI.
     */
    private void saveRequestDelay() {

        // Stores the absolute deadline, not the submission time: current time plus
        // AUTO_PENDING_VERSION seconds.
        Calendar currentTime = Calendar.getInstance();
        currentTime.add(Calendar.SECOND, AUTO_PENDING_VERSION);

        // isRequestDelayElapsed must read the same preference file and key for the throttle to
        // take effect.
        SharedPrefsWrapper manager = SharedPrefsManager.Companion.findPreferences("App Preferences");
        manager.putLong("raise_request_api_delay", currentTime.getTimeInMillis());
    }

    /**
     * @return true if enough time has passed since the last submission (based on saved timestamp).
     */
    private boolean isRequestDelayElapsed() {
        // Compares against the stored deadline directly; no delay is added at read time.
        SharedPrefsWrapper manager = SharedPrefsManager.Companion.findPreferences("App Preferences");
        long savedTime = manager.getLong("raise_request_api_delay");

        Calendar currentTime = Calendar.getInstance();

        // The comparison is strict, so a submit at exactly the deadline is still refused. The
        // check uses the device clock, so moving the clock back lengthens the wait.
        return savedTime < currentTime.getTimeInMillis();
    }

    /**
     * Turns flat category/sub-category pairs into ordered names and a name-to-list map. Categories
     * keep first-seen order, and repeated pairs are dropped.
     */
    private void buildCategoryMaps(List<GetZohoCategories> categories) {
        // Build a mapping of main category -> list of sub-categories used by the UI spinners.
        subCategoryNamesMap.clear();
        categoryNames.clear();
        // For example, pairs (A,x),(B,y),(A,x),(A,z) give categoryNames ["Select
        // Category","A","B"], with A mapped to ["Select Sub-Category","x","z"] and B to ["Select
        // Sub-Category","y"].
        List<String> tempCategoryNames = new ArrayList<>();
        for(int i=0; i<categories.size();i++) {
            GetZohoCategories getZohoCategories = categories.get(i);

            // The first time a category appears it gets a new list holding the placeholder, so
            // every list starts with "Select Sub-Category".
            if(tempCategoryNames.contains(getZohoCategories.getCategory())){
                //category name exists already

            } else {
                //add category name
                tempCategoryNames.add(getZohoCategories.getCategory());
                List<String> tzcGrp = new ArrayList<>();
                tzcGrp.add("Select Sub-Category");
                subCategoryNamesMap.put(getZohoCategories.getCategory(),tzcGrp);
            }

            //combine sub category

            if(subCategoryNamesMap.get(getZohoCategories.getCategory()).contains(getZohoCategories.getSubCategory())){
                //Sub category exists already
            } else {
                // The cast holds because each list stored in this loop was created as an
                // ArrayList. The put stores the same list again.
                ArrayList<String> tcGrp = (ArrayList<String>) subCategoryNamesMap.get(getZohoCategories.getCategory());
                tcGrp.add(getZohoCategories.getSubCategory());
                subCategoryNamesMap.put(getZohoCategories.getCategory(),tcGrp);
            }
        }
        // Adds the "Select Category" entry first and copies the real entries after it, so the
        // listener finds a list at position 0.
        HashMap<String, List<String>> tempMap = new HashMap<>();
        List<String> temp = new ArrayList<>();
        temp.add(0, "Select Sub-Category");
        tempMap.put("Select Category",temp);
        tempMap.putAll(subCategoryNamesMap);
        subCategoryNamesMap  = tempMap;

        // categoryNames is refilled in place, while subCategoryNamesMap was replaced with a new
        // map above.
        List<String> tempCategories = new ArrayList<>();
        tempCategories.add("Select Category");
        tempCategories.addAll(tempCategoryNames);
        categoryNames.addAll(tempCategories);

    }

    /**
     * Group sub-categories by category id so each category can have its own list.
     * The helper also inserts a "Select Sub-Category" placeholder for empty selection.
     */
    private void groupSubCategories(List<GetQueryCategoriesResponseParser.Body1> subCategories) {

        // Sorts the caller's list in place using the items' natural order, so each category's list
        // is appended in that order.
        if (subCategories != null) {
            Collections.sort(subCategories);
        }
        subCategoriesByCategory.clear();
        // The default entry under "1209" serves the placeholder category added in
        // getQueryProspectsSuccess. With a null input it is the only entry.
        List<GetQueryCategoriesResponseParser.Body1> defaultSubCategory = new ArrayList<>();
        GetQueryCategoriesResponseParser.Body1 defaultSub = new GetQueryCategoriesResponseParser.Body1();
        defaultSub.setSubcategoryId("0071");
        defaultSub.setSubcategoryName("Select Sub-Category");
        defaultSub.setCategoryId("1209");
        defaultSubCategory.add(defaultSub);
        subCategoriesByCategory.put("1209", defaultSubCategory);

        if(subCategories != null) {
            for  (int i=0; i<subCategories.size();i++) {
                // An id seen before gets the item appended to its list. The put stores the same
                // list again.
                if (subCategoriesByCategory.containsKey(subCategories.get(i).getCategoryId())) {
                    List<GetQueryCategoriesResponseParser.Body1> list = subCategoriesByCategory.get(subCategories.get(i).getCategoryId());
                    list.add(subCategories.get(i));
                    subCategoriesByCategory.put(subCategories.get(i).getCategoryId(), list);
                } else {
                    // A new id gets its own placeholder instance first. For example, sorted items
                    // (c1,s1),(c2,s2),(c1,s3) give c1 → [placeholder,s1,s3] and c2 →
                    // [placeholder,s2].
                    List<GetQueryCategoriesResponseParser.Body1> list = new ArrayList<>();
                    GetQueryCategoriesResponseParser.Body1 defaultSub1 = new GetQueryCategoriesResponseParser.Body1();
                    defaultSub1.setSubcategoryId("0071");
                    defaultSub1.setSubcategoryName("Select Sub-Category");
                    defaultSub1.setCategoryId("1209");
                    list.add(defaultSub1);
                    list.add(subCategories.get(i));
                    subCategoriesByCategory.put(subCategories.get(i).getCategoryId(), list);
                }
            }
        }
    }

}
