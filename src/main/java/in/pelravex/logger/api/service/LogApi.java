package in.pelravex.logger.api.service;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.model.response.StatusMessageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LogApi {
    /**
     * Sends one batch to the data source's endpoint (e.g. "logsaver"); a resent batch keeps its id.
     */
    @POST("{endpoint}")
    Call<StatusMessageResponse> sendBatch(@Path(value = "endpoint", encoded = true) String endpoint,
                                          @Body BatchRequest batchRequest,
                                          @Header("x-batch-id") String batchId);
}
