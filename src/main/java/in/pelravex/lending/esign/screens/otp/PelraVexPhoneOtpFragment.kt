package `in`.pelravex.lending.esign.screens.otp

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationRequest
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.esign.LayoutIds
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.esign.i.PelraVexLoanLocationService
import `in`.pelravex.lending.esign.screens.otp.viewmodel.PelraVexPhoneOtpViewModel

/**
 * Signing the agreement: an OTP is sent to the applicant's phone; the OTP typed is verified, then
 * the loan is e-signed with where the applicant is. While this screen is open the loan-location
 * service reports the applicant's location.
 */
internal class PelraVexPhoneOtpFragment : Fragment() {
    private val viewModel: PelraVexPhoneOtpViewModel by viewModels()
    private var mobile: String? = null
    private var locationManager: LocationManager? = null

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            viewModel.location = location
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.thirdLayout, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        viewModel.getUserMobile().observe(viewLifecycleOwner) { result ->
            if (result is DataResult.Success) showMobile(result.data.mobile)
        }
        viewModel.timerText.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.txtTimeRemaining).text = it }
        viewModel.resendEnabled.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.txtResend).isEnabled = it }
        view.findViewById<View>(R.id.txtResend).setOnClickListener { sendOtp() }
        view.findViewById<View>(R.id.btnVerify).setOnClickListener { verify() }
        sendOtp()
    }

    override fun onStart() {
        super.onStart()
        if (hasLocationPermission()) startLocation()
    }

    override fun onStop() {
        locationManager?.removeUpdates(locationListener)
        requireContext().stopService(Intent(requireContext(), PelraVexLoanLocationService::class.java))
        super.onStop()
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun startLocation() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let { viewModel.location = it }
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener)
        requireContext().startService(
            Intent(requireContext(), PelraVexLoanLocationService::class.java)
                .putExtra(LOCATION_REQUEST_EXTRA, LocationRequest.create().setInterval(LOCATION_INTERVAL_MS))
        )
    }

    private fun showMobile(number: String?) {
        if (number.isNullOrEmpty()) return
        mobile = number
        requireView().findViewById<TextView>(R.id.txtPhoneNumber).text = getString(R.string.esign_otp_sent_to, number)
    }

    private fun sendOtp() {
        viewModel.performLogin().observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> {
                    showMobile(result.data.mobile)
                    viewModel.restartTimer()
                }
                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                is DataResult.Progress -> Unit
            }
        }
    }

    private fun verify() {
        val view = requireView()
        val otp = view.findViewById<EditText>(R.id.edtOtp).text.toString()
        if (otp.length != 6) {
            view.findViewById<EditText>(R.id.edtOtp).error = getString(R.string.esign_otp_invalid)
            return
        }
        val number = mobile ?: return
        if (viewModel.location == null) {
            showToast(getString(R.string.esign_location_needed))
            return
        }
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        viewModel.verifyOtp(number, otp).observe(viewLifecycleOwner) { verified ->
            when (verified) {
                is DataResult.Success -> viewModel.eSignLoan().observe(viewLifecycleOwner) { signed ->
                    progressBar.visibility = View.GONE
                    when (signed) {
                        is DataResult.Success -> navigateTo(OtpNavDirections.otpNavDirections())
                        is DataResult.Failure -> signed.error.message?.let { showToast(it) }
                        is DataResult.Progress -> Unit
                    }
                }
                is DataResult.Failure -> {
                    progressBar.visibility = View.GONE
                    verified.error.message?.let { showToast(it) }
                }
                is DataResult.Progress -> Unit
            }
        }
    }

    companion object {
        /** the extra the loan-location service reads its LocationRequest from */
        private const val LOCATION_REQUEST_EXTRA = "bundle-extra-location-request"
        private const val LOCATION_INTERVAL_MS = 60_000L
    }
}
