/*
 * Callback that receives the result payload string from the net-banking page.
 */
package in.pelravex.bankconnect.webhelper;

import androidx.annotation.Keep;

@Keep
public interface NetBankingWebInterface {
    void onResult(String str);
}
