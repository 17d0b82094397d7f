/*
 * Shows a hosted payment page in a WebView and moves on based on the status the page reports back.
 * Once the activity is created, the fragment asks its view model for a URL built from the
 * loanPaymentID navigation argument, configures the WebView and loads it. A JavaScript bridge
 * object that wraps this fragment is registered with the page. The page's status string comes back
 * through onStatus, which picks one of two completion navigation actions.
 */
package `in`.pelravex.lending.creditline.screens.cashfree

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.creditline.LayoutIds
import `in`.pelravex.lending.creditline.ViewIds
import `in`.pelravex.lending.creditline.screens.cashfree.viewmodel.CashfreePaymentViewModel
import `in`.pelravex.lending.creditline.webhelper.CashFreeEventInterface
import `in`.pelravex.lending.creditline.webhelper.CashFreeWebAppInterface

internal class PelraVexCashfreePaymentFragment : Fragment(), CashFreeEventInterface {
  /**
   * Read from the navigation arguments; loanPaymentID is the only one used here.
   */
  private val args: CashfreePaymentFragmentArgs by navArgs()
  /**
   * Created on first use and scoped to this fragment, so later calls get the same instance.
   */
  private val viewModel: CashfreePaymentViewModel by lazy {
    ViewModelProvider(this)[CashfreePaymentViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(LayoutIds.fragment_cashfree_payment, container, false)

  /**
   * Must run after onCreateView, because every requireView() call throws if the view does not
   * exist yet; the WebView is looked up again for each step.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private fun setupWebView(url: String) {
    requireView().findViewById<WebView>(ViewIds.webView).webChromeClient =
      MainWebChromeClient(requireView().findViewById(ViewIds.progressBar))
    requireView().findViewById<WebView>(ViewIds.webView).webViewClient =
      MainWebViewClient(requireView().findViewById(ViewIds.progressBar))
    // Exposes the bridge to page scripts under the global name CashFreeAndroid; it is registered
    // before loadUrl so the page can see it on its first load.
    requireView().findViewById<WebView>(ViewIds.webView).addJavascriptInterface(
      CashFreeWebAppInterface(this),
      "CashFreeAndroid"
    )
    with(requireView().findViewById<WebView>(ViewIds.webView).settings) {
      javaScriptEnabled = true
      builtInZoomControls = false
      setSupportZoom(false)
      javaScriptCanOpenWindowsAutomatically = true
      setSupportMultipleWindows(true)
      allowFileAccess = true
      allowContentAccess = true
      // Pages loaded from file URLs may not read other files or other origins, even though file
      // and content access in general stays on.
      allowFileAccessFromFileURLs = false
      allowUniversalAccessFromFileURLs = false
      domStorageEnabled = true
      databaseEnabled = true
      // The safe browsing setter exists only from API 26, hence the version check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        safeBrowsingEnabled = true
      }
    }
    requireView().findViewById<WebView>(ViewIds.webView).loadUrl(url)
  }

  private fun startPayment() {
    setupWebView(viewModel.buildPaymentUrl(args.loanPaymentID))
  }

  @Suppress("EmptyFunctionBlock")
  private fun setupObservers() {

  }

  private fun navigateToResult() {
    // The safe call skips navigation if the view is already gone when the bridge calls back.
    view?.navigateTo(
      CashfreePaymentFragmentDirections.actionToCompleteWithStatus(
        false
      )
    )
  }

  // Receives the payment status reported by the web page through the JavaScript bridge
  override fun onStatus(status: String) {
    // Only the exact strings "FAILED" and "SUCCESS" act; any other status, including different
    // letter case, is ignored and the page stays on screen.
    when (status) {
      "FAILED" -> {
        showToast("Payment Failed. Please try again")
        navigateToResult()
      }
      "SUCCESS" -> {
        showToast("Payment Success")
        view?.navigateTo(
          CashfreePaymentFragmentDirections.actionToComplete()
        )
      }
    }
  }

  /**
   * Runs after onCreateView, so the view that setupWebView looks up already exists.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    startPayment()
    setupObservers()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
