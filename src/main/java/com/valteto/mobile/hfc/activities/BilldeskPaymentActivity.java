/*
 * Runs a bank payment inside a WebView. The intent extras give the prospect, product source and
 * amount; these are mapped to a source-system code, encrypted, and placed in the query of the
 * payment start URL. Every navigation stays in the WebView and is logged as in progress. When a
 * page on the response host with the response-page marker finishes loading, its body HTML is read
 * through JavaScript and classed as success or failure, and the continue button is revealed.
 * Leaving returns a status intent to a top-up caller, or else reopens the home screen.
 */
package com.valteto.mobile.hfc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.SupportClasses.ServerURLs;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.fragments.TopupLoanFragment;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import app.prefs.store.SharedPrefsManager;
import app.prefs.store.SharedPrefsWrapper;

public class BilldeskPaymentActivity extends BaseActivity implements BaseActivity.MyListener {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.fab)
    Button fab;
    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    boolean pageLoading;
    /**
     * Set once the first non-gateway URL has been reported, so only the first bank host of a
     * session goes to analytics; loadIntentExtras resets it.
     */
    boolean bankUrlTracked = false;
    /**
     * True once a payment result has been shown; confirmCancel then returns without the dialog.
     */
    boolean continueShown = false;

    /**
     * sessionId2 holds the value delivered by onSessionReady and is what a top-up caller receives;
     * it is separate from the inherited sessionId read from the intent.
     */
    private String prospectNumber, paymentSource, paymentAmount, sessionId2 = "";
    private String sourceSystem = "";
    /**
     * Stays empty until a result page is processed; returnToCaller reports status "session" while
     * it is empty.
     */
    private String paymentResponse = "";

    private void loadIntentExtras() {
        bankUrlTracked = false;
        prospectNumber = this.getIntent().getStringExtra("payment_prospect");
        paymentSource = this.getIntent().getStringExtra("payment_source");
        // Maps the product source to the source-system code sent in the payment URL. The source
        // from R.string.payment_source_qt also maps to "SME_M", and an unmatched source leaves
        // sourceSystem empty.
        if (paymentSource.equals("CV")) {
            sourceSystem = "CV_M";
        } else if (paymentSource.equals("GL")) {
            sourceSystem = "GL_M";

        } else if (paymentSource.equals("HFC")) {
            sourceSystem = "HFC_M";
        } else if (paymentSource.equals("SME")) {
            sourceSystem = "SME_M";

        }else if (paymentSource.equals(this.getString(R.string.payment_source_qt))) {
            sourceSystem = "SME_M";

        }
        paymentAmount = this.getIntent().getStringExtra("payment_amount");
        // sessionId, ucid and userName are inherited fields; returnToCaller passes them to
        // HomeActivity on the dashboard path.
        sessionId = this.getIntent().getStringExtra("session_id");
        ucid = this.getIntent().getStringExtra("ucid");
        userName = this.getIntent().getStringExtra("user_name");

        // Must run after the extras are read, since the payment URL is built from them.
        setupWebView();
    }

    private void setupWebView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView contents is turned on only when the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setWebViewClient(new WebViewClient() {

            private void handleResponse(String data) {
                processPaymentResult(data);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the response page is read. Its body reaches the callback as a JSON-encoded
                // string, and processPaymentResult matches against that string.
                if (isPaymentResponsePage(url)) {
                    webview.evaluateJavascript("(function(){return window.document.body.outerHTML})();", s -> handleResponse(s));
                }
                Utils.makeInvisible(progressbar);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageLoading = false;
                Utils.makeVisible(progressbar);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error is logged as a failure event with the failing URL; nothing else
                // changes, so a later result page can still be processed.
                trackPaymentEvent(CleverTapUtils.EventValues.FAILURE, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String lowerUrl = url.toLowerCase();

                // Any URL outside the gateway and lender domains is taken to be the bank's page.
                if (!lowerUrl.contains( "billdesk") && !lowerUrl.contains("iifl") && !lowerUrl.contains("indiainfoline")) {
                    if (!bankUrlTracked) {
                        bankUrlTracked = true;
                        int pos = url.indexOf('/', 10);
                        String bankUrl = url.substring(0, pos == -1 ? url.length() : pos);
                        AnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_billdesk_payments), "Bank URL", bankUrl);
                    }
                }
                trackPaymentEvent(CleverTapUtils.EventValues.IN_PROGRESS, url);
                // Loading the URL here and returning true keeps every redirect inside this WebView
                // and lets each one be logged as in progress.
                view.loadUrl(url);
                return true;

            }
        });
        buildPaymentUrl();


        webview.loadUrl(buildPaymentUrl());

        // The label follows the same fragment check that returnToCaller uses to choose its
        // destination.
        if (getCurrentFragment() instanceof TopupLoanFragment) {
            fab.setText("BACK TO TOPUP/RENEWAL");
        } else {
            fab.setText("BACK TO DASHBOARD");
        }

    }

    /**
     * A URL counts only if it holds the marker and its host equals the configured response URL's
     * host, ignoring case. The marker on another host, or a URL with no host, gives false.
     */
    private boolean isPaymentResponsePage(String url) {
        if (url == null || !url.contains("PaymentResponsePage")) {
            return false;
        }
        String expectedHost = Uri.parse(ServerURLs.getPaymentResponseUrl(true)).getHost();
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(expectedHost);
    }

    /**
     * Empty data is ignored, so no event, stored response or button follows.
     */
    private void processPaymentResult(String data) {
        if (!TextUtils.isEmpty(data)) {
            String paymentStatus;
            // the evaluated page HTML arrives JSON-encoded, so its quotes are escaped
            if (data.toString().toLowerCase().contains("\\\"lblTrnStatus\\\">SUCCESS".toLowerCase())) {
                // The success flag is written only when the named preference store is found;
                // otherwise only the events are sent.
                SharedPrefsWrapper prefs = SharedPrefsManager.Companion.findPreferences("App Preferences");
                if (prefs != null) {
                    prefs.putBoolean("did_just_payment_completed_successfully", true);
                }
                paymentStatus = CleverTapUtils.EventValues.SUCCESS.getEventValues();
                trackPaymentEvent(CleverTapUtils.EventValues.SUCCESS, null);
            } else {
                paymentStatus = CleverTapUtils.EventValues.FAILURE.getEventValues();
                trackPaymentEvent(CleverTapUtils.EventValues.FAILURE, null);
            }

            // Kept for returnToCaller, which derives the returned status from this text.
            setPaymentResponse(data);
            AnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_billdesk_payments), "Go Dashboard", "Payment " + paymentStatus);
            // Showing the button also sets continueShown, so back now leaves without a prompt.
            showContinueButton();
        }
    }

    private void setPaymentResponse(String data) {
        paymentResponse = data;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_billdesk_payment);
    }

    @Override
    protected void initData() {

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToCaller();
            }
        });

    }

    /**
     * A top-up caller gets result code 11 with a status and sessionId2. Any other caller is sent
     * to HomeActivity with the user's session extras. The activity finishes in both cases.
     */
    protected void returnToCaller() {

        if (getCurrentFragment() instanceof TopupLoanFragment) {

            Intent data = new Intent();
            // Status is "success" only if the stored text holds the escaped SUCCESS marker. Any
            // other stored response gives "failed", and no response gives "session".
            if (!paymentResponse.isEmpty()) {
                if (paymentResponse.contains("\"lblTrnStatus\\\">SUCCESS")) {
                    data.putExtra("status", "success");
                } else if (paymentResponse.contains("TransactionStatus=Fail")) {
                    data.putExtra("status", "failed");
                } else {
                    data.putExtra("status", "failed");
                }
                data.putExtra("sessionId", sessionId2);
            }else{
                data.putExtra("status", "session");
                data.putExtra("sessionId", sessionId2);
            }

            setResult(11, data);
            finish();
        } else {
            Intent intent = new Intent(BilldeskPaymentActivity.this, HomeActivity.class);
            HomeIntentExtras extras = new HomeIntentExtras();
            extras.ucid = ucid;
            extras.userName = userName;
            extras.sessionId = sessionId;
            extras.menuId = 3;
            extras.position = 0;
            intent.putExtra(extras.getExtraKey(), extras);
            // CLEAR_TOP brings an existing HomeActivity forward and removes the activities above
            // it in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Until a result is shown, leaving asks for confirmation; on Ok it logs a user cancel before
     * returning. After a result, it returns at once.
     */
    protected void confirmCancel() {
        if (!continueShown) {
            new AlertDialog.Builder(this)
                    .setTitle(null)
                    .setCancelable(false)
                    .setMessage(R.string.cancel_payment_confirmation)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            trackPaymentEvent(CleverTapUtils.EventValues.CANCELLED_BY_USER, null);
                            AnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_billdesk_payments), "Payment Screen Cancelled", null);
                            returnToCaller();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            returnToCaller();
        }
    }

    /**
     * Each parameter value is encrypted to Base64 and then URL-encoded, since Base64 output can
     * contain '+', '/' and '=', which would otherwise be misread in the query. The response URL is
     * itself one of the encrypted parameters.
     */
    protected String buildPaymentUrl() {

        String paymentUrl = ServerURLs.getPaymentBaseUrl(true);
        try {
            paymentUrl += "?ProspectNo=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(prospectNumber), "UTF-8");
            paymentUrl += "&SourceSys=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(sourceSystem), "UTF-8");
            paymentUrl += "&KeyToValidate=" + URLEncoder.encode(PaymentEncryption.encryptToBase64("<KEY_TO_VALIDATE>"), "UTF-8");
            paymentUrl += "&TxnAmt=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(paymentAmount), "UTF-8");
            paymentUrl += "&ResponseUrl=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(ServerURLs.getPaymentResponseUrl(true)), "UTF-8");
            paymentUrl += "&AddtionalInfo2=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(""), "UTF-8");
            paymentUrl += "&AddtionalInfo3=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(""), "UTF-8");
            paymentUrl += "&AddtionalInfo4=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(""), "UTF-8");
            paymentUrl += "&AddtionalInfo5=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(""), "UTF-8");
            paymentUrl += "&AddtionalInfo6=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(""), "UTF-8");
            paymentUrl += "&AddtionalInfo7=" + URLEncoder.encode(PaymentEncryption.encryptToBase64(""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 is reported unsupported, the response URL is loaded instead of a payment
            // URL.
            return ServerURLs.getPaymentResponseUrl(true);
        }

        return paymentUrl;

    }

    @Override
    public void onSessionReady(String sessionId) {
        sessionId2 = sessionId;
    }

    /**
     * Builds one payments event from the source, prospect, payment type, surcharge, status and,
     * when given, the page URL. The surcharge and status entries are prefixed with their own key
     * name and a space before the value.
     */
    public void trackPaymentEvent(CleverTapUtils.EventValues paymentStatus, String url) {

        HashMap<String, String> map = new HashMap<>();
        map.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(), paymentSource);
        map.put(CleverTapUtils.EventKeys.PROSPECT_NUMBER.getEventKey(), prospectNumber);
        map.put(CleverTapUtils.EventKeys.PAYMENT_TYPE.getEventKey(), CleverTapUtils.EventValues.BILL_DESK.getEventValues());
        // The customer-portal source is recorded as surcharge not taken; every other source is
        // recorded as taken.
        CleverTapUtils.EventValues eventValues = paymentSource.equalsIgnoreCase(getString(R.string.payment_source_customer_portal)) ? CleverTapUtils.EventValues.SURCHARGE_NOT_TAKEN : CleverTapUtils.EventValues.SURCHARGE_TAKEN;

        map.put(CleverTapUtils.EventKeys.SURCHARGE.getEventKey(), CleverTapUtils.EventKeys.SURCHARGE.getEventKey() + " " + eventValues.getEventValues());

        if (!TextUtils.isEmpty(url)) {
            map.put(CleverTapUtils.EventKeys.WEB_PAGE_VISITED.getEventKey(), url);
        }

        map.put(CleverTapUtils.EventKeys.PAYMENT_STATUS.getEventKey(), CleverTapUtils.EventKeys.PAYMENT_STATUS.getEventKey() + " " + paymentStatus.getEventValues());

        CleverTapUtils.Companion.pushEventData(this, CleverTapUtils.Event.PAYMENTS, map);
    }

    protected void showContinueButton() {

        continueShown = true;
        fab.setVisibility(View.VISIBLE);

        // Slides the button up from 100 pixels below its place over 1000 ms; fill-after keeps it
        // at the end position.
        final TranslateAnimation anim = new TranslateAnimation(0, 0, 100, 0);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        fab.startAnimation(anim);

    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel prompt rather than finishing directly.
        confirmCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar Up takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.payment_screen_title);
    }

    @Override
    protected void initContentViews() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.auth_billdesk_screen));
        // Binding must come before loadIntentExtras, which configures webview and labels fab;
        // initData then attaches the fab click.
        ButterKnife.bind(this);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        loadIntentExtras();
        resumeLockTimer();
        initData();
        // Registers this activity so that onSessionReady receives the session id.
        setListener(this);
    }

}
