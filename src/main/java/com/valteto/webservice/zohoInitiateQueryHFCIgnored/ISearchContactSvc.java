/*
 * Receives the outcome of a contact-search call: the parsed response on success, or a bare error
 * signal otherwise.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface ISearchContactSvc extends APIFailureInterface{
public void searchContactSuccess(SearchContactResponseParser body);
public void searchContactAPIError();
}
