/*
 * Sends batch requests to the server through Retrofit and turns each outcome into one call on the
 * caller's BaseResponseCallback: onSuccess, onFail or onError. A single shared instance keeps a
 * per-label attempt counter. Transport failures, 429 responses and 5xx responses go through
 * scheduleRetry, which sleeps on a background thread and calls send again. Every other outcome
 * clears the label's counter. Because counters are keyed by label and not by request, concurrent
 * sends that use the same label share one counter.
 */
package in.pelravex.logger.network;

import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.model.response.StatusMessageResponse;
import in.pelravex.common.network.BaseResponseCallback;
import in.pelravex.logger.Logger;
import in.pelravex.logger.api.service.LogApi;
import in.pelravex.logger.utils.CommonUtil;

import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

public class BatchApiHelper {
    private static final String TAG = BatchApiHelper.class.getSimpleName();
    private final Logger logger;
    private static volatile BatchApiHelper instance;
    /**
     * Attempt counters keyed by the label passed to scheduleRetry. The map is created together
     * with the instance, and a label's count is removed when a request with that label finishes.
     */
    private static volatile Map<String, Integer> requestCounts;

    private BatchApiHelper() {
        logger = Logger.getLogger(TAG);
    }

    /**
     * Increments and returns the stored count for the label, starting from 1 when none is stored.
     * The get and the put are separate map calls.
     */
    private int nextAttempt(String endpoint) {
        Integer counts = requestCounts.get(endpoint);
        if (counts == null)
            counts = 0;

        requestCounts.put(endpoint, ++counts);

        return counts;
    }

    public static BatchApiHelper getInstance() {
        if (instance != null)
            return instance;

        // requestCounts is assigned before instance in the same locked block, so any caller that
        // gets the instance also gets a non-null map.
        synchronized (BatchApiHelper.class) {
            if (instance == null) {
                requestCounts = new ConcurrentHashMap<>();
                instance = new BatchApiHelper();
            }

            return instance;
        }
    }

    /**
     * A body counts as success only when its status is exactly "OK". A null status or any other
     * value goes to onFail, and the status and message are then logged.
     */
    private void handleStatus(StatusMessageResponse message, BaseResponseCallback callback) {
        String status = message.getStatus();
        if (status != null && status.equals("OK")) {
            callback.onSuccess();
        } else {
            callback.onFail();

            logger.error("Status", status);
            logger.error("Message", message.getMessage());
        }
    }

    /**
     * The name argument keys the attempt counter. The endpoint and request are only needed to
     * rebuild the call when a resend happens.
     */
    private <T> void scheduleRetry(final String endpoint, final String name, final T request, final BaseResponseCallback callback) {
        // Retry on a background thread
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Every third attempt gives up; otherwise wait 2 or 4 seconds and resend
                final int attempt = nextAttempt(name) % 3;
                // Worked case: the first retry sees count 1, so attempt 1 and a 2000 ms sleep. The
                // second sees 2 and sleeps 4000 ms. The third sees 3 % 3 = 0, so the counter is
                // dropped and onError fires.
                if (attempt == 0) {
                    requestCounts.remove(name);
                    callback.onError();
                } else {
                    // The sleep blocks the AsyncTask worker thread, not the caller's thread.
                    SystemClock.sleep(attempt * 2000);

                    // A resend enqueues a fresh call and a fresh StatusCallback under the same
                    // label, so the next failure reaches the next counter value.
                    if (endpoint != null && request instanceof BatchRequest<?>)
                        send(endpoint, (BatchRequest<?>) request, name, callback);
                }
            }
        });
    }

    /**
     * 404 logs only the label. Every other code also logs the text CommonUtil extracts from the
     * error body, or from the HTTP message when the body is empty.
     */
    private void logHttpError(String name, Response<StatusMessageResponse> response) {
        // Convert error response to string if possible.
        String errorString = CommonUtil.errorMessage(logger, response.errorBody(), response.message());

        if (response.code() == HTTP_UNAUTHORIZED) {
            logger.error(name + " Failed Authentication", errorString);
        } else if (response.code() == HTTP_FORBIDDEN) {
            logger.error(name + " Failed Authorization", errorString);
        } else if (response.code() == HTTP_NOT_FOUND) {
            logger.error(name + " Endpoint not found on the server");
        } else if (response.code() == 429) {
            logger.error(name + " Rate Limit", errorString);
        } else {
            logger.error(name + " Error Message", errorString);
        }
    }

    /**
     * Carries one send's arguments into Retrofit's async callback so a retry can rebuild the
     * identical call. Here name holds the endpoint path and label holds the caller's label.
     */
    private class StatusCallback<T> implements Callback<StatusMessageResponse> {
        private final String name;
        private final String label;
        private final BatchRequest<T> request;
        private final BaseResponseCallback callback;

        StatusCallback(final String name, final String label, final BatchRequest<T> request, final BaseResponseCallback callback) {
            this.name = name;
            this.label = label;
            this.request = request;
            this.callback = callback;
        }

        /**
         * Transport failures are logged and the send is retried; once retries run out the caller's
         * callback reports an error.
         */
        @Override
        public void onFailure(@NonNull Call<StatusMessageResponse> call, @NonNull Throwable t) {
            // log error here since request failed
            if (t instanceof SocketTimeoutException) {
                logger.error(label + " Network Timeout");
            } else {
                logger.error(label + " Failure Message", CommonUtil.parseFailureResponse(logger, t.getMessage()));
            }
            // Each transport failure, a timeout included, counts as one attempt toward the
            // three-step limit.
            scheduleRetry(name, label, request, callback);
        }

        @Override
        public void onResponse(@NonNull Call<StatusMessageResponse> call, @NonNull Response<StatusMessageResponse> response) {
            handleResponse(name, label, request, response, callback);
        }
    }

    /**
     * Each call builds a LogApi from the cached Retrofit and enqueues the call asynchronously. The
     * outcome arrives later through StatusCallback, so this method returns before any callback
     * runs.
     */
    public <T> void send(final String endpoint, final BatchRequest<T> batchRequest, final String name, final BaseResponseCallback callback) {
        LogApi api = NetworkClient.getInstance().createApi();

        // The batch id goes in the request body and is also passed to sendBatch as its own
        // argument.
        Call<StatusMessageResponse> call = api.sendBatch(endpoint, batchRequest, batchRequest.getId());
        call.enqueue(new StatusCallback<>(endpoint, name, batchRequest, callback));
    }

    public <T> void handleResponse(final String endpoint, final String label, final T request, Response<StatusMessageResponse> response, final BaseResponseCallback callback) {
        if (response.isSuccessful()) {
            // The counter is cleared on any 2xx, even if the body later reports a non-OK status.
            requestCounts.remove(label);
            if (response.body() != null) {
                handleStatus(response.body(), callback);
            } else {
                logger.error(label + " Response is null");
            }
        } else {
            logHttpError(label, response);

            // For Rate Limit responses (code 429) and Server Side Error
            if (response.code() == 429 || response.code() >= HTTP_INTERNAL_ERROR) {
                scheduleRetry(endpoint, label, request, callback);
            } else {
                requestCounts.remove(label);
                callback.onError();
            }
        }
    }
}
