/*
 * Shows a bottom-sheet dialog that collects a six-digit OTP for the mobile number passed in
 * navigation arguments, verifies it through PhoneOtpViewModel, and then routes the user onward.
 * When the activity is created it wires the observers and key listeners, starts the countdown, and
 * asks the SMS Retriever user-consent API to watch for an incoming message. The broadcast receiver
 * is live only between onStart and onStop; it launches the consent screen, and onActivityResult
 * parses the returned SMS into the six boxes, which ends by clicking Verify. Verification results
 * pass through nested observers: a smart match navigates to the retry action, and otherwise the
 * module state is fetched to choose the next screen.
 */
package `in`.pelravex.lending.onboarding.screens.phoneotp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.getOtpFromMessage
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.onboarding.LayoutIds
import `in`.pelravex.lending.onboarding.StyleRes
import `in`.pelravex.lending.onboarding.network.PanVerificationResponse
import `in`.pelravex.lending.onboarding.screens.phoneotp.viewmodel.PhoneOtpViewModel

import kotlinx.android.synthetic.main.fragment_phone_otp.*

internal class PelraVexPhoneOtpFragment : BottomSheetDialogFragment() {
    // Supplies mobile, shown in the header, and consentText, which is sent with every verification
    // request.
    private val args: PelraVexPhoneOtpFragmentArgs by navArgs()
    // Created lazily and scoped to this fragment; it is first touched in setupObservers, after the
    // view exists.
    private val viewModel: PhoneOtpViewModel by lazy {
        ViewModelProvider(this).get(PhoneOtpViewModel::class.java)
    }

    // Starts true and turns false once a code has been filled from a consented SMS; nothing here
    // sets it back, so every later verification in this fragment, including after a resend, passes
    // false.
    private var autoFill = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.fragment_phone_otp, container, false)

    // Runs before onStart, so consent is requested before the receiver that catches its broadcast
    // is registered.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The dialog already exists here, because DialogFragment builds it before inflating the
        // view; the safe calls only skip the animation if it does not.
        dialog?.window?.attributes?.windowAnimations = StyleRes.styleButton

        btnVerify.visibility = View.VISIBLE
        txtPhoneNumber.text = args.mobile
        setupObservers()
        viewModel.startTimer()
        startSmsConsent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, or the frame setting and theme are
        // not applied.
        setStyle(STYLE_NO_FRAME, StyleRes.styleCaption)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart and removal in onStop are paired, so unregisterReceiver never
        // meets a receiver that was not registered.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    // Any other request code, a cancelled consent or missing data falls through without touching
    // the boxes.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Consent has been requested
        if (requestCode == SMS_MSG_CONSENT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // Get SMS message content
            val smsMessage: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            autoFill = false
            // A null extra becomes the text "null" through Any?.toString() before it is parsed for
            // a code.
            fillOtpDigits(smsMessage.toString().getOtpFromMessage())
        }
    }

    // A null sender means a message from any number can trigger consent. This is called once on
    // start and again after each resend, because each call covers a single message.
    private fun startSmsConsent() {
        SmsRetriever
            .getClient(requireContext())
            .startSmsUserConsent(null)
            .addOnSuccessListener(ConsentSuccessListener)
            .addOnFailureListener(ConsentFailureListener)
    }

    private fun registerSmsReceiver() {
        // Passing SEND_PERMISSION limits broadcasts to senders that hold that permission; the null
        // handler delivers onReceive on the main thread.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireContext().registerReceiver(
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun unregisterSmsReceiver() = requireContext().unregisterReceiver(smsReceiver)

    // Characters are written by position, and anything past the sixth is ignored. For "482913",
    // otp1 gets '4' and otp6 gets '3', then Verify is enabled and clicked with "482913". A shorter
    // code leaves later boxes unchanged and never clicks Verify, and a null otp does nothing.
    private fun fillOtpDigits(otp: String?) {
        otp?.toCharArray()?.forEachIndexed { index, c ->
            if (index == 0) {
                otp1.setText(c.toString())
            } else if (index == 1) {
                otp2.setText(c.toString())
            } else if (index == 2) {
                otp3.setText(c.toString())
            } else if (index == 3) {
                otp4.setText(c.toString())
            } else if (index == 4) {
                otp5.setText(c.toString())
            } else if (index == 5) {
                otp6.setText(c.toString())
                btnVerify.isEnabled = true
                btnVerify.performClick()
            }
        }
    }

    private fun setupObservers() {
        viewModel.timerText.observe(viewLifecycleOwner) {
            txtTimeRemaining.text = it
        }
        // OnClick For Verify OTP Button
        btnVerify.setOnClickListener {
            val digit1 = otp1.text.toString()
            val digit2 = otp2.text.toString()
            val digit3 = otp3.text.toString()
            val digit4 = otp4.text.toString()
            val digit5 = otp5.text.toString()
            val digit6 = otp6.text.toString()
            // The boxes are joined in order, so an empty box adds nothing and a code shorter than
            // six digits can still be sent.
            val updatedOtp = digit1 + digit2 + digit3 + digit4 + digit5 + digit6
            if (DEBUG_ENABLED) Log.d(logTag, "Updated Otp received")
            verifyOtp(updatedOtp)
        }
        // OnClick For Resend OTP
        txtResend.setOnClickListener(ResendClickListener(this))
        // The view model decides when resending is allowed, and this label follows that state.
        viewModel.resendEnabledLive.observe(viewLifecycleOwner) {
            txtResend.isEnabled = it
        }
        setupOtpKeyListeners()
    }

    // Only ACTION_UP is handled. ACTION_DOWN returns false, so the EditText still inserts or
    // deletes the character itself; the key-up then moves focus forward on a digit, or disables
    // Verify and steps back on delete.
    private fun setupOtpKeyListeners() {
        // OTP Digit 1 KeyListener
        otp1.setOnKeyListener { _, keyCode, event ->
            if (viewModel.isDigitKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    otp2.requestFocus()
                    return@setOnKeyListener true
                }
            }
            // The first box has no earlier box, so delete here only disables Verify.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    btnVerify.isEnabled = false
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // OTP Digit 2 KeyListener
        otp2.setOnKeyListener { _, keyCode, event ->
            if (viewModel.isDigitKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    otp3.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    btnVerify.isEnabled = false
                    // FOCUS_RIGHT is passed as the direction hint for moving focus back to the
                    // previous box.
                    otp1.requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // OTP Digit 3 KeyListener
        otp3.setOnKeyListener { _, keyCode, event ->
            if (viewModel.isDigitKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    otp4.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    btnVerify.isEnabled = false
                    otp2.requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // OTP Digit 4 KeyListener
        otp4.setOnKeyListener { _, keyCode, event ->
            if (viewModel.isDigitKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    otp5.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    btnVerify.isEnabled = false
                    otp3.requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // OTP Digit 5 KeyListener
        otp5.setOnKeyListener { _, keyCode, event ->
            if (viewModel.isDigitKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    otp6.requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    btnVerify.isEnabled = false
                    otp4.requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // OTP Digit 6 KeyListener
        otp6.setOnKeyListener { _, keyCode, event ->
            if (viewModel.isDigitKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // The last box has no next box, so a digit here enables Verify instead of
                    // moving focus.
                    btnVerify.isEnabled = true
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    btnVerify.isEnabled = false
                    otp5.requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    // Each call makes a new LiveData with its own observer, bound to viewLifecycleOwner so it is
    // dropped when the view is destroyed.
    private fun verifyOtp(updatedOtp: String) =
        viewModel.verifyOtp(updatedOtp, args.consentText, autoFill).observe(
            viewLifecycleOwner,
            PanVerifyObserver(this, this)
        )

    // The sheet is dismissed first and then navigates with the retry action.
    private fun dismissAndNavigate() {
        dismiss()
        navigateTo(PhoneOtpFragmentDirections.actions.actionToPhoneOtpRetry())
    }

    // All six boxes are emptied and focus returns to the first, ready for a fresh code.
    private fun clearOtpInputs() {
        otp6.text.clear()
        otp5.text.clear()
        otp4.text.clear()
        otp3.text.clear()
        otp2.text.clear()
        otp1.text.clear()
        otp1.requestFocus()
    }

    // Resending clears the boxes, restarts the countdown, requests a new code and re-arms SMS
    // consent, so the next message can be caught again.
    private class ResendClickListener(private val fragment: PelraVexPhoneOtpFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.clearOtpInputs()
            fragment.viewModel.restartTimer()
            fragment.viewModel.requestResendOtp().observe(
                fragment.viewLifecycleOwner,
                ResendResultObserver(fragment, this)
            )
            fragment.startSmsConsent()
        }

        /**
         * A success shows a fixed toast, and a failure shows its error message only when it is
         * non-empty. Any other result, including null, is ignored.
         */
        private class ResendResultObserver<T>(
            private val fragment: Fragment,
            private val listener: ResendClickListener,
        ) : Observer<DataResult<T>> {
            override fun onChanged(result: DataResult<T>?) {
                when (result) {
                    is DataResult.Success<*> -> {
                        listener.fragment.showToast("OTP send successfully")
                    }
                    is DataResult.Failure -> {
                        result.error.message?.run {
                            if (isNotEmpty()) fragment.showToast(this)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // The success data is cast to PanVerificationResponse. With smartMatch true the sheet closes
    // and takes the retry action; otherwise the module state is fetched to pick the destination.
    private class PanVerifyObserver<T>(
        private val fragment: Fragment,
        private val owner: PelraVexPhoneOtpFragment,
    ) : Observer<DataResult<T>> {
        override fun onChanged(result: DataResult<T>?) {
            when (result) {
                is DataResult.Success<*> -> {
                    if ((result.data as PanVerificationResponse).smartMatch) {
                        owner.dismissAndNavigate()
                    } else {
                        owner.viewModel.fetchModuleState().observe(
                            owner.viewLifecycleOwner,
                            ModuleRoutingObserver(owner, this)
                        )
                    }
                }
                is DataResult.Failure -> {
                    result.error.message?.run {
                        if (isNotEmpty()) fragment.showToast(this)
                    }
                    // After a failed verification the boxes are cleared so the user can type the
                    // code again.
                    owner.clearOtpInputs()
                }
                else -> Unit
            }
        }

        /**
         * Routes on the current module's name. PAN_INFO takes the next-step action, any other
         * value goes to handleModuleNavigation, and the sheet is dismissed after either choice. A
         * failure only shows its message.
         */
        private class ModuleRoutingObserver<T>(
            private val fragment: Fragment,
            private val listener: PanVerifyObserver<*>,
        ) : Observer<DataResult<T>> {
            override fun onChanged(result: DataResult<T>?) {
                when (result) {
                    is DataResult.Success<*> -> {
                        val moduleInfo = result.data as CurrentModuleInfo
                        // A module name that has no ModuleNames entry gives EMPTY.
                        when (ModuleNames.of(moduleInfo.currentModule.moduleName)) {
                            ModuleNames.PAN_INFO -> listener.owner.navigateTo(PhoneOtpFragmentDirections.actions.actionToNextStep())
                            else -> listener.owner.apply {
                                handleModuleNavigation(ModuleNames.of(moduleInfo.currentModule.moduleName))
                            }
                        }
                        listener.owner.dismiss()
                    }
                    is DataResult.Failure -> {
                        result.error.message?.run {
                            if (isNotEmpty()) fragment.showToast(this)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Only SMS_RETRIEVED_ACTION is handled. A SUCCESS status carries the consent intent, and any
    // other status code falls through the when and is ignored.
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras

                when ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            if (isAdded) {
                                // isAdded is checked because startActivityForResult needs the
                                // fragment to be attached to a host.
                                startActivityForResult(consentIntent, SMS_MSG_CONSENT_REQUEST)
                            }
                        } catch (e: ActivityNotFoundException) {
                            // Shown when no activity can handle the consent intent.
                            showToast("Something went wrong!")
                        }
                    }
                }
            }
        }
    }

    // Logs only when DEBUG_ENABLED is true, so with the value below it does nothing.
    private object ConsentSuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(result: Void?) {
            if (DEBUG_ENABLED) Log.d(logTag, "SMS_RETRIEVE_SUCCESS")
        }
    }

    // Same as the success listener: a failed consent request is logged only under DEBUG_ENABLED.
    private object ConsentFailureListener : OnFailureListener {
        override fun onFailure(it: Exception) {
            if (DEBUG_ENABLED) Log.d(logTag, "SMS_RETRIEVE_FAILURE")
        }
    }

    companion object {
        private val logTag = PelraVexPhoneOtpFragment::class.java.simpleName
        /**
         * Gates every Log.d call in this class; it is false, so none of them log.
         */
        private val DEBUG_ENABLED = false
        /**
         * This request code ties the consent activity's result back to the check in
         * onActivityResult.
         */
        private const val SMS_MSG_CONSENT_REQUEST = 2
    }
}
