/*
 * Receives the outcome of a query-registration call: the parsed response on success, or a bare
 * failure signal otherwise.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface IInitiateQueryHFCIgnoredSvc extends APIFailureInterface{
   public void zohoQueryRegisteredSuccesfully(QueryHFCIgnoredResponseParser zohoQueryResponseParser);
   public void ZohoQueryFailure();
}
