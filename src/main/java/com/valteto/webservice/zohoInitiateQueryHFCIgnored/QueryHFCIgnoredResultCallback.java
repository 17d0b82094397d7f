/*
 * Turns the asynchronous result of a query-registration call into one call on the listener given
 * to the constructor. Success is reported only when a body arrives whose head has response code 0;
 * everything else is reported as failure.
 */
package com.valteto.webservice.zohoInitiateQueryHFCIgnored;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryHFCIgnoredResultCallback implements Callback<QueryHFCIgnoredResponseParser> {

  IInitiateQueryHFCIgnoredSvc iInitiateQueryHFCIgnoredSvc;

  public QueryHFCIgnoredResultCallback(IInitiateQueryHFCIgnoredSvc iInitiateQueryHFCIgnoredSvc) {
    this.iInitiateQueryHFCIgnoredSvc = iInitiateQueryHFCIgnoredSvc;
  }

  @Override public void onFailure(Call<QueryHFCIgnoredResponseParser> call, Throwable e) {
    iInitiateQueryHFCIgnoredSvc.ZohoQueryFailure();
  }

  @Override public void onResponse(Call<QueryHFCIgnoredResponseParser> call,
      Response<QueryHFCIgnoredResponseParser> response) {
    // Retrofit gives a null body for non-2xx HTTP statuses, so those also end as failure, as does
    // any nonzero code in a 2xx reply.
    if(response.body() != null) {
      if (response.body().getHead().getResponseCode() == 0) {
        iInitiateQueryHFCIgnoredSvc.zohoQueryRegisteredSuccesfully(response.body());
      } else {
        iInitiateQueryHFCIgnoredSvc.ZohoQueryFailure();
      }
    }
    else{
      iInitiateQueryHFCIgnoredSvc.ZohoQueryFailure();
    }
  }

}
