package `in`.pelravex.lending.creditline.screens.otp

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.pelravex.lending.core.utils.observeNetworkCalls
import `in`.pelravex.lending.creditline.R
import `in`.pelravex.lending.creditline.ViewIds
import `in`.pelravex.lending.creditline.screens.otp.viewmodel.OtpVerificationViewModel

/**
 * Withdraw OTP: the server sends an OTP to the applicant's phone; the code, with where the phone
 * is, confirms the withdrawal. A wrong code costs one of the attempts; with none left the
 * withdrawal ends as failed.
 */
class PelraVexOtpVerificationBottomSheetFragment : BottomSheetDialogFragment() {

    private val args: OtpVerificationBottomSheetArgs by navArgs()

    private val viewModel: OtpVerificationViewModel by lazy {
        ViewModelProvider(this).get(OtpVerificationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_otp_verification_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.txtOtpMobile).text = "Enter the OTP sent to ${args.mobile}"
        viewModel.location = lastKnownLocation()
        viewModel.timerText.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.txtTimer).text = it }
        viewModel.canResend.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.txtResend).isEnabled = it }
        requestOtp(view)
        view.findViewById<View>(R.id.txtResend).setOnClickListener { requestOtp(view) }
        view.findViewById<View>(ViewIds.btnAction).setOnClickListener { verify(view) }
    }

    private fun requestOtp(view: View) {
        observeNetworkCalls(viewModel.requestOtp(), { sent ->
            view.findViewById<TextView>(R.id.txtOtpMobile).text = "Enter the OTP sent to ${sent.mobile}"
            view.findViewById<View>(ViewIds.progressBar).visibility = View.GONE
            viewModel.restartTimer()
        }, { view.findViewById<View>(ViewIds.progressBar).visibility = View.GONE })
    }

    private fun verify(view: View) {
        val otpField = view.findViewById<EditText>(R.id.edtOtp)
        val otp = otpField.text.toString()
        if (otp.length != 6) {
            otpField.error = "Enter the 6 digit OTP"
            return
        }
        observeNetworkCalls(viewModel.verifyOtp(otp.toInt(), args.templateID), { response ->
            when {
                response.status -> complete(true)
                --viewModel.attemptsLeft == 0 -> complete(false)
                else -> otpField.error = "Wrong OTP, ${viewModel.attemptsLeft} attempts left"
            }
        })
    }

    private fun complete(status: Boolean) {
        NavHostFragment.findNavController(this).navigate(OtpVerificationBottomSheetDirections.factory.toComplete(status))
    }

    private fun lastKnownLocation(): Location? {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
