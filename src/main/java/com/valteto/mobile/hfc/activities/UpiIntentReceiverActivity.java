/*
 * Receives an incoming intent, passes its data URI to UpiSdkActivity along with the merchant id
 * and key, and relays the SDK's "response" string back to its own caller. A successful result with
 * data returns RESULT_OK with that string. Any other result for request 101 returns
 * RESULT_CANCELED, and either way the activity finishes.
 */
package com.valteto.mobile.hfc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import upisdk.UpiSdkActivity;

public class UpiIntentReceiverActivity extends Activity {
    private static final String APP_ID = "YOUR_MERCHANT_ID";
    private static final String MERCHANT_KEY = "YOUR_MERCHANT_KEY";

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored and the activity stays open.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    final String reponse = data.getStringExtra("response");
                    final Intent returnIntent = new Intent();
                    returnIntent.putExtra("response", reponse);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    return;
                }
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance does not launch the SDK a second time.
        if (savedInstanceState != null) {
            return;
        }
        final Bundle upiIntent = new Bundle();
        upiIntent.putString("mid", APP_ID);
        upiIntent.putString("merchantKey", MERCHANT_KEY);
        upiIntent.putString("intentData", this.getIntent().getData().toString());
        startActivityForResult(new Intent(this, UpiSdkActivity.class).putExtras(upiIntent), 101);
    }
}
