/*
 * Receives ticket-processing outcomes from ZohoProcessTicketCallback: the parsed reply on success,
 * the head description otherwise.
 */
package com.valteto.webservice.zohoProcessTicket;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface ZohoProcessTicketResponseSvc extends APIFailureInterface {

    void zohoProcessTicketSucces(ZohoProcessTicketResponseParser successResponse);

    void zohoProcessTicketFailure(String description);
}
