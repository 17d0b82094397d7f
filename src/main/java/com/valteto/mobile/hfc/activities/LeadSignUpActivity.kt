/*
 * Runs a guest lead sign-up screen where the user picks a loan type, fills in name, pin code and
 * mobile number, proves the number with an OTP, and the lead is saved through ZohoApiCall. A valid
 * 10-digit number asks whether to send an OTP. generateLeadOTPSuccess enables the OTP field and
 * starts a 60-second resend countdown. Four typed digits call verifyLeadOtp. Apply validates the
 * form, sets submitAttempted, then submits, verifies the typed OTP (whose success submits), or
 * offers to send one. The flags otpRequired, otpVerified, countdownRunning and the static
 * otpInProgress carry this state across watchers, dialogs, the timer and service callbacks.
 */
package com.valteto.mobile.hfc.activities

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.Toast
import butterknife.ButterKnife
import com.valteto.SupportClasses.Constants
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.adapters.LoanTypeAdapter
import com.valteto.mobile.hfc.app.HFCApplication
import com.valteto.mobile.hfc.app.IIFLPreferences
import com.valteto.mobile.hfc.repository.ServiceCall
import com.valteto.mobile.hfc.repository.mvvm.BaseView
import com.valteto.mobile.hfc.repository.parsers.zohosave.Head
import com.valteto.mobile.hfc.repository.parsers.zohosave.Parameters
import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveResponseParser
import com.valteto.mobile.hfc.utils.AnalyticsTracker
import com.valteto.mobile.hfc.utils.CleverTapUtils
import com.valteto.mobile.hfc.utils.DeviceFunctions
import com.valteto.mobile.hfc.utils.Utils
import com.valteto.mobile.hfc.utils.Validation
import com.valteto.mobile.hfc.utils.ZohoApiCall
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPRequestParser
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPResponseParser
import com.valteto.webservice.generateLeadOTP.GenerateLeadOTPResponseSvc
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPRequestParser
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPResponseParser
import com.valteto.webservice.verifyLeadOTP.VerifyLeadOTPResponseSvc
import kotlinx.android.synthetic.main.activity_zoho_signup.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LeadSignUpActivity : BaseActivity(), View.OnClickListener, GenerateLeadOTPResponseSvc,
    VerifyLeadOTPResponseSvc, BaseView {
    private lateinit var loanTypes: List<String>
    private var productCode: String? = null
    private var campaignCode: String? = null
    /**
     * Set only after validateForm passes on Apply; verifyLeadOTPSuccess reads it to submit the
     * lead as soon as the OTP is confirmed.
     */
    private var submitAttempted: Boolean = false
    /**
     * True only between a successful verification and a failed one; when true, Apply submits
     * directly without touching the OTP flow.
     */
    private var otpVerified: Boolean = false
    /**
     * Set when the user accepts the send-OTP dialog, even if the request then fails for lack of
     * network, so Apply afterwards asks for the OTP digits instead of reopening the dialog.
     */
    private var otpRequired: Boolean = false
    /**
     * Written by computeMinAgeDate and DateSetListener before any read; reading it earlier would
     * throw because it is lateinit.
     */
    lateinit var dob: Date
    private var goldProductCode: String? = null
    private var smeProductCode: String? = null
    private var homeProductCode: String? = null
    private var personalProductCode: String? = null
    private var homeCampaignCode: String? = null
    private var defaultCampaignCode: String? = null

    /**
     * 60 × 1000 = 60000 ms; with the 1000 ms tick below this gives roughly one tick per second for
     * a minute.
     */
    private val countdownMillis: Long = 60 * 1000

    /**
     * Shared by computeMinAgeDate, the date picker setup in onClick and DateSetListener, so each
     * picker session starts from the value computeMinAgeDate just reset.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Locale-dependent month abbreviation, so the text put in edtDate changes with the device
     * language.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Survives onStop, which cancels the timer without calling onFinish, so onStart knows to start
     * it again; CountDownTimer.start runs the full 60 seconds anew rather than resuming.
     */
    private var countdownRunning: Boolean = false

    /**
     * Built once with the activity and restarted by startOtpCountdown; it touches views, so it is
     * cancelled in onStop and in verifyLeadOTPSuccess.
     */
    private val otpCountDownTimer: CountDownTimer = object : CountDownTimer(countdownMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59400 ms left shows as 59 seconds; re-disabling the
            // resend view on each tick keeps it unclickable for the whole countdown.
            txtResendOtp.text = "You will receive OTP in " + millisUntilFinished / 1000 + " seconds."
            txtResendOtp!!.isEnabled = false
        }

        override fun onFinish() {
            // onFinish is the only place in the shown code besides the two failure callbacks that
            // clears otpInProgress, which is what lets the resend click request a new OTP.
            countdownRunning = false
            setOtpInProgress(false)
            txtResendOtp!!.isEnabled = true
            txtResendOtp.text = getString(R.string.text_resend_otp)
        }
    }

    /**
     * Writes the picked date into the shared calendar; month arrives zero-based from DatePicker,
     * the same base Calendar.MONTH uses, so it is passed unchanged.
     */
    private inner class DateSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dob = calendar.time
            // A future date only sets an error on the DOB layout and leaves edtDate as it was,
            // though dob already holds the picked value.
            if (dob.after(Calendar.getInstance().time)) {
                tipDOB.error = "Date of birth can not be future date"
            } else {
                edtDate.setText(dateFormat.format(dob))
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the static flag left by an earlier instance of this screen
        // does not block the resend link.
        setOtpInProgress(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Restarts the countdown only if it was still running when the activity stopped; after
     * verification countdownRunning is false and nothing restarts.
     */
    override fun onStart() {
        super.onStart()
        if (countdownRunning) {
            otpCountDownTimer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancel is called on every stop, whether or not the timer was started.
        try {
            otpCountDownTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initLayout() {
        // The synthetic view properties used by the other methods look views up in this layout, so
        // it has to be set before they run.
        setContentView(R.layout.activity_zoho_signup)
    }

    override fun initContentViews() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_lead_sign_up))
        CleverTapUtils.pushScreenVisited(this, CleverTapUtils.EventValues.APPLY_NOW)
        ButterKnife.bind(this)
        setHomeButtonEnabled(true)
        (applicationContext as HFCApplication).appComponent.inject(this)
        preferences = IIFLPreferences.getInstance()

        initProductCodes()


        // The spinner position indexes this array; positions 1 to 4 are mapped to products by the
        // selection listener, validateForm and submitLead, and position 0 is rejected by
        // validateForm.
        val loanTypesArray = resources.getStringArray(R.array.loanTypes)
        loanTypes = loanTypesArray.toList()
        spinnerLoanType!!.adapter =
            LoanTypeAdapter(applicationContext, R.layout.iifl_spinner_layout, R.id.spinnerTxt, loanTypes)
        try {
            // Its result is discarded; if it throws, the clearing and disabling below are skipped.
            Utils.getDevicePhoneNumber(applicationContext)
            txtMobNumber!!.setText("")
            // The OTP field stays disabled until generateLeadOTPSuccess enables it.
            txtOtpMobNumber!!.isEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        hideOptionalFields()
    }

    // Product codes per spinner position; the home loan campaign code is never assigned
    private fun initProductCodes() {
        goldProductCode = "37"
        smeProductCode = "140"
        homeProductCode = "48"
        personalProductCode = "145"
        defaultCampaignCode = "102448"
    }

    override fun initData() {

        btnApply!!.setOnClickListener(this)
        txtResendOtp!!.setOnClickListener(this)
        txtAlreadySignIn!!.setOnClickListener(this)
        edtDate!!.setOnClickListener(this)
        bureauPermission.setOnClickListener(this)

        // Position 0 changes nothing here; only the personal loan (4) shows the DOB, PAN, salary
        // and terms fields that validateForm then requires.
        spinnerLoanType!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int,
                id: Long
            ) {
                if (position == 1) {
                    productCode = goldProductCode
                    campaignCode = defaultCampaignCode
                    hideOptionalFields()
                } else if (position == 2) {
                    productCode = homeProductCode
                    campaignCode = homeCampaignCode
                    hideOptionalFields()
                } else if (position == 3) {
                    productCode = smeProductCode
                    campaignCode = defaultCampaignCode
                    hideOptionalFields()
                } else if (position == 4) {
                    productCode = personalProductCode
                    campaignCode = defaultCampaignCode
                    showOptionalFields()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        txtMobNumber!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Acts only when the text is exactly 10 characters, so every edit that brings it back
            // to 10 characters raises the error or confirm dialog again.
            // Utils.validateMobileNumber returns a non-empty message for an invalid number and
            // empty for a valid one.
            override fun afterTextChanged(arg0: Editable) {
                val phoneNumber: String = arg0.toString()
                if ((phoneNumber.length == 10)) {
                    if (!TextUtils.isEmpty(
                            Utils.validateMobileNumber(
                                applicationContext,
                                txtMobNumber!!.text.toString()
                            )
                        )
                    ) {
                        // The dialog empties the field, which re-enters this watcher with length 0
                        // and so does nothing.
                        showErrorAndClearMobile(getString(R.string.setErr_mobno_start_digit))
                    } else {
                        showOtpConfirmDialog()
                    }
                }
            }
        })

        txtOtpMobNumber!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // Fires when the fourth character arrives; clearing the field in
                // verifyLeadOTPFailure gives length 0 and does not trigger a second request.
                if (arg0.length == 4) {
                    // trim with `it <= ' '` strips spaces and control characters from both ends,
                    // not only whitespace.
                    val phoneNumber: String = txtMobNumber!!.text.toString().trim { it <= ' ' }
                    val otp: String = txtOtpMobNumber!!.text.toString().trim { it <= ' ' }
                    verifyLeadOtp(phoneNumber, otp)
                    Utils.hideKeyboard(this@LeadSignUpActivity)
                }
            }

            override fun afterTextChanged(arg0: Editable) {
            }
        })
    }

    /**
     * Without network only a toast is shown and no state changes; otherwise the loading overlay
     * stays up until one of the GenerateLeadOTPResponseSvc callbacks on this activity hides it.
     * The request carries the number, the app version name and the Android release.
     */
    private fun requestLeadOtp(phoneNumber: String) {
        if (!DeviceFunctions.isNetworkAvailable(this))
            showToast(getString(R.string.network_error))
        else {
            Utils.makeVisible(loadingLayout)
            ServiceCall.getInstance().generateLeadOTP(
                this,
                GenerateLeadOTPRequestParser(
                    phoneNumber,
                    DeviceFunctions.getVersionName(this),
                    Build.VERSION.RELEASE
                )
            )
        }
    }


    /**
     * Same pattern as requestLeadOtp, with the result arriving in verifyLeadOTPSuccess or
     * verifyLeadOTPFailure.
     */
    private fun verifyLeadOtp(phoneNumber: String, otp: String) {
        if (!DeviceFunctions.isNetworkAvailable(this))
            showToast(getString(R.string.network_error))
        else {
            Utils.makeVisible(loadingLayout)
            ServiceCall.getInstance().verifyLeadOTP(
                this,
                VerifyLeadOTPRequestParser(
                    phoneNumber,
                    otp,
                    DeviceFunctions.getVersionName(this),
                    Build.VERSION.RELEASE
                )
            )
        }
    }

    private fun hideOptionalFields() {
        tipDOB.visibility = View.GONE
        tipPan.visibility = View.GONE
        tipSalary.visibility = View.GONE
        llTermsAndConditions.visibility = View.GONE
    }

    /**
     * Replaces the shared calendar with now minus 18 years (year Y becomes Y − 18, same day and
     * month), which the picker then opens on; it also overwrites dob.
     */
    private fun computeMinAgeDate() {
        calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
        dob = calendar.time
    }

    private fun showOptionalFields() {
        tipDOB.visibility = View.VISIBLE
        tipPan.visibility = View.VISIBLE
        tipSalary.visibility = View.VISIBLE
        llTermsAndConditions.visibility = View.VISIBLE
    }

    /**
     * The flag is set before start so onStart can restart the timer if the activity stops
     * mid-countdown.
     */
    private fun startOtpCountdown() {
        countdownRunning = true
        otpCountDownTimer.start()
    }

    /**
     * Checks run in a fixed order and return at the first failure, so only one error shows at a
     * time; an unselected product (position 0) is reported last, after name, pin code and mobile
     * errors.
     */
    private fun validateForm(): Boolean {
        if (txtFirstName!!.text.toString().isEmpty()) {
            txtFirstName!!.error = getString(R.string.field_blank_validation_msg)
            return false
        }
        if (txtLastName!!.text.toString().isEmpty()) {
            txtLastName!!.error = getString(R.string.last_name_blank_validation_msg)
            return false
        }
        if (!Validation.isValidPinCode(this, txtPinCode.text.toString())) {
            txtPinCode!!.error = String.format(
                getString(R.string.enter_valid_format),
                getString(R.string.pin_code)
            )
            return false
        }
        val selectedLoan = spinnerLoanType!!.selectedItemPosition

        // These extra checks apply only to the personal loan, the only type whose fields
        // showOptionalFields reveals.
        if (selectedLoan == 4) {
            if (edtDate!!.text.toString().isEmpty()) {
                edtDate!!.error = getString(R.string.dob_validation_msg)
                return false
            }
            if (TextUtils.isEmpty(txtPan.text.toString())) {
                txtPan!!.error = getString(R.string.pan_validation_msg)
                return false
            }
            if (!Validation.isValidPan(txtPan.text.toString())) {
                txtPan!!.error = getString(R.string.invalid_pan_validation_msg)
                return false
            }
            if (txtSalary!!.text.toString().isEmpty()) {
                txtSalary!!.error = getString(R.string.monthly_salary_validation_msg)
                return false
            }
            if (!(cbTermsAndCondition.isChecked)) {
                Toast.makeText(this, getString(R.string.terms_condition_failed), Toast.LENGTH_LONG).show()
                return false
            }
        }

        val phoneError: String? = Utils.validateMobileNumber(this, txtMobNumber.text.toString().trim())
        if (!TextUtils.isEmpty(phoneError)) {
            txtMobNumber!!.error = phoneError
            return false
        }

        if (spinnerLoanType!!.selectedItemPosition == 0) {
            Toast.makeText(this, getString(R.string.select_product), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Fills Parameters with shared defaults, then overrides per product: home loan (2) replaces
     * source and sub-source and adds the Guest campaign, and personal loan (4) adds DOB, PAN and
     * salary. Any other position sends an empty productType.
     */
    private fun submitLead() {
        Utils.makeVisible(loadingLayout)
        val params: Parameters = Parameters()
        val productType: String
        params.firstName = txtFirstName!!.text.toString().trim { it <= ' ' }
        params.lastName = txtLastName!!.text.toString().trim { it <= ' ' }
        params.zipCode = txtPinCode!!.text.toString().trim { it <= ' ' }
        params.mobile = txtMobNumber!!.text.toString().trim { it <= ' ' }
        params.leadSource = "NBFC Mobile App"
        params.leadSubSource = "Example Loans Andriod App"
        params.leadStatus = "Fresh Lead"


        //gold--1---37

        //home---2---48

        //sme--3--140
        //personal--4--145
        when (spinnerLoanType!!.selectedItemPosition) {
            1 -> {
                productType = "<ZOHO_GOLD_LOAN_USER_ID>"
                params.leadProduct = "Gold Loan"
            }
            2 -> {
                productType = Constants.getZohoHomeLoanUserId(true)
                params.leadProduct = "Home Loan"
                params.leadSource = "Mobile App"
                params.leadSubSource = "NBFC App Leads"
                params.campaign = "Guest"
            }
            3 -> {
                productType = "<ZOHO_SME_LOAN_USER_ID>"
                params.leadProduct = "SME Loan"
                params.leadSource = "NBFC Mobile App"
                params.leadSubSource = "Example Loans Andriod App"
            }
            4 -> {
                params.leadProduct = "Digital Finance"
                params.leadSubProduct = "Personal Loan"
                productType = "<ZOHO_PERSONAL_LOAN_USER_ID>"
                params.dob = edtDate!!.text.toString().trim { it <= ' ' }
                params.pan = txtPan!!.text.toString().trim { it <= ' ' }
                params.salary = txtSalary!!.text.toString().trim { it <= ' ' }
            }
            else -> productType = ""
        }

        ZohoApiCall.saveZohoLead(
            this, productType, params,
            object : ZohoApiCall.ZohoCallback<ZohoSaveResponseParser> {
                override fun onSuccess(response: ZohoSaveResponseParser) {
                    Utils.makeInvisible(loadingLayout)
                    // A missing body gives the generic sign-up error; a body with
                    // head.responseCode 0 counts as success, and any other code shows
                    // head.description from the server.
                    if (response?.body != null) {
                        val head: Head = response.head
                        if (head.responseCode == 0) {
                            trackLeadCreation(true)
                            AnalyticsTracker.getInstance().sendEvent(
                                getString(R.string.screen_lead_sign_up),
                                "Lead Creation Successful", response.body.leadID
                            )
                            showLongToast(getString(R.string.thank_you_for_leaving_short))
                            // Disabled before finish so the button cannot send the lead a second
                            // time while the activity closes.
                            btnApply!!.isEnabled = false
                            finish()
                        } else {
                            showLongToast(head.description)
                        }

                    } else {
                        showLongToast(getString(R.string.cannot_sign_up_details))
                    }
                }

                // Network or parsing failures land here, hiding the loader and recording a failed
                // lead event.
                override fun onError(e: Throwable) {
                    Utils.makeInvisible(loadingLayout)
                    trackLeadCreation(false)
                    showLongToast(getString(R.string.cannot_sign_up_details))
                }
            })

    }

    /**
     * Shared failure callback that hides the loader and records a failed lead event, even when the
     * failed call was an OTP request.
     */
    override fun apiFailed(statusDescription: String) {
        Utils.makeInvisible(loadingLayout)
        trackLeadCreation(false)
        showLongToast(getString(R.string.app_base_url_error))
    }

    override fun generateLeadOTPFailure(statusDescription: String) {
        CleverTapUtils.pushEvent(
            this,
            CleverTapUtils.Event.GUEST_USER,
            CleverTapUtils.EventKeys.GENERATE_OTP,
            CleverTapUtils.EventValues.FAILURE
        )
        setOtpInProgress(false)
        Utils.makeInvisible(loadingLayout)
        // Re-enabled so the user can correct the number and trigger the confirm dialog again.
        txtMobNumber!!.isEnabled = true
        showLongToast(statusDescription)
    }

    override fun generateLeadOTPSuccess(body: GenerateLeadOTPResponseParser.Body) {
        CleverTapUtils.pushEvent(
            this,
            CleverTapUtils.Event.GUEST_USER,
            CleverTapUtils.EventKeys.GENERATE_OTP,
            CleverTapUtils.EventValues.SUCCESS
        )
        try {
            // Marks an OTP as pending so the resend link is refused until the countdown finishes
            // or a failure clears it.
            setOtpInProgress(true)
            Utils.makeInvisible(loadingLayout)
            txtOtpMobNumber!!.isEnabled = true
            txtOtpMobNumber!!.isClickable = true
            showLongToast(getString(R.string.otp_sent_success_message))
            startOtpCountdown()
        } catch (e: Exception) {
            e.printStackTrace()
            showLongToast(getString(R.string.app_base_url_error))
        }
    }

    override fun verifyLeadOTPFailure(statusDescription: String) {
        CleverTapUtils.pushEvent(
            this,
            CleverTapUtils.Event.GUEST_USER,
            CleverTapUtils.EventKeys.VALIDATE_OTP,
            CleverTapUtils.EventValues.FAILURE
        )
        // Clearing the flag and the OTP field lets the user retype four digits, which calls
        // verifyLeadOtp again through the watcher.
        setOtpInProgress(false)
        Utils.makeInvisible(loadingLayout)
        txtMobNumber!!.isEnabled = true
        txtOtpMobNumber!!.setText("")
        otpVerified = false
        showLongToast(getString(R.string.verify_otp_failure_msg))
    }

    override fun verifyLeadOTPSuccess(body: VerifyLeadOTPResponseParser.Body) {
        CleverTapUtils.pushEvent(
            this,
            CleverTapUtils.Event.GUEST_USER,
            CleverTapUtils.EventKeys.VALIDATE_OTP,
            CleverTapUtils.EventValues.SUCCESS
        )
        try {

            // Left true so the resend link stays refused after verification, alongside the
            // disabled resend view.
            setOtpInProgress(true)
            Utils.makeInvisible(loadingLayout)
            showLongToast(getString(R.string.verify_otp_success_message))
            otpVerified = true
            txtOtpMobNumber!!.isEnabled = false
            txtMobNumber!!.isEnabled = false
            txtResendOtp!!.setEnabled(false)
            // Clearing countdownRunning before cancel stops onStart from restarting the countdown
            // later.
            countdownRunning = false
            otpCountDownTimer.cancel()
            txtResendOtp.setText("Verified")
            // Completes the Apply flow: when Apply was pressed with an unverified OTP, this
            // success submits the lead without another tap.
            if (submitAttempted) {
                submitLead()
            }
        } catch (e: Exception) {
            // An exception in the steps above undoes the verified state so Apply goes through the
            // OTP path again.
            otpVerified = false
            txtMobNumber!!.isEnabled = true
            txtResendOtp.setText(getString(R.string.text_resend_otp))
            e.printStackTrace()
            showLongToast(getString(R.string.app_base_url_error))
        }
    }

    /**
     * Non-cancelable, so the user must pick Yes, which sets otpRequired and sends the OTP, or No,
     * whose no-op listener still closes the dialog because AlertDialog buttons dismiss it.
     */
    fun showOtpConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false).setMessage(getString(R.string.generate_otp_confirmation))
            .setPositiveButton(getString(R.string.text_balance_yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    otpRequired = true
                    val phoneNumber: String = txtMobNumber!!.text.toString().trim { it <= ' ' }
                    requestLeadOtp(phoneNumber)
                }
            })
            .setNegativeButton(getString(R.string.text_balance_no), NoOpClickListener)
        builder.show()
    }

    /**
     * Hides the keyboard first so the dialog is not covered; its button empties the mobile field.
     */
    fun showErrorAndClearMobile(message: String) {
        Utils.hideKeyboard(this)
        val builder = AlertDialog.Builder(this).setMessage(message)
        builder.setCancelable(false)
            .setPositiveButton(getString(R.string.text_balance_yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    txtMobNumber!!.setText("")
                    dialog.dismiss()
                }
            })
        builder.show()
    }

    /**
     * otpInProgress is static. It is shared by every instance and outlives the activity, so
     * onCreate clears it.
     */
    companion object {
        private var otpInProgress = false

        fun setOtpInProgress(inProgress: Boolean) {
            otpInProgress = inProgress
        }
    }

    fun showAlert(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton("OK", DismissClickListener)
        builder.show()
    }

    /**
     * Records the selected loan type, the name as first and last joined by one space, mobile, pin
     * code, and the loan-applied key followed by a space and the success or failure value.
     */
    fun trackLeadCreation(isSuccessful: Boolean) {
        val eventData = HashMap<String, String>()
        eventData.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.eventKey, spinnerLoanType!!.selectedItem.toString())
        eventData.put(
            CleverTapUtils.EventKeys.NAME.eventKey, StringBuilder(txtFirstName!!.text.toString().trim()).append(
                " "
            ).append(txtLastName!!.text.toString().trim()).toString()
        )
        eventData.put(CleverTapUtils.EventKeys.MOBILE_NUMBER.eventKey, txtMobNumber.text.toString().trim())
        eventData.put(CleverTapUtils.EventKeys.PIN_CODE.eventKey, txtPinCode.text.toString().trim())
        val eventValue: CleverTapUtils.EventValues =
            if (isSuccessful) CleverTapUtils.EventValues.SUCCESS else CleverTapUtils.EventValues.FAILURE
        eventData.put(
            CleverTapUtils.EventKeys.LOAN_APPLIED.eventKey,
            CleverTapUtils.EventKeys.LOAN_APPLIED.eventKey + " " + eventValue.eventValues
        )
        CleverTapUtils.pushEventData(this, CleverTapUtils.Event.GUEST_USER, eventData)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.edtDate -> {
                //Launch DateTime Picker
                val mgr: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Any view's window token closes the keyboard for the window; the pin code field
                // serves as that view.
                mgr.hideSoftInputFromWindow(txtPinCode.getWindowToken(), 0)
                computeMinAgeDate()
                val datePickerDialog: DatePickerDialog = DatePickerDialog(
                    this,
                    DateSetListener(),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // The picker opens on, and cannot go past, the date 18 years before today, so only
                // adults can be selected.
                val minAgeDt: Calendar = Calendar.getInstance()
                minAgeDt.set(Calendar.YEAR, minAgeDt.get(Calendar.YEAR) - 18)
                val datepicker: DatePicker = datePickerDialog.getDatePicker()
                datepicker.maxDate = minAgeDt.timeInMillis
                datePickerDialog.show()
            }
            R.id.btnApply -> {
                // Apply has three outcomes after validation: submit if already verified, verify
                // the typed OTP if one was sent (success then submits because submitAttempted is
                // set), or offer to send an OTP.
                if (validateForm()) {
                    submitAttempted = true
                    if (otpVerified) {
                        submitLead()
                    } else if (otpRequired) {
                        // A complete 4-digit OTP is verified here, and submitAttempted makes its
                        // success submit the lead.
                        if (TextUtils.isEmpty(txtOtpMobNumber.text) || txtOtpMobNumber.text!!.length != 4) {
                            txtOtpMobNumber.error = getString(R.string.otp_blank)
                        } else {
                            verifyLeadOtp(
                                txtMobNumber!!.text.toString().trim { it <= ' ' },
                                txtOtpMobNumber!!.text.toString().trim { it <= ' ' }
                            )
                        }
                    } else {
                        showOtpConfirmDialog()
                    }
                }
            }
            R.id.txtResendOtp -> {
                // Checked in order: an empty number shows an alert, a pending OTP shows the wait
                // alert, and otherwise the old OTP text is cleared before requesting a new one.
                if (txtMobNumber.text!!.isEmpty()) {
                    showAlert(getString(R.string.string_mobile_no_empty))
                } else if (otpInProgress) {
                    showAlert("Wait FOr A minute to get new otp")
                } else {
                    txtOtpMobNumber!!.setText("")
                    requestLeadOtp(txtMobNumber!!.text.toString().trim { it <= ' ' })
                }
            }
            R.id.txtAlreadySignIn -> {
                // Sets the static flag on NewUserActivity before closing this screen.
                NewUserActivity.isForeground = true
                finish()
            }
            R.id.bureauPermission -> {
                Utils.openWebPage(this, "https://www.lender.example/mobile-app/bureau-check-permission")
            }
        }
    }

    /**
     * BaseView callback that shows the message as a short toast.
     */
    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * BaseView callback that shows or hides the same loading overlay the service calls use.
     */
    override fun toggleLoading(showLoading: Boolean) {
        if (showLoading) Utils.makeVisible(loadingLayout)
        else Utils.makeInvisible(loadingLayout)

    }

    public override fun getTitleText(): String {
        return getString(R.string.Lead_SignUp)
    }
}
