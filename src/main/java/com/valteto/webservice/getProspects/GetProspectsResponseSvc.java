package com.valteto.webservice.getProspects;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

/**
 * Implemented by the screen that lists the customer's prospects.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GetProspectsResponseSvc extends APIFailureInterface {

    void getProspectsSuccess(List<Prospectstdetail> prospects);

    void getProspectsFailure(String message);

    void getProspectsSessionExpired();
}
