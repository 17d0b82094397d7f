/*
 * Hosts the Cashfree payment web page in a WebView and reacts to what the page reports. init asks
 * PaymentViewModel for the page URL, then loadPaymentPage wires progress-bar clients, a JavaScript
 * bridge built with this fragment, and WebView settings before loading it. Status callbacks
 * arriving through onPaymentStatus show a toast and then open the payment app. Back presses are
 * routed into a non-cancelable confirmation dialog instead of leaving directly. Views are looked
 * up through a per-view cache that is cleared when the view is destroyed.
 */
package in.pelravex.lending.payment.screens.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.core.webhelper.MainWebChromeClient;
import in.pelravex.lending.core.webhelper.MainWebViewClient;
import in.pelravex.lending.payment.PaymentIds;
import in.pelravex.lending.payment.LayoutRes;
import in.pelravex.lending.payment.StringIds;
import in.pelravex.lending.payment.screens.payment.viewmodel.PaymentViewModel;
import in.pelravex.lending.payment.webhelper.CashFreeEventListener;
import in.pelravex.lending.payment.webhelper.CashFreeWebAppInterface;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexCashFreePaymentFragment extends PelraVexBaseFragment<PaymentViewModel> implements CashFreeEventListener {
    /**
     * Maps view ids to views; created lazily on first lookup and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    private final int layoutId = LayoutRes.fragment_webview_payment;
    private final Class<PaymentViewModel> viewModelClass = PaymentViewModel.class;

    /**
     * Choosing OK leaves the page by launching the payment app; Cancel keeps the user on the page,
     * and setCancelable(false) stops the dialog being dismissed by tapping outside it.
     */
    private final void handleBackPress() {
        new MaterialAlertDialogBuilder(requireContext()).setTitle(StringIds.exit_payment).setMessage(StringIds.exit_payment_desc).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                PelraVexCashFreePaymentFragment.this.launchPaymentApp();
            }
        }).setNegativeButton(android.R.string.cancel, NoOpClickListener.instance).show();
    }

    /**
     * Opens the intent built by Actions.openPaymentIntent through startSafeActivity, labelled
     * "Payment"; both exit paths, the dialog's OK and every status callback, end here.
     */
    private final void launchPaymentApp() {
        Actions actions = Actions.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        ExtentionUtilsKt.startSafeActivity(this, actions.openPaymentIntent(requireContext), "Payment");
    }

    /**
     * The bridge is registered under the name "CashFreeAndroid", the name page script must use to
     * reach the CashFreeWebAppInterface built with this fragment as its CashFreeEventListener.
     */
    private final void loadPaymentPage(String str) {
        WebView webView = (WebView) _$_findCachedViewById(PaymentIds.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        MainWebChromeClient.Companion companion = MainWebChromeClient.Companion;
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(PaymentIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        webView.setWebChromeClient(new MainWebChromeClient(progressBar));
        webView = (WebView) _$_findCachedViewById(PaymentIds.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        MainWebViewClient.Companion companion2 = MainWebViewClient.Companion;
        ProgressBar progressBar2 = (ProgressBar) _$_findCachedViewById(PaymentIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "progressBar");
        webView.setWebViewClient(new MainWebViewClient(progressBar2));
        ((WebView) _$_findCachedViewById(PaymentIds.webView)).addJavascriptInterface(new CashFreeWebAppInterface(this), "CashFreeAndroid");
        webView = (WebView) _$_findCachedViewById(PaymentIds.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
        // JavaScript must be on for the bridge and the payment page to work; file access and
        // file-URL access are turned off, while DOM storage, databases, pop-up windows and content
        // access are allowed.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // setSafeBrowsingEnabled exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            settings.setSafeBrowsingEnabled(true);
        }
        ((WebView) _$_findCachedViewById(PaymentIds.webView)).loadUrl(str);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // A miss with no view yet returns null without caching; a found view is stored so later
        // lookups skip findViewById.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Class<PaymentViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public void init() {
        // Runs the whole page setup with the URL built from the stored payment id.
        loadPaymentPage(getViewModel().buildPaymentUrl());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity.getOnBackPressedDispatcher();
        Intrinsics.checkExpressionValueIsNotNull(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // Back presses ask for confirmation before leaving the payment page
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new Function1<OnBackPressedCallback, Unit>() {
            @Override
            public Unit invoke(OnBackPressedCallback callback) {
                Intrinsics.checkParameterIsNotNull(callback, "$receiver");
                PelraVexCashFreePaymentFragment.this.handleBackPress();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing prevents views from a destroyed hierarchy being returned after the view is
        // recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPaymentStatus(String str) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        // The hash check is followed by equals, so only the exact strings "SUCCESS" and "FAILED"
        // show a toast; any other status, including different case, shows none.
        int hashCode = str.hashCode();
        if (hashCode != -1149187101) {
            if (hashCode == 2066319421 && str.equals("FAILED")) {
                ExtentionUtilsKt.showToast(this, "Payment Failed. Please try again");
            }
        } else if (str.equals("SUCCESS")) {
            ExtentionUtilsKt.showToast(this, "Payment Success");
        }
        // Reached for every status, known or not.
        launchPaymentApp();
    }

    @Override
    public void setListeners() {
    }
}
