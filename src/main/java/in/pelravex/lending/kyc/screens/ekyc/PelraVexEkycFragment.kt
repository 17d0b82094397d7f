/*
 * Runs the eKYC web flow: it fetches a redirect URL from PelraVexEkycViewModel, loads it in a
 * WebView with a KycWebAppInterface bridge named KycAndroid, and receives the outcome through
 * onSuccess. A true outcome sets the eKYC and address-proof flags, marks Address_Proof as UPLOADED
 * in the stored document-status JSON and navigates on, while a false one shows a toast and goes
 * back. While the fragment is started, back presses open a confirmation dialog instead of leaving
 * directly.
 */
package `in`.pelravex.lending.kyc.screens.ekyc

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.kyc.R
import `in`.pelravex.lending.kyc.screens.ekyc.viewmodel.PelraVexEkycViewModel
import `in`.pelravex.lending.kyc.webhelper.KycEventInterface
import `in`.pelravex.lending.kyc.webhelper.KycWebAppInterface
import kotlinx.coroutines.launch

class PelraVexEkycFragment : PelraVexBaseFragment<PelraVexEkycViewModel>(), KycEventInterface {

    override fun getLayoutId(): Int = R.layout.fragment_pelravex_ekyc
    override fun getViewModelClass() = PelraVexEkycViewModel::class.java
    /**
     * Assigned in init(); onKycSuccess writes through it, so init must have run before a success
     * result arrives.
     */
    private lateinit var pref : LendingCorePref

    companion object {
        private val TAG: String = PelraVexEkycFragment::class.java.simpleName
        /**
         * Compile-time off switch for the progress log in setListeners.
         */
        private val DEBUG = false
    }


    override fun init() {
        pref = LendingCorePref(requireContext())
        // The spinner stays visible until the URL fetch reports Success or Failure.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun onSuccess(flag: Boolean) {
        if (flag) onKycSuccess()
        else {
            showErrorMessage("Kyc verification failed. Try again")
            navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it handles back presses only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showExitDialog()
        }
    }

    override fun setListeners() {
        // Success and Failure both hide the spinner; Progress leaves it as is, and a Failure with
        // a null message shows no toast.
        viewModel.fetchEKycUrl().observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    loadUrlOrShowError(result.data.redirectUrl)
                }

                is DataResult.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    result.error.message?.let { error ->
                        showToast(error)
                    }
                }

                is DataResult.Progress -> {
                    if (DEBUG) Log.d(TAG, "progress")
                }
            }
        }
    }

    private fun loadUrlOrShowError(url: String?) {
        // A null, empty or whitespace-only URL only shows a toast, leaving the WebView
        // unconfigured and blank.
        if (url.isNullOrBlank()) {
            showToast(getString(R.string.error_empty_url))
        } else {
            setupWebView(url)
        }
    }

    private fun setupWebView(url: String) {
        requireView().findViewById<WebView>(R.id.webView).apply {
            webChromeClient = MainWebChromeClient(
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            )
            webViewClient = MainWebViewClient(
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            )
            // Page scripts reach the bridge by the name KycAndroid; it is given this fragment as
            // its KycEventInterface.
            addJavascriptInterface(
                KycWebAppInterface(this@PelraVexEkycFragment),
                "KycAndroid"
            )
            // JavaScript must be on for the bridge to be callable; file and file-URL access stay
            // off while content access and DOM storage stay on.
            settings.apply {
                // Enable JavaScript and other required settings
                javaScriptEnabled = true
                builtInZoomControls = false
                setSupportZoom(false)
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                @Suppress("DEPRECATION")
                setAppCacheEnabled(true)
                allowFileAccess = false
                allowContentAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false

                domStorageEnabled = true
                databaseEnabled = true
                // safeBrowsingEnabled exists only from API 26, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                }
            }
            loadUrl(url)
        }
    }

    private fun navigateBack() {
        // Launching in lifecycleScope runs the navigation on the main dispatcher and drops it if
        // the fragment is already destroyed.
        lifecycleScope.launch {
            findNavController().navigateUp()
        }
    }

    private fun showExitDialog() {
        // Not cancelable, so only a button closes it: OK navigates up, Cancel just dismisses.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.themeDialog)
            .setMessage(R.string.themeBottomSheet)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> navigateBack() }
            .setNegativeButton(android.R.string.cancel, CancelClickListener)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    private fun showErrorMessage(error: String?) {
        error?.let {
            showToast(it)
        }
    }



    private fun onKycSuccess() {
        // Both flags are stored before navigation is launched.
        pref.ekycFlow = true
        pref.addressProofStatus = true
        lifecycleScope.launch {
            navigateToSuccess()
        }

    }
    private fun navigateToSuccess() {
        // The status JSON is rewritten before navigation is requested.
        markAddressProofUploaded()
        navigateTo(
            EkycDirections.Companion(null).action()
        )
    }
    private fun markAddressProofUploaded() {
        val pref = LendingCorePref(requireContext())
        val dynamicDocRaw = pref.dynamicDocumentStatus
        // A null preference parses as "", which Gson reads as JSON null; that and any array or
        // primitive are replaced by an empty object.
        val json = JsonParser().parse(dynamicDocRaw ?: "").let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        // Overwrites any existing key, e.g. {"PAN":"UPLOADED"} becomes
        // {"PAN":"UPLOADED","Address_Proof":"UPLOADED"}.
        json.addProperty("Address_Proof", "UPLOADED")
        val dynamicDocPayload = Gson().toJson(json)

        pref.dynamicDocumentStatus = dynamicDocPayload
    }


}
