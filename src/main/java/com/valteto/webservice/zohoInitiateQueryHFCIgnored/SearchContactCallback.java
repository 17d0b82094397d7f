/*
 * Adapts the asynchronous result of a contact-search call to the listener given at construction. A
 * body whose head has response code 0 goes to the success method with that body; anything else
 * goes to the error method.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchContactCallback implements Callback<SearchContactResponseParser> {

  private ISearchContactSvc iSearchContactSvc;

  public SearchContactCallback(ISearchContactSvc iIntiateQueryOPCSvc) {
    this.iSearchContactSvc = iIntiateQueryOPCSvc;
  }

  @Override public void onFailure(Call<SearchContactResponseParser> call, Throwable e) {
    iSearchContactSvc.searchContactAPIError();
  }

  @Override
  public void onResponse(Call<SearchContactResponseParser> call, Response<SearchContactResponseParser> response) {
    if(response.body() != null) {
      // A nonzero code, for example 1, counts as an error even though the HTTP exchange itself
      // succeeded.
      if (response.body().getHead().getResponseCode() == 0) {
        iSearchContactSvc.searchContactSuccess(response.body());
      } else {
        iSearchContactSvc.searchContactAPIError();
      }
    }
    else{
      iSearchContactSvc.searchContactAPIError();
    }
  }


}
