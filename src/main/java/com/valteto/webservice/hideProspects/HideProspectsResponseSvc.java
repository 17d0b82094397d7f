/*
 * Listener that the hide-prospects callback reports to; apiFailed is inherited for transport
 * failures and null bodies.
 */
package com.valteto.webservice.hideProspects;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface HideProspectsResponseSvc extends APIFailureInterface {
    /**
     * Receives the body's list as parsed, so it can be null or empty.
     */
    void hideProspectsSuccess(List<Mainprospectaccountdetail> mainprospectaccountdetailsList);
    void hideProspectsSessionExpired();
    void hideProspectsFailure(String errorMsg);
}
