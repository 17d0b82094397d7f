/*
 * Receives the reply Body on success, the status description on failure, and errors through
 * inherited apiFailed.
 */
package com.valteto.webservice.checkTopUpEligiblity;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface CheckTopUpEligiblitySvc extends APIFailureInterface {
    void checkTopUpEligiblitySuccess(Body body);
    void checkTopUpEligiblityFailure(String msg);
}
