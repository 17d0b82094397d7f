/*
 * Runs a screen where a user requests a registration OTP: they enter a mobile number and pick a
 * date of birth, validateInputs checks both, and requestOtp sends them to the registration-OTP
 * service. The answer arrives through the callback methods; on success the returned ucid and
 * business value are kept and openActivity launches VerifyOtpActivity with the ucid and mobile
 * number. A grid of shortcuts, whose arrays are chosen from stored settings, leads through
 * openActivity to contact, branch, calculator, lead and web screens. The shared calendar and the
 * two date formats set up in initDateFormats tie the date picker, its listener and the OTP request
 * together.
 */
package com.valteto.mobile.hfc.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.SupportClasses.Constants;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.adapters.GridViewAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.fragments.TermsAndConditionDialogFragment;
import com.valteto.mobile.hfc.models.VerifyIntentExtras;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.InvokeActivities;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPRequestParser;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPResponseParser;
import com.valteto.webservice.generateRegistationOTP.GenerateRegistrationOTPResponseSvc;
import com.valteto.webservice.termsAndCondition.Body;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsResponseSvc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewUserActivity extends BaseActivity implements View.OnClickListener, InvokeActivities, GenerateRegistrationOTPResponseSvc, TermsAndConditionsResponseSvc {

    public static boolean isForeground;
    @BindView(R.id.progressbar)
    LinearLayout progressbar;

	@BindView(R.id.btnGenerateOtp)
	Button btnGenerateOtp;

	@BindView(R.id.txtMobileNo)
	EditText txtMobileNo;

	@BindView(R.id.txtDob)
	EditText txtDob;

	@BindView(R.id.txtTermsAndConditions)
	TextView txtTermsAndConditions;

	@BindView(R.id.layoutGridView)
	GridView layoutGridView;

    @BindView(R.id.hintDOB)
    TextInputLayout hintDOB;

    @BindView(R.id.hintMobile)
    TextInputLayout hintMobile;

	@BindView(R.id.btnCheckCrash)
	Button btnCheckCrash;

	/**
	 * Shared by the date picker and DateSetListener: initDateFormats replaces it with a date 18
	 * years back, and each picked date is written into it, so the next dialog opens on the last
	 * chosen day.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Both formats stay null until initDateFormats runs; requestOtp converts the field text from
	 * the first format to the second.
	 */
	private SimpleDateFormat displayDateFormat;
	private SimpleDateFormat apiDateFormat;
	private String analyticsId;
    Date selectedDate;
	List<String> gridItems;
	TypedArray gridIcons;

	/**
	 * Set from the OTP success response and read by the VERIFY_OTP branch of openActivity.
	 */
	private String ucid2;

    /**
     * Resets one boolean and eight long settings; run on OTP success before the new response
     * values are stored.
     */
    private void clearSessionPrefs() {
        preferences.setBooleanSetting4(false);
        preferences.setLongSetting3(0);
        preferences.setLongSetting5(0);
        preferences.setLongSetting11(0);
        preferences.setLongSetting12(0);
        preferences.setLongSetting4(0);
        preferences.setLongSetting2(0);
        preferences.setLongSetting9(0);
        preferences.setLongSetting10(0);
    }

	private void requestOtp() {

		if (!DeviceFunctions.isNetworkAvailable(this)) {
			showToast(getString(R.string.error_network_unavailable));

		} else {
			// The progress bar shown here is hidden again by the response callbacks.
			Utils.makeVisible(progressbar);
			String strMobileNo = txtMobileNo.getText().toString().trim();

			String strDob = txtDob.getText().toString();
			try {
				// Turns the day, abbreviated month and year shown in the field into eight digits
				// of year, month and day; if parsing fails, the text as typed is sent unchanged.
				strDob = apiDateFormat.format(displayDateFormat.parse(strDob));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Besides the number and date, the request carries the app version name and the
			// Android release string; the reply comes back through this activity's callback
			// methods.
			GenerateRegistrationOTPRequestParser request = new GenerateRegistrationOTPRequestParser(strMobileNo, strDob, DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE);
			ServiceCall.getInstance().generateRegistrationOTP(this, request);
		}
	}

	private void openTermsAndConditions() {
		if (!DeviceFunctions.isNetworkAvailable(this)) {
			// The link is re-enabled in both branches, undoing the disable done in onClick before
			// this call.
			txtTermsAndConditions.setEnabled(true);
			txtTermsAndConditions.setClickable(true);
			showToast(getString(R.string.error_network_unavailable));

		} else {
			txtTermsAndConditions.setEnabled(true);
			txtTermsAndConditions.setClickable(true);
			Intent intent = new Intent(NewUserActivity.this, TermsAndCondition.class);
            intent.putExtra("url", "https://images.lender.example/mailers/LoansApp/terms-and-conditions.html");
			intent.putExtra("from", "TC");
			startActivity(intent);
		}
	}

    @Override
	protected void initLayout() {
        setContentView(R.layout.activity_new_user);
    }

    @Override
	protected void initData() {



        btnGenerateOtp.setOnClickListener(this);
		txtTermsAndConditions.setOnClickListener(this);
        txtDob.setOnClickListener(this);
        // Turning off long-press blocks the text selection and paste menu on the date field.
        txtDob.setLongClickable(false);
		btnCheckCrash.setOnClickListener(this);

        txtMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Any non-empty edit clears both fields' errors at once; emptying the field leaves
                // the errors as they are.
                if (s.length() > 0) {
                    hintMobile.setError(null);
                    hintDOB.setError(null);

                }
            }
        });

        txtDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Same rule as the mobile watcher, so filling in a date also clears a stale
                // mobile-number error.
                if (s.length() > 0) {
                    hintMobile.setError(null);
                    hintDOB.setError(null);

                }
            }
        });

		layoutGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Positions 0 to 5 map to fixed screens whichever arrays populateGrid chose, and
				// any other position does nothing; only position 0 also sends an analytics event.
				switch (position) {
					case 0:
						AnalyticsTracker.getInstance().sendEvent(analyticsId, "Fresh Lead from Apply Now", null);
                        openActivity(Constants.NewUser.ActivityIds.LEAD_SIGN_UP);
						break;

					case 1:
						openActivity(Constants.NewUser.ActivityIds.LIVE_CHAT);
						break;

					case 2:
						openActivity(Constants.NewUser.ActivityIds.FAQ);
						break;

					case 3:
                        openActivity(Constants.NewUser.ActivityIds.WRITE_US);
						break;

                    case 4:
                        openActivity(Constants.NewUser.ActivityIds.BRANCH_LOCATOR);
                        break;
                    case 5:
                        openActivity(Constants.NewUser.ActivityIds.CALCULATORS);
                        break;

					default:
						break;
				}
			}
		});
	}

	/**
	 * The cast throws ClassCastException for any enum other than Constants.NewUser.ActivityIds.
	 * FAQ and LEAD_SIGN_UP both open LeadSignUpActivity; the lead flow differs only by the "Type"
	 * extra set to true.
	 */
	public void openActivity(Enum<?> activityId) {

		switch ((Constants.NewUser.ActivityIds) activityId) {

			// WRITE_US and CALL_US open the same ContactUsActivity with no extras.
			case WRITE_US:
				Intent writeUsActivityIntent = new Intent(NewUserActivity.this, ContactUsActivity.class);
				startActivity(writeUsActivityIntent);
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
				break;

			case CALL_US:
				Intent callUsActivityIntent = new Intent(NewUserActivity.this, ContactUsActivity.class);
				startActivity(callUsActivityIntent);
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
				break;

            case BRANCH_LOCATOR:
				CleverTapUtils.Companion.pushScreenVisited(NewUserActivity.this, CleverTapUtils.EventValues.BRANCH_LOCATOR);
				startActivity(new Intent(NewUserActivity.this, BranchLocatorActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
                break;

			case FAQ:
				Intent faqActivityIntent = new Intent(NewUserActivity.this, LeadSignUpActivity.class);
				startActivity(faqActivityIntent);
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
				break;

			case CALCULATORS:
				Intent calcActivityIntent = new Intent(NewUserActivity.this, CalculatorsActivity.class);
				startActivity(calcActivityIntent);
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
				break;

			case LEAD_SIGN_UP:
				Intent leadActivityIntent = new Intent(NewUserActivity.this, LeadSignUpActivity.class);
                leadActivityIntent.putExtra("Type", true);
				startActivity(leadActivityIntent);
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
				break;

            case LIVE_CHAT:
				// This branch records an ACCOUNT_SUMMARY screen visit and then opens a web page
				// instead of an activity.
				CleverTapUtils.Companion.pushScreenVisited(NewUserActivity.this, CleverTapUtils.EventValues.ACCOUNT_SUMMARY);
                Utils.openWebPage(NewUserActivity.this, "https://creditscore.lender.example/?business=finance&utm_source=NBFCMobileApp");
                break;

			// Reads ucid2, so it carries the server's ucid only after
			// generateRegistrationOTPSuccess has stored it; the mobile number is read again from
			// the field at this moment.
			case VERIFY_OTP:
				Intent intent = new Intent(NewUserActivity.this, VerifyOtpActivity.class);
				VerifyIntentExtras argsClass = new VerifyIntentExtras();
				argsClass.ucid = ucid2;
				argsClass.mobileNo = txtMobileNo.getText().toString().trim();
				intent.putExtra(argsClass.getExtraKey(), argsClass);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
				break;

			default:
				break;
		}
	}

	@Override
	public void apiFailed(String error) {
		// Hides the progress bar shown by requestOtp and reports a generic problem as a long
		// toast, while generateRegistrationOTPFailure uses an alert dialog instead.
		CleverTapUtils.Companion.pushEvent(NewUserActivity.this, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.GENERATE_OTP, CleverTapUtils.EventValues.FAILURE);
		Utils.makeInvisible(progressbar);
		showLongToast(getString(R.string.lbl_error_technical_difficulties));
	}

	@Override
	public void generateRegistrationOTPFailure(String message) {
        // The failure is logged twice, once under the guest-user event and once under the
        // GENERATE_OTP event name, before the progress bar is hidden and the alert is shown.
        CleverTapUtils.Companion.pushEvent(NewUserActivity.this, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.GENERATE_OTP, CleverTapUtils.EventValues.FAILURE);
        CleverTapUtils.Companion.pushEventWithStatus(NewUserActivity.this, CleverTapUtils.Event.GENERATE_OTP.getEventName(), CleverTapUtils.EventValues.FAILURE);
		Utils.makeInvisible(progressbar);
		showAlert(getString(R.string.lbl_error), getString(R.string.err_server_not_responding), false);
	}

	@Override
	public void generateRegistrationOTPSuccess(GenerateRegistrationOTPResponseParser.Body body) {
        CleverTapUtils.Companion.pushEvent(NewUserActivity.this, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.GENERATE_OTP, CleverTapUtils.EventValues.SUCCESS);
        CleverTapUtils.Companion.pushEventWithStatus(NewUserActivity.this, CleverTapUtils.Event.GENERATE_OTP.getEventName(), CleverTapUtils.EventValues.SUCCESS);
		try {
			Utils.makeInvisible(progressbar);
			// Order matters: old settings are cleared first, then the business value, ucid and
			// mobile number are stored, and only then does VERIFY_OTP read ucid2. Any exception in
			// these steps ends in a toast, with the progress bar already hidden.
			clearSessionPrefs();
            preferences.setStringSetting1(body.getBusiness());
            ucid2 = body.getUcid();
            preferences.setStringSetting8(txtMobileNo.getText().toString().trim());
			openActivity(Constants.NewUser.ActivityIds.VERIFY_OTP);


		} catch (Exception e) {
			e.printStackTrace();
			showLongToast(getString(R.string.lbl_error_technical_difficulties));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGenerateOtp:
            // The OTP request is sent only when both fields pass validation.
            if(validateInputs()) {
                requestOtp();
            }
			break;

		case R.id.txtTermsAndConditions:
			// Disabled at once so a repeated tap does nothing until openTermsAndConditions turns
			// the link back on.
			txtTermsAndConditions.setEnabled(false);
			txtTermsAndConditions.setClickable(false);
			openTermsAndConditions();
			break;

        case R.id.txtDob:
            // Hides the keyboard opened for the mobile field before the picker appears.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(txtMobileNo.getWindowToken(), 0);

            DatePickerDialog datePickerDialog = null;
            // The dialog opens on the day held in calendar, which starts 18 years before now.
            datePickerDialog = new DatePickerDialog(this, new DateSetListener(), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar dob = Calendar.getInstance();
            // Setting YEAR to its own value leaves dob at the current moment, so the latest
            // selectable date is today.
            dob.set(Calendar.YEAR, dob.get(Calendar.YEAR));
            datePickerDialog.getDatePicker().setMaxDate(dob.getTimeInMillis());
            datePickerDialog.show();

            break;

		case R.id.btnCheckCrash:
			// Deliberately crashes the app
			int a = 2 / 0;
			break;

		default:
			break;
		}
	}

	public void onBeforeInit() {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Treats the toolbar home arrow as back and consumes the event by returning true.
			onBackPressed();
			overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void termsAndConditionsFailure(String message) {
		// Both terms callbacks hide the progress bar and re-enable the terms link, whatever the
		// outcome.
		Utils.makeInvisible(progressbar);
		txtTermsAndConditions.setEnabled(true);
		txtTermsAndConditions.setClickable(true);
	}

	@Override
	public void termsAndConditionsSuccess(Body body) {
		try {
			Utils.makeInvisible(progressbar);
			txtTermsAndConditions.setEnabled(true);
			txtTermsAndConditions.setClickable(true);
			// The terms text is saved to settings before the dialog fragment is shown.
			preferences.setStringSetting12(body.getBodystrings());
			TermsAndConditionDialogFragment termsAndConditionDialogFragment = new TermsAndConditionDialogFragment();
			termsAndConditionDialogFragment.show(getFragmentManager(), "");
		} catch (Exception e) {
			e.printStackTrace();
			showLongToast(getString(R.string.lbl_error_technical_difficulties));
		}
	}

    private void initDateFormats() {
        calendar = Calendar.getInstance();
        // With current year Y, the picker opens on today's day and month in year Y minus 18, and
        // selectedDate starts on that same day.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
        // Both formats use the device locale, so the month abbreviation in the displayed date
        // follows the device language.
        displayDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        apiDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        selectedDate = calendar.getTime();
    }

    /**
     * Receives the dialog's chosen date; as an inner class it writes straight into the activity's
     * calendar, selectedDate, txtDob and hintDOB.
     */
    private class DateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The shared calendar takes the picked date before it is checked, so the next dialog
            // opens on it whether or not it was accepted.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);
            selectedDate = calendar.getTime();

            // A date after the current moment sets an error and leaves the field text unchanged;
            // otherwise the field shows the date in display format and the error is cleared.
            if(selectedDate.after(Calendar.getInstance().getTime())) {
                hintDOB.setError("Date of birth can not be future date");
            } else {
                txtDob.setText(displayDateFormat.format(selectedDate));
                hintDOB.setError(null);
            }
        }
    }

    @Override
	protected void initContentViews() {
        onBeforeInit();
        AnalyticsTracker.getInstance().trackScreen(analyticsId);
        CleverTapUtils.Companion.pushScreenVisited(NewUserActivity.this, CleverTapUtils.EventValues.LOGIN);
        // Binding has to come before populateGrid, which sets the adapter on the bound grid view,
        // and initDateFormats creates the formats that requestOtp and DateSetListener depend on.
        ButterKnife.bind(this);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        initDateFormats();
        populateGrid();
        float density = getResources().getDisplayMetrics().density;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    private void populateGrid() {
		// The ntb arrays are chosen only when the stored integer is at least 103 and the boolean
		// setting is false; every other case, such as an integer of 102, uses the etb arrays.
		if ((preferences.getIntSetting1()) >= 103) {
			if (preferences.getBooleanSetting6()) {
				gridItems = Arrays.asList(getResources().getStringArray(R.array.grid_items_calculators_apply_online_etb));
				gridIcons = getResources().obtainTypedArray(R.array.grid_items_icons_calculators_apply_online_etb);
                layoutGridView.setAdapter(new GridViewAdapter(this, gridItems, gridIcons));
			} else {
				gridItems = Arrays.asList(getResources().getStringArray(R.array.grid_items_apply_online_ntb));
				gridIcons = getResources().obtainTypedArray(R.array.grid_items_icons_apply_online_ntb);
				layoutGridView.setAdapter(new GridViewAdapter(this, gridItems, gridIcons));
			}
		} else {
			gridItems = Arrays.asList(getResources().getStringArray(R.array.grid_items_calculators_apply_online_etb));
			gridIcons = getResources().obtainTypedArray(R.array.grid_items_icons_calculators_apply_online_etb);
			layoutGridView.setAdapter(new GridViewAdapter(this, gridItems, gridIcons));
		}
	}

    private boolean validateInputs () {

        // Both fields are checked on every call, without stopping at the first failure, so both
        // errors can show together.
        boolean isValid = true;

        String mobile = txtMobileNo.getText().toString().trim();
        // A non-empty message from Utils.validateMobileNumber marks the number as invalid and
        // becomes the field's error text.
        String mobileValidationMessage = Utils.validateMobileNumber(NewUserActivity.this, mobile);
        if (!TextUtils.isEmpty(mobileValidationMessage)) {
            isValid = false;
            hintMobile.setError(mobileValidationMessage);
        } else {
            hintMobile.setError(null);
        }

        String dateOfBirth = txtDob.getText().toString();

        // The date of birth is only checked for being non-empty here; the future-date rule is
        // applied in DateSetListener.
        if (dateOfBirth.isEmpty()) {
            isValid = false;
            hintDOB.setError(getString(R.string.require_date_of_birth));
        } else {
            hintDOB.setError(null);
        }

        return isValid;

    }

}
