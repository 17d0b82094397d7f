// Stand-in for the bank's UPI SDK (not in the tree, not served), which the UPI screens start for a
// result. The code names it only by the extras it hands over and reads back: request 1 registers
// a virtual address (no "virtualAddress" given) or sets the MPIN of the one given, 2 raises a
// dispute ("trnRefNo"), 3 asks a payment's status ("yblTxnId"), 101 pays a UPI link from another
// app ("intentData"). It answers at once, as the SDK would after its own screens. A payment
// service: a payment is "not paid" (FAILURE) unless test code has put it in PAID.
package upisdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UpiSdkActivity extends Activity {
    /**
     * The payments the bank knows as paid, by merchant transaction id (for a UPI link, its "tr"
     * reference): amount, txnAuthDate, payerVA, npciTxnId, approvalNo and the merchant's add1..add10
     * given with the payment. Only test code adds to it.
     */
    public static final Map<String, Bundle> PAID = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        SharedPreferences store = getSharedPreferences("upi_sdk", MODE_PRIVATE);
        String vpa = store.getString("virtualAddress", null);
        String txnId = in.getString("merchantTxnID");
        Intent out = new Intent();
        if (in.containsKey("intentData")) {
            String ref = Uri.parse(in.getString("intentData")).getQueryParameter("tr");
            Bundle paid = ref == null ? null : PAID.get(ref);
            out.putExtra("response", "txnId=" + (paid != null ? paid.getString("npciTxnId") : "")
                    + "&responseCode=" + (paid != null ? "00" : "ZD") + "&Status=" + (paid != null ? "SUCCESS" : "FAILURE")
                    + "&txnRef=" + (ref != null ? ref : ""));
        } else if (in.containsKey("trnRefNo")) {
            Bundle paid = txnId == null ? null : PAID.get(txnId);
            out.putExtra("yblRegID", vpa != null ? vpa : "NA");
            out.putExtra("merchantRefTxnID", txnId);
            out.putExtra("txnRefNo", in.getString("trnRefNo"));
            if (paid != null) {
                // a dispute on a paid transaction is taken; the bank resolves it within 30 days
                out.putExtra("status", "SUCCESS");
                out.putExtra("expResolutiondate", new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        .format(new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000)));
            } else {
                out.putExtra("status", "FAILURE");
                out.putExtra("expResolutiondate", "NA");
            }
            echo(in, out);
        } else if (in.containsKey("yblTxnId")) {
            Bundle paid = txnId == null ? null : PAID.get(txnId);
            out.putExtra("yblRegID", vpa != null ? vpa : "NA");
            out.putExtra("merchantTxnID", txnId);
            out.putExtra("refranceId", in.getString("refranceId"));
            if (paid != null) {
                out.putExtras(paid);
                out.putExtra("status", "SUCCESS");
                out.putExtra("statusdesc", "Transaction successful");
                out.putExtra("respCode", "00");
            } else {
                out.putExtra("amount", "0.00");
                out.putExtra("status", "FAILURE");
                out.putExtra("statusdesc", "Transaction not paid");
                out.putExtra("respCode", "ZD");
                echo(in, out);
            }
        } else if (in.containsKey("virtualAddress")) {
            String given = in.getString("virtualAddress");
            if (given != null && given.equals(vpa)) {
                store.edit().putBoolean("mpinSet", true).apply();
                out.putExtra("virtualAddress", vpa);
                out.putExtra("statusdesc", "UPI PIN set for " + vpa);
            } else {
                out.putExtra("virtualAddress", "NA");
                out.putExtra("statusdesc", "Virtual address not registered");
            }
            echo(in, out);
        } else {
            if (vpa == null) {
                vpa = "upi" + (10000000 + new SecureRandom().nextInt(90000000)) + "@valteto";
                store.edit().putString("virtualAddress", vpa).apply();
                out.putExtra("statusdesc", "Virtual address " + vpa + " registered");
            } else {
                out.putExtra("statusdesc", "Virtual address " + vpa + " is already registered");
            }
            out.putExtra("virtualAddress", vpa);
            echo(in, out);
        }
        setResult(RESULT_OK, out);
        finish();
    }

    /** the merchant's own fields come back as they were given */
    private static void echo(Bundle in, Intent out) {
        for (int i = 1; i <= 10; i++) out.putExtra("add" + i, in.getString("add" + i));
    }
}
