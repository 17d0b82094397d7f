/*
 * A bottom-sheet dialog that collects a six-digit OTP in six single-character fields, fills them
 * from SMS broadcasts when it can, and submits the joined code through the view model. After the
 * view exists, onActivityCreated wires the observers and click handlers, calls initialRequests and
 * starts the SMS Retriever. Between onStart and onStop, a local broadcast receiver passes each
 * received message to fillOtpDigits. Verify joins the fields and calls submitOtp, which shows
 * progress and either dismisses and navigates or shows the error and clears. Resend clears the
 * fields, asks for a new code and restarts the retriever, while key listeners move focus and
 * toggle the verify button.
 */
package `in`.pelravex.lending.enach.screens.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.enach.LayoutIds
import `in`.pelravex.lending.enach.NachStyleIds
import `in`.pelravex.lending.enach.ViewIds
import `in`.pelravex.lending.enach.screens.otp.OtpViewModels.OtpViewModel

internal class PelraVexEnachOtpFragment : BottomSheetDialogFragment() {


    companion object {
        private val TAG: String = OtpViewModel::class.java.simpleName
        private val DEBUG: Boolean = false
    }


    //region VARIABLES
    private val viewModel: OtpViewModel by viewModels()

    /**
     * This is the broadcast receiver to receive the OTP from SMS
     */
    private val otpReceiver = object : BroadcastReceiver() {
        // A null intent or a missing extra gives a null message, and fillOtpDigits then changes
        // nothing.
        override fun onReceive(context: Context?, intent: Intent?) {
            val message = intent?.getStringExtra("bundle-extra-otp-message")

            fillOtpDigits(message)
        }

    }
    //endregion VARIABLES


    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run in onCreate, before the dialog is built, for the frameless style and
        // the dialog theme to apply.
        setStyle(STYLE_NO_FRAME, NachStyleIds.dialogStyle)
    }

    /**
     * The layout is inflated without being attached to the container, because the dialog hosts it;
     * every later requireView() call looks up the six fields, buttons and labels in this view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(LayoutIds.fragmentEnachOtp, container, false)


    /**
     * This runs after onCreateView, so requireView() and the dialog window both exist here.
     * Observers and listeners are attached before initialRequests is called.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //region INIT
        dialog?.window?.attributes?.windowAnimations = NachStyleIds.dialogAnimation
        // Only visibility is set here; whether the button is enabled is later set by the key
        // listeners and by fillOtpDigits.
        requireView().findViewById<MaterialButton>(ViewIds.btnVerify).visibility = View.VISIBLE
        //endregion INIT

        //region OBSERVERS
        setupObservers()
        //endregion OBSERVERS

        //region VM
        viewModel.initialRequests()
        //endregion VM

        startSmsRetriever()
    }
    //endregion LIFECYCLE

    override fun onStart() {
        // The receiver is registered here and unregistered in onStop, so SMS codes are only placed
        // into the fields while the sheet is started.
        super.onStart()
        // Register for the Otp messages in the receiver
        registerOtpReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Unregister from the otp receiver
        unregisterOtpReceiver()
    }

    //region VIEW LOGIC
    private fun setupObservers() {
        // Inside apply the view model is the implicit receiver, so its LiveData members and
        // methods can be used unqualified.
        viewModel.apply {
            //region RESENT TIMER
            resetTextLive.observe(viewLifecycleOwner) { timerValue ->
                requireView().findViewById<TextView>(ViewIds.txtTimeRemaining).text = timerValue
            }
            //endregion RESENT TIMER


            //region VERIFY OTP button
            requireView().findViewById<MaterialButton>(ViewIds.btnVerify).setOnClickListener {
                // The nested lets read fields 1 to 6 in order and join their text, so an empty
                // field adds nothing: with fields 1, 2 and 4 holding "1", "2" and "4", the
                // submitted string is "124". The length is not checked before submitting.
                requireView().findViewById<EditText>(ViewIds.otp1).let { key1 ->
                    requireView().findViewById<EditText>(ViewIds.otp2).let { key2 ->
                        requireView().findViewById<EditText>(ViewIds.otp3).let { key3 ->
                            requireView().findViewById<EditText>(ViewIds.otp4).let { key4 ->
                                requireView().findViewById<EditText>(ViewIds.otp5).let { key5 ->
                                    requireView().findViewById<EditText>(ViewIds.otp6).let { key6 ->
                                        "${key1.text}${key2.text}${key3.text}${key4.text}${key5.text}${key6.text}".let {
                                            // The label is needed because inside viewModel.apply
                                            // an unqualified submitOtp would resolve to the view
                                            // model's method, skipping the progress bar and the
                                            // result observer.
                                            this@PelraVexEnachOtpFragment.submitOtp(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //endregion VERIFY OTP button

            // Resend otp on click of the text view
            requireView().findViewById<TextView>(ViewIds.txtResend).setOnClickListener {
                // The fields are cleared before the new request, so stale digits cannot be
                // submitted with the new code.
                clearOtpFields() // Reset the fields
                viewModel.requestOtpAgain() // perform the api action
                // The hasObservers check attaches the result observer only on the first resend
                // tap, so later taps do not stack duplicate toasts. A result already posted before
                // attaching is still delivered once the observer is added.
                if (!viewModel.requestOtpLive.hasObservers()) viewModel.requestOtpLive.observe(viewLifecycleOwner) { otpResult ->
                    when(otpResult) {
                        is DataResult.Success -> {
                            val otpMessage = otpResult.data
                            this@PelraVexEnachOtpFragment.showToast("OTP sent successfully")
                            // Fields are cleared again on success, so digits typed while the
                            // request was running are discarded.
                            clearOtpFields() //// Reset
                        }

                        is DataResult.Failure -> {
                            val error = otpResult.error
                            // A failure with a null or empty message shows nothing.
                            if (!error.message.isNullOrEmpty())
                                this@PelraVexEnachOtpFragment.showToast(error.message!!)
                        }
                        else -> {}
                    }
                }
                // The retriever is restarted, so the SMS carrying the new code can still be
                // caught.
                startSmsRetriever()
            }

            //region resenter timer
            resendTimerLive.observe(viewLifecycleOwner) { isTimerVisible ->
                requireView().findViewById<TextView>(ViewIds.txtResend).isEnabled = isTimerVisible
            }
            //endregion resenter timer

            // Key listeners that move the focus between the OTP fields
            setupKeyListeners()
        }
    }


    /**
     * The six fields are emptied and focus returns to the first one, so new input starts at the
     * beginning. The verify button's enabled state is left as it is.
     */
    private fun clearOtpFields() {
        requireView().findViewById<EditText>(ViewIds.otp6).text.clear()
        requireView().findViewById<EditText>(ViewIds.otp5).text.clear()
        requireView().findViewById<EditText>(ViewIds.otp4).text.clear()
        requireView().findViewById<EditText>(ViewIds.otp3).text.clear()
        requireView().findViewById<EditText>(ViewIds.otp2).text.clear()
        requireView().findViewById<EditText>(ViewIds.otp1).text.clear()
        requireView().findViewById<EditText>(ViewIds.otp1).requestFocus() // Request the focus
    }

    /**
     * The Play services SMS Retriever only listens for a limited time after each start. The
     * success and failure listeners are empty, so the outcome of the start call does not change
     * the UI.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
                .addOnSuccessListener { }
                .addOnFailureListener { }
    }

    /**
     * LocalBroadcastManager only delivers intents sent inside this app with the
     * "intent-action-otp-received" action.
     */
    private fun registerOtpReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(otpReceiver, IntentFilter("intent-action-otp-received"))
    }

    private fun unregisterOtpReceiver() {
        // Unregistering the receiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(otpReceiver)
    }

    /**
     * Each character of the message fills the next field in turn, with index counting from 0.
     * "123456" fills all six fields and enables verify. "1234" fills four fields and leaves the
     * button alone. For "12345678" the seventh and eighth characters reach the else branch, where
     * return@forEach only skips that character. Characters are not checked to be digits, and a
     * null message changes nothing.
     */
    private fun fillOtpDigits(message: String?) {
        var index = 0

        //region fill OTP
        message?.toCharArray()?.forEach { digit ->
            when (index++) {
                0 -> requireView().findViewById<EditText>(ViewIds.otp1).setText(digit.toString())
                1 -> requireView().findViewById<EditText>(ViewIds.otp2).setText(digit.toString())
                2 -> requireView().findViewById<EditText>(ViewIds.otp3).setText(digit.toString())
                3 -> requireView().findViewById<EditText>(ViewIds.otp4).setText(digit.toString())
                4 -> requireView().findViewById<EditText>(ViewIds.otp5).setText(digit.toString())
                5 -> {
                    requireView().findViewById<EditText>(ViewIds.otp6).setText(digit.toString())
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).apply { isEnabled = true }
                }
                else -> return@forEach
            }
        }
        //endregion fill OTP
    }

    /**
     * Each call creates a new observer on the LiveData that viewModel.submitOtp returns. States
     * other than Success and Failure fall to the empty else branch and leave the progress bar
     * showing.
     */
    private fun submitOtp(otp: String) {
        //region PROGRESS
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).apply {
            visibility = View.VISIBLE
        }
        //endregion PROGRESS

        //region Observer
        viewModel.submitOtp(otp).observe(viewLifecycleOwner) { otpSubmitResult ->
            when (otpSubmitResult) {
                is DataResult.Success -> {
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                    // On success the progress bar is hidden, the sheet is dismissed and navigation
                    // moves to the next step, in that order.
                    this@PelraVexEnachOtpFragment.dismiss() // Hide this fragment
                    this@PelraVexEnachOtpFragment.findNavController().navigate(OtpDirections.factory.toNextStep())
                }

                is DataResult.Failure -> {
                    // error
                    val message = otpSubmitResult.error.message

                    if (!message.isNullOrEmpty())
                        this@PelraVexEnachOtpFragment.showToast(message)

                    // After a failure the fields are cleared and focus returns to field 1, so the
                    // user can enter the code again at once.
                    clearOtpFields()
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                }

                else -> {}
            }
        }
        //endregion Observer

    }

    /**
     * All six listeners follow one pattern and act only on key-up events. A key that
     * viewModel.isValidKey accepts moves focus to the next field. Delete disables verify and moves
     * focus to the previous field, and any other key returns false so the default handling runs.
     */
    private fun setupKeyListeners() {
        requireView().findViewById<EditText>(ViewIds.otp1).setOnKeyListener { v, keyCode, event ->
            if (viewModel.isValidKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<EditText>(ViewIds.otp2).requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // Field 1 has no previous field, so delete here only disables verify.
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = false
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        requireView().findViewById<EditText>(ViewIds.otp2).setOnKeyListener { v, keyCode, event ->
            if (viewModel.isValidKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<EditText>(ViewIds.otp3).requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = false
                    // The direction hint does not change the target; focus simply moves back one
                    // field. Delete here does not clear the previous field's text.
                    requireView().findViewById<EditText>(ViewIds.otp1).requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        requireView().findViewById<EditText>(ViewIds.otp3).setOnKeyListener { v, keyCode, event ->
            if (viewModel.isValidKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<EditText>(ViewIds.otp4).requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = false
                    requireView().findViewById<EditText>(ViewIds.otp2).requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false

        }

        requireView().findViewById<EditText>(ViewIds.otp4).setOnKeyListener { v, keyCode, event ->
            if (viewModel.isValidKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<EditText>(ViewIds.otp5).requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = false
                    requireView().findViewById<EditText>(ViewIds.otp3).requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        requireView().findViewById<EditText>(ViewIds.otp5).setOnKeyListener { v, keyCode, event ->
            if (viewModel.isValidKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<EditText>(ViewIds.otp6).requestFocus()
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = false
                    requireView().findViewById<EditText>(ViewIds.otp4).requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        requireView().findViewById<EditText>(ViewIds.otp6).setOnKeyListener { v, keyCode, event ->
            if (viewModel.isValidKey(keyCode)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // On the last field a valid key enables verify instead of moving focus, and it
                    // does so even if an earlier field is still empty.
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = true
                    return@setOnKeyListener true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    requireView().findViewById<MaterialButton>(ViewIds.btnVerify).isEnabled = false
                    // Leaving field 6 with delete disables verify again, so a later valid key in
                    // field 6 or a full auto-fill is needed to re-enable it.
                    requireView().findViewById<EditText>(ViewIds.otp5).requestFocus(View.FOCUS_RIGHT)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

}
