package `in`.pelravex.lending.enach.screens.nach

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.webhelper.MainWebChromeClient
import `in`.pelravex.lending.core.webhelper.MainWebViewClient
import `in`.pelravex.lending.enach.R
import `in`.pelravex.lending.enach.network.NachRegisterResponse
import `in`.pelravex.lending.enach.screens.nach.viewmodel.NachViewModel
import `in`.pelravex.bankconnect.webhelper.MainEventInterface
import `in`.pelravex.lending.enach.webhelper.WebAppInterface

import kotlinx.coroutines.launch

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Hosts the mandate page in a WebView and implements MainEventInterface so the page can close this
 * screen through status().
 */
class NachFragment : PelraVexBaseFragment<NachViewModel>(), MainEventInterface {

  override fun getLayoutId(): Int = R.layout.nach_fragment

  override fun init() {
    registerMandate()
  }

  private fun registerMandate() {
    lifecycleScope.launch {
      // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed.
      suspendCoroutineUninterceptedOrReturn<DataResult<NachRegisterResponse>> { viewModel.fetchActiveLoan(it) }.let {
        handleResult(it)
      }
    }
  }

  /**
   * Use this function to handle the mandate link from loan api
   */
  private fun handleResult(dataResult: DataResult<NachRegisterResponse>) {
    when (dataResult) {
      is DataResult.Success -> {
        if (debugEnabled) Log.d(
          TAG,
          "Success data received is ${dataResult.data}"
        )
        handleUrl(dataResult.data.inviteUrl)
      }
      is DataResult.Failure -> {
        if (debugEnabled) Log.d(
          TAG,
          "failure data received is ${dataResult.error.message}"
        )
        // A failure without a message exits without a toast.
        dataResult.error.message?.let {
          showToast(
            it
          )
        }
        exitToDashboard()
      }
      is DataResult.Progress -> {
        if (debugEnabled) Log.d(
          TAG,
          "Progress data received is ${dataResult.loading}"
        )
        setProgressVisible(true)
      }
    }
  }

  /**
   * Closes the webView and exits to dashboard on click of the close button
   */
  override fun setListeners() {
    requireView().findViewById<MaterialButton>(R.id.closeButton)
      .setOnClickListener {
        onCloseClicked()
      }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Handles the mandate url and loads it in webview
   */
  private fun handleUrl(url: String?) {
    // Null, empty and whitespace-only urls count as errors and leave the screen.
    if (url.isNullOrBlank()) {
      showToast(
        getString(R.string.error_empty_url)
      )
      exitToDashboard()
    } else {
      setupWebView(url)
    }
  }

  /**
   * Exits to dashboard
   */
  private fun exitToDashboard() {
    // Without a context the dashboard is not opened, but the activity still finishes.
    context?.let { ctx ->
      startActivity(Actions.openDashboardIntent(ctx))
    }
    activity?.finish()
  }

  /**
   * Sets up the webview with webChromeClient, webViewClient,
   * the JavaScript interface and settings, then loads the url.
   */
  private fun setupWebView(
    url: String
  ) {
    val webView = requireView().findViewById<WebView>(
      R.id.webView
    )
    val progressBar = requireView().findViewById<ProgressBar>(
      R.id.progressBar
    )
    webView.webChromeClient = MainWebChromeClient(progressBar)
    webView.webViewClient = MainWebViewClient(progressBar)
    // Pages reach this object as window.NachAndroid, so renaming it breaks the page's calls.
    webView.addJavascriptInterface(
      WebAppInterface(this),
      "NachAndroid"
    )
    webView.settings.javaScriptEnabled = true
    webView.settings.builtInZoomControls = false
    webView.settings.setSupportZoom(false)
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    webView.settings.setSupportMultipleWindows(true)
    webView.settings.allowFileAccess = true
    webView.settings.domStorageEnabled = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      webView.settings.safeBrowsingEnabled = false
    }
    webView.loadUrl(url)
  }

  /**
   * Sets the progress visible or gone when api call is
   * progressing.
   */
  private fun setProgressVisible(value: Boolean) {
    val progressBar = requireView().findViewById<ProgressBar>(
      R.id.progressBar
    )
    progressBar.visibility = if (value) View.VISIBLE else View.GONE
  }

  /**
   * Shows the exit dialog when the user presses back
   */
  private fun showExitDialog() {
    // Not cancelable, so the user must choose: OK exits, Cancel stays on the mandate page.
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.exit_mandate_title)
      .setMessage(R.string.exit_mandate_description)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok) { _, _ ->
        exitToDashboard()
      }.setNegativeButton(android.R.string.cancel) { _, _ -> }
      .show()
  }

  override fun getViewModelClass(): Class<NachViewModel> = NachViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Owned by this fragment, so back shows the dialog only while the fragment is at least
    // started.
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(
            this
        ) {
      showExitDialog()
    }
  }

  /**
   * Entry point from the web app to close the mandate screen
   */
  override fun status(value: Boolean) {
    // The value is ignored; any call closes the screen.
    onCloseClicked()
  }

  /**
   * Exits to dashboard on close from the web app
   * or on click of the close button.
   */
  private fun onCloseClicked() {
    // JavaScript bridge calls arrive off the main thread; lifecycleScope moves the exit onto the
    // main thread.
    lifecycleScope.launch {
      exitToDashboard()
    }
  }

  companion object {
    private val TAG = NachFragment::class.java.simpleName
    /**
     * Logs in handleResult print only when this is true.
     */
    private val debugEnabled = false
  }
}
