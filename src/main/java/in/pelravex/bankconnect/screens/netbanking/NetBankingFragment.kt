/*
 * Runs a bank's net-banking login inside a WebView and turns the page's callback into a result for
 * the app. Once the view exists, the view model is asked to create a session for the chosen bank,
 * and the returned redirect URL is loaded with a JavaScript bridge named "BankConnectAndroid". The
 * page reports back through onResult. The result is acted on only if the WebView is still on the
 * redirect URL's origin, which is kept in allowedOrigin. A "success" status hands an entity id and
 * a stored link id back to the calling activity and finishes it, "manual" opens bank statement
 * upload, and "back" or "exit" navigates up.
 */
package `in`.pelravex.bankconnect.screens.netbanking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.google.android.material.snackbar.Snackbar
import `in`.pelravex.bankconnect.R
import `in`.pelravex.bankconnect.base.viewmodel.factory.SearchViewModelFactory
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.model.NetBankingCallbackData
import `in`.pelravex.bankconnect.payloads.PelravexOnSuccessPayload
import `in`.pelravex.bankconnect.response.CreateSessionResponse
import `in`.pelravex.bankconnect.screens.netbanking.repository.NetBankingRepository
import `in`.pelravex.bankconnect.screens.netbanking.webhelper.NetBankingWebViewClient
import `in`.pelravex.bankconnect.screens.netbanking.viewmodel.NetBankingViewModel
import `in`.pelravex.bankconnect.resource.Resource
import `in`.pelravex.bankconnect.resource.ResourceMapper
import `in`.pelravex.bankconnect.resource.Status2
import `in`.pelravex.bankconnect.utils.safeNavigate
import `in`.pelravex.bankconnect.webhelper.BankConnectWebCallback
import `in`.pelravex.bankconnect.webhelper.MainWebChromeClient
import `in`.pelravex.bankconnect.webhelper.NetBankingWebInterface
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

class NetBankingFragment : Fragment(), NetBankingWebInterface {

    /**
     * Built lazily through the factory, with a repository that holds a mapper and preferences;
     * requireContext means the first access must come after the fragment is attached.
     */
    private val viewModel: NetBankingViewModel by viewModels {
        SearchViewModelFactory(NetBankingRepository(ResourceMapper(), BankConnectPref(requireContext())))
    }
    private val navArgs: NetBankingFragmentArgs by navArgs()

    /**
     * Stays null until a redirect URL is loaded, so any callback that arrives earlier is dropped
     * by onResult.
     */
    private var allowedOrigin: String? = null

    private fun originOf(url: String?): String? {
        val uri = Uri.parse(url ?: return null)
        return if (uri.scheme == null || uri.host == null) null else "${uri.scheme}://${uri.host}:${uri.port}"
    }

    companion object {
        private val TAG = NetBankingFragment::class.java.simpleName

        private const val DEBUG = false
    }

    private fun navigateBack() {
        view?.findNavController()?.navigateUp()
    }

    private fun navigateToBankStatement() {
        view?.findNavController()?.safeNavigate(
            NetBankingFragmentDirections.actionToUploadBankStatement(navArgs.bankInfo)
        )
    }

    private fun showLoading() {
    }

    private fun showError(message: String?) {
        view?.let { nonNullView ->
            Snackbar.make(nonNullView, message ?: "", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Success loads the session's redirect URL, an error shows its message in a snackbar, and
     * loading calls showLoading.
     */
    private fun handleSessionResponse(sessionResponse: Resource<CreateSessionResponse>) {
        when (sessionResponse.status) {
            Status2.SUCCESS -> {
                handleSessionCreated(sessionResponse.data)
            }
            Status2.ERROR -> {
                showError(sessionResponse.message)
            }
            Status2.LOADING -> {
                showLoading()
            }
        }
    }

    /**
     * Any status other than the four listed is ignored. Success runs in a coroutine because
     * sendResult suspends to read the link id.
     */
    private fun parseCallbackStatus(bankData: NetBankingCallbackData) {
        with(bankData) {
            when (status) {
                "success" -> {
                    lifecycleScope.launch {
                        sendResult(payload.entityId)
                    }
                }
                "manual" -> {
                    navigateToBankStatement()
                }
                "back", "exit" -> {
                    navigateBack()
                }
                else -> {}
            }
        }
    }

    private fun handleSessionCreated(sessionData: CreateSessionResponse?) {
        sessionData?.run {
            loadRedirectUrl(redirectUrl)
        }
    }

    /**
     * allowedOrigin is set and the bridge is added before loadUrl, because WebView injects an
     * interface object only on the next page load.
     */
    private fun loadRedirectUrl(redirectUrl: String) {
        val webView = requireView().findViewById<WebView>(R.id.netbankingWebView)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        webView.webChromeClient = MainWebChromeClient(progressBar)
        webView.webViewClient = NetBankingWebViewClient(progressBar)
        allowedOrigin = originOf(redirectUrl)
        webView.addJavascriptInterface(
            BankConnectWebCallback(this@NetBankingFragment),
            "BankConnectAndroid"
        )
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = false
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            databaseEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }
        }
        webView.loadUrl(redirectUrl)
    }

    /**
     * The shared-element enter and return transitions both use the platform move transition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * WebView calls bridge methods off the main thread. lifecycleScope runs on the main
     * dispatcher, so the WebView URL is read and navigation happens there. Parsing the payload
     * stays on the calling thread.
     */
    override fun onResult(payload: String) {
        val netBankingData = viewModel.getNetBankingData(payload)
        if(DEBUG) Log.d(TAG, "Call Back Result $netBankingData")
        lifecycleScope.launch {
            val origin = allowedOrigin ?: return@launch
            val currentUrl = view?.findViewById<WebView>(R.id.netbankingWebView)?.url
            // The callback is dropped if the page has navigated to a different scheme, host or
            // port than the redirect URL.
            if (originOf(currentUrl) != origin) return@launch
            parseCallbackStatus(netBankingData)
        }
    }

    /**
     * A new session is requested each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            createSession()
        }
    }

    /**
     * Takes only the first value of the stored link id flow. The success payload goes out under
     * the "bundle-extra-success-payload" extra with RESULT_OK, and then the hosting activity is
     * finished.
     */
    private suspend fun sendResult(entityId: String) {
        val bankConnectPref = BankConnectPref(requireContext())
        val result = Intent()
        val linkId = bankConnectPref.linkIdFlow.first()
        result.putExtra(
            "bundle-extra-success-payload",
            PelravexOnSuccessPayload(
                entityId,
                linkId
            )
        )
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    private suspend fun createSession() {
        // The bank name and this coroutine's continuation go to the view model. Its return value,
        // or a later resumption of the continuation, supplies the session resource.
        val session = suspendCoroutineUninterceptedOrReturn<Resource<CreateSessionResponse>> {
            viewModel.createSession(
                navArgs.bankInfo.name, it
            )
        }
        handleSessionResponse(session)
    }

}
