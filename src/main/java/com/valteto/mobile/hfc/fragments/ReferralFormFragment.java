/*
 * Runs a referral form in which a user enters a friend's name, mobile number, loan type and loan
 * amount, then sends these as a lead. The mobile number can be typed in or taken from the device
 * contacts. pickContact checks the READ_CONTACTS permission and launches the contact picker.
 * onActivityResult turns the chosen contact's numbers into ten-character candidates, and
 * showContactNumbers writes one of them into the field. Submission starts in submitForm: it stores
 * the context that validateForm reads, validates every field, maps the spinner position to a
 * product code and passes that to submitLead. submitLead posts the lead through ZohoApiCall and,
 * on success, opens ReferralThanksFragment.
 */
package com.valteto.mobile.hfc.fragments;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.SupportClasses.Constants;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.ReferalActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.mvvm.BaseView;
import com.valteto.mobile.hfc.repository.parsers.zohosave.Parameters;
import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveResponseParser;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CustomPermissionUtils;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.utils.ZohoApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.prefs.listener.PrefsListener;

/**
 * Besides the form logic, the fragment is the listener for its checkbox, spinner, preference
 * callbacks and the permission-explanation dialog, and it acts as the BaseView handed to the lead
 * call.
 */
public class ReferralFormFragment
    extends BaseFragment
    implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, PrefsListener, DialogInterface.OnClickListener, BaseView
{
    /**
     * Static, so the value set by setUserVisibleHint is shared by every instance of this fragment,
     * and getUserVisibleHint returns it.
     */
    static boolean userVisible;
    @BindView(2131362282)
    CheckBox checkBoxTandC;
    Context context;
    @BindView(2131362656)
    ImageView iconContact;
    ArrayAdapter<String> loanTypeAdapter;
    private CustomPermissionUtils permissionUtils;
    @BindView(2131363340)
    LinearLayout progressbar;
    @BindView(2131363640)
    SeekBar sliderLoanAmount;
    @BindView(2131363690)
    Spinner spnrLoanType;
    @BindView(2131363965)
    EditText txtFirstName;
    @BindView(2131363976)
    EditText txtLastName;
    @BindView(2131363999)
    EditText txtMobNumber;
    @BindView(2131364042)
    TextView txtSeekbarLoanAmount;
    @BindView(2131364051)
    TextView txtTandC;
    /**
     * Rupee value of one slider step: the lead amount and the label are progress times this. For
     * example, progress 10 gives 500000.
     */
    int loanAmountUnit = 50000;
    /**
     * Null until initProductCodes runs; getProductCode returns these fields, so it yields null for
     * positions 1 and 2 before initViews has run.
     */
    String homeLoanCode = null;
    String mortgageCode = null;
    
    /**
     * Passed to CustomPermissionUtils.requestPermissions when the user agrees to grant the
     * contacts permission.
     */
    private int permissionRequestCode = 7;

    public ReferralFormFragment()
    {
    }

    private void onContactIconClick(View paramView)
    {
        pickContact();
    }

    private void onTermsClick(View paramView)
    {
        (new ReferealTandCDialogFragment()).show(getActivity().getFragmentManager(), "");

    }

    /**
     * Expects the spinner-derived code "48" or "50". Any other code leaves str empty, so no
     * request is sent. The hosting activity must be a ReferalActivity, because the referrer id is
     * read from it.
     */
    private void submitLead(String paramString)
    {
        Utils.makeVisible(progressbar);
        Parameters parameters = new Parameters();
        parameters.setLastName(txtLastName.getText().toString().trim());
        parameters.setFirstName(txtFirstName.getText().toString().trim());
        parameters.setReferredByCUID(((ReferalActivity)getActivity()).getUcid());
        parameters.setMobile(txtMobNumber.getText().toString().trim());
        // The amount is sent as a string of progress times loanAmountUnit; the slider listener
        // keeps progress at 4 or more, so the smallest value is "200000".
        parameters.setAppliedLoanAmount(String.valueOf(sliderLoanAmount.getProgress() * loanAmountUnit));
        String str = "";
        // Each product code selects both the id passed to saveZohoLead and the lead product label
        // that goes with it.
        if (paramString.equals("48"))
        {
            str = Constants.getZohoHomeLoanUserId(true);
            parameters.setLeadProduct("Home Loan");
        }
        else if (paramString.equals("50"))
        {
            str = "KiduspmtYxqpzdrx";
            parameters.setLeadProduct("Mortage Loan");
        }
        parameters.setLeadSource("Referral");
        parameters.setLeadSubSource("Referral Mobile App");
        parameters.setCampaign("Customer");

        // The network call happens only when one of the two codes above matched and produced a
        // non-empty id.
        if(!TextUtils.isEmpty(str))
        {
            ZohoApiCall.Companion companion = ZohoApiCall.Companion;
            companion.saveZohoLead(this, str, parameters, new ZohoApiCall.ZohoCallback<ZohoSaveResponseParser>() {
                @Override
                public void onSuccess(ZohoSaveResponseParser data) {
                    Utils.makeInvisible(progressbar);
                    // Logs the lead id returned in the response body under the step-3 screen name,
                    // then confirms to the user before opening the thank-you dialog.
                    AnalyticsTracker.getInstance().sendEvent(ReferralFormFragment.this.getString(R.string.screen_referral_step3), ReferralFormFragment.this.getString(R.string.label_lead_id), data.getBody().getLeadID());
                    showMessage(R.string.referral_success_msg);

                    // The thank-you fragment is shown through a transaction on this fragment's
                    // manager and tagged "dialog"; its theme makes it cover the screen.
                    FragmentTransaction fragmentTransaction = ReferralFormFragment.this.getFragmentManager().beginTransaction();
                    ReferralThanksFragment dialogFragment = new ReferralThanksFragment();
                    dialogFragment.show(fragmentTransaction, "dialog");
                }

                @Override
                public void onError(Throwable t) {
                    // On failure only the progress bar is hidden and a message shown; the form
                    // keeps its values, so the user can submit again.
                    Utils.makeInvisible(progressbar);
                    showMessage(R.string.referral_error_msg);
                }
            }
            );
        }
    }

    /**
     * Request code 0 is what onActivityResult checks for. Without the permission, an HTML
     * explanation is shown whose buttons come back to onClick, because this fragment is passed as
     * the listener.
     */
    private void pickContact()
    {
        if (permissionUtils.isPermissionGranted("android.permission.READ_CONTACTS"))
            {
                ((ReferalActivity)getActivity()).refreshRequired = true;
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
            }
        else
            {
                String coloredText = Utils.toColoredBoldHtml(getActivity(), "Contacts");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(coloredText);
                stringBuilder.append(getResources().getString(R.string.msg_permission_custom_1));
                coloredText = stringBuilder.toString();
                Spanned messageText;
                // Html.fromHtml with a flags argument exists from API 24; 0 is the legacy mode,
                // and older versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= 24)
                    messageText = Html.fromHtml(coloredText.toString(),0);
                 else
                    messageText = Html.fromHtml(coloredText.toString());

                Utils.showProceedDialog(getActivity(), messageText, this, getLayoutInflater());
        }
    }

    /**
     * Picks by list size: more than one number opens a single-choice dialog, exactly one is
     * written directly, and none shows a message and clears the field.
     */
    private void showContactNumbers(final List<String> paramList)
    {

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>((Context)getActivity(), 17367043, paramList);

        if(paramList.size()>1){
            AlertDialog.Builder aBuilder = new AlertDialog.Builder((Context)getActivity());
            aBuilder.setTitle("Choose a Contact");
            aBuilder.setSingleChoiceItems(arrayAdapter,-1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                    // Entries are already ten characters from normalizePhoneNumber, so
                    // reverseString returns them unchanged here; for example, "9876543210" stays
                    // "9876543210".
                    ReferralFormFragment.this.txtMobNumber.setText((CharSequence)ReferralFormFragment.this.reverseString((paramList.get(param1Int)).toString()));
                    param1DialogInterface.dismiss();
                }
            });
            aBuilder.create().show();
        }
        else if(paramList.size()==1){
            txtMobNumber.setText(reverseString(paramList.get(0).toString()));
        }else{
            showMessage(R.string.msg_no_contact);
            txtMobNumber.setText("");
        }


    }

    /**
     * Checks every field instead of stopping at the first failure and shows all messages together.
     * It reads the context field, which only submitForm assigns, so it must be called after
     * submitForm has set it.
     */
    private boolean validateForm()
    {
        StringBuilder validationmsg = new StringBuilder();
        boolean isValidate = true;

        if (Utils.isEditTextEmpty(txtFirstName))
        {
            validationmsg.append(context.getResources().getString(R.string.enter_first_name));
            validationmsg.append("\n");
            isValidate = false;
        }

        if (Utils.isEditTextEmpty(txtLastName))
        {
            validationmsg.append(context.getResources().getString(R.string.enter_last_name));
            validationmsg.append("\n");
            isValidate = false;
        }

        if (Utils.isEditTextEmpty(txtMobNumber)){
            validationmsg.append(context.getResources().getString(R.string.enter_mob_num));
            validationmsg.append("\n");
            isValidate = false;
        }else{
            String error = Utils.validateMobileNumber(context, txtMobNumber.getText().toString().trim());
            if (!TextUtils.isEmpty(error))
            {
                validationmsg.append(error);
                validationmsg.append("\n");
                isValidate = false;
            }
        }

        // Position 0 counts as no choice, so the first entry of the loan-type array acts as a
        // placeholder.
        if (spnrLoanType == null || spnrLoanType.getSelectedItemPosition() == 0)
        {
            validationmsg.append(context.getResources().getString(R.string.select_loan_type));
            validationmsg.append("\n");
            isValidate = false;
        }

        if (checkBoxTandC == null || !checkBoxTandC.isChecked())
        {
            // No newline follows this last message; the trim below removes the trailing newline
            // left by any earlier message.
            validationmsg.append(context.getResources().getString(R.string.accept_tandc));
            isValidate = false;
        }

        if (!isValidate)
        {
            showError(validationmsg.toString().trim());
        }

        return isValidate;
    }

    // Keeps the last 10 characters of the string, right-aligned in a 10-char result.
    private String reverseString(String param1String) {
        char[] arrayOfChar = param1String.toCharArray();
        char[] arrayOfChar1 = new char[10];
        byte b = 9;

        for (int i = arrayOfChar.length - 1; i >= 0; i--) {
            arrayOfChar1[b] = arrayOfChar[i];
            b--;
            // Stops once all ten slots are filled, so any extra leading characters, such as a
            // country code, are dropped.
            if (b < 0) {
                break;
            }
        }
        return String.valueOf(arrayOfChar1);
    }

    /**
     * Removes spaces, parentheses and hyphens, then keeps the last ten characters. Example: "+91
     * (98765) 43-210" becomes "+919876543210", then "9876543210"; the '+' is not removed but falls
     * outside the last ten.
     */
    private String normalizePhoneNumber(String paramString) {
        paramString = paramString.replace(" ", "").replace("(", "").replace(")", "").replace("-", "");
        paramString = reverseString(paramString);
        return paramString;
    }

    /**
     * The initial label uses 4 units (200000), which matches the minimum that the slider listener
     * enforces.
     */
    protected void initViews() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_referral_step3));
        initProductCodes();
        Object[] arrayOfObject = new Object[1];

        arrayOfObject[0] = Utils.formatIndianNumber(loanAmountUnit * 4);
        txtSeekbarLoanAmount.setText((CharSequence)(getString(R.string.sign_rupee) + (String)arrayOfObject[0]));
        // The adapter and permissionUtils are created only while attached to an activity;
        // pickContact and the permission callbacks dereference permissionUtils, so they rely on
        // this having run.
        if (getActivity() != null) {
            loanTypeAdapter = new ArrayAdapter<String>((Context)getActivity(), 17367048, getResources().getStringArray(R.array.array_referral_loan_type));
            loanTypeAdapter.setDropDownViewResource(17367049);
            spnrLoanType.setAdapter(loanTypeAdapter);
            permissionUtils = new CustomPermissionUtils(getActivity(), this);
        }

    }

    /**
     * Tries the contact pick again: if the permission is now granted the picker opens, otherwise
     * the explanation dialog is shown again.
     */
    @Override
    public void onEntryRemoved(int paramInt) {
        pickContact();
    }

    @Override
    public boolean getUserVisibleHint() {
        return userVisible;
    }

    @Override
    public void onEntriesLoaded(int paramInt, ArrayList<String> paramArrayList) {
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryAdded(int paramInt) {
        if(getActivity() != null){
            Toast.makeText(getActivity(),getString(R.string.msg_setting_updated),Toast.LENGTH_LONG).show();
        }
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryUpdated(int paramInt) {
        if(getActivity() != null){
            Toast.makeText(getActivity(),getString(R.string.msg_notification_updated),Toast.LENGTH_LONG).show();
        }
        Utils.makeInvisible(progressbar);
    }

    /**
     * Handles only request code 0 with RESULT_OK (-1). It walks the picked contact's rows and
     * queries the phone table by contact_id for those that report a phone number. It keeps
     * normalized numbers that start with 7, 8 or 9 and passes them to showContactNumbers. Both
     * cursors are closed after use.
     */
    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        if (paramInt1 == 0 && paramInt2 == -1) {
            ArrayList<String> arrayList = new ArrayList();
            Uri uri = paramIntent.getData();
            ContentResolver contentResolver = getActivity().getContentResolver();
            Cursor cursor1 = contentResolver.query(uri, null, null, null, null);
            // An empty contact cursor skips showContactNumbers entirely, so the mobile field keeps
            // its previous text.
            if (cursor1.getCount() > 0) {
                while (cursor1.moveToNext()) {
                    String str1 = cursor1.getString(cursor1.getColumnIndex("_id"));
                    String str2 = cursor1.getString(cursor1.getColumnIndex("display_name"));
                    if (Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("has_phone_number"))) > 0) {
                        Cursor cursor =
                                contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { str1 }, null);

                        if (cursor.getCount() > 0)
                            while (cursor.moveToNext()) {
                                // "data1" is the phone-number column of the phone data rows.
                                String str = cursor.getString(cursor.getColumnIndex("data1"));
                                str = normalizePhoneNumber(str);
                                // The filter runs after normalization, so "+91 98765 43210" is
                                // kept as "9876543210", while a ten-character result starting with
                                // 0 or 6 is dropped.
                                if (str.startsWith("7") || str.startsWith("8") || str.startsWith("9")) {
                                    arrayList.add(str);
                                }
                            }
                        cursor.close();
                    }
                }
                showContactNumbers(arrayList);
            }
            cursor1.close();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        paramCompoundButton.getId();
    }

    /**
     * -2 and -1 are the negative and positive dialog buttons. Positive requests READ_CONTACTS,
     * with the explanation text keyed by permission name. Negative shows a toast, hides the
     * progress bar and dismisses the dialog. Any other button does nothing.
     */
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (paramInt != -2) {
            if (paramInt == -1) {
                HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
                String str1 = Utils.toColoredBoldHtml(getActivity(), "CONTACTS");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str1);
                stringBuilder.append(getResources().getString(R.string.msg_permission_custom_1));
                stringBuilder.append("<br>");
                String str2 = stringBuilder.toString();
                hashMap.put("android.permission.READ_CONTACTS", str2);
                permissionUtils.requestPermissions(hashMap, permissionRequestCode);
            }
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.msg_setting_updated), Toast.LENGTH_LONG).show();
            }
            Utils.makeInvisible(progressbar);
            paramDialogInterface.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
         // The view is bound by ButterKnife before injection, so the bound fields exist when
         // onViewCreated runs.
         View elementsView = paramLayoutInflater.inflate(R.layout.fragment_form_referral, paramViewGroup, false);
         ButterKnife.bind(this, elementsView);
         ((HFCApplication)getActivity().getApplicationContext()).getAppComponent().inject(this);
         return elementsView;
    }

    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        getProductCode(spnrLoanType.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(AdapterView<?> paramAdapterView) {}

    /**
     * Forwards the result to permissionUtils, which was created in initViews.
     */
    @Override
    public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfint) {
        permissionUtils.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfint);
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // initViews runs first because it sets the spinner adapter and creates permissionUtils
        // before the listeners can fire.
        initViews();
        setListeners();
    }

    @Override
    protected void setListeners() {
        iconContact.setOnClickListener(paramView -> ReferralFormFragment.this.onContactIconClick(paramView));

        txtTandC.setOnClickListener(paramView -> ReferralFormFragment.this.onTermsClick(paramView));

        checkBoxTandC.setOnCheckedChangeListener(this);
        spnrLoanType.setOnItemSelectedListener(this);
        // Enforces a minimum of 4 steps: progress 2 is snapped to 4, and the label shows the rupee
        // sign plus formatted 200000. Progress 7 shows formatted 350000.
        sliderLoanAmount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar param1SeekBar, int param1Int, boolean param1Boolean) {
                if (param1Int < 4) {
                    sliderLoanAmount.setProgress(4);
                    param1Int = 4;
                } else {
                    sliderLoanAmount.setProgress(param1Int);
                }
                String str = Utils.formatIndianNumber(param1Int * loanAmountUnit);
                txtSeekbarLoanAmount.setText(getString(R.string.sign_rupee) + str);
            }

            @Override
            public void onStartTrackingTouch(SeekBar param1SeekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar param1SeekBar) {}
        });
    }

    @Override
    public void setUserVisibleHint(boolean paramBoolean) {
        super.setUserVisibleHint(paramBoolean);
        userVisible = paramBoolean;
    }

    @Override
    public void showMessage(String paramString) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText((Context)getActivity(), paramString, 0).show();
    }

    @Override
    public void toggleLoading(boolean paramBoolean) {
        if (paramBoolean) {
            Utils.makeVisible(progressbar);
        } else {
            Utils.makeInvisible(progressbar);
        }
    }

    public void initProductCodes() {
        homeLoanCode = "48";
        mortgageCode = "50";
    }

    /**
     * Spinner position 1 maps to homeLoanCode and 2 to mortgageCode; any other position, such as
     * 0, returns an empty string.
     */
    public String getProductCode(int loanType) {
        String productCode = "";
        if (loanType == 1)
            productCode = homeLoanCode;
        else if (loanType == 2)
            productCode = mortgageCode;
        return productCode;
    }

    /**
     * Public entry point for submission. The activity passed in becomes the context that
     * validateForm uses. The progress bar is shown only after validation passes.
     */
    public void submitForm(FragmentActivity paramFragmentActivity) {
        context = (Context)paramFragmentActivity;
        Utils.hideKeyboard(paramFragmentActivity);
        if (validateForm()) {
            Utils.makeVisible(progressbar);
            submitLead(getProductCode(spnrLoanType.getSelectedItemPosition()));
        }
    }
}
