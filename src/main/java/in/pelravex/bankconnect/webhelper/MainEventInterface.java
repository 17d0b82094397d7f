/*
 * Callback that receives a boolean status from the page's JavaScript bridge.
 */
package in.pelravex.bankconnect.webhelper;

import androidx.annotation.Keep;

@Keep
public interface MainEventInterface {
    void status(boolean z);
}
