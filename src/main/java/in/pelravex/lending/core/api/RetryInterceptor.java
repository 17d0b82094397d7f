/*
 * Re-sends a request whose response is not successful, up to NUM_RETRY_COUNT more times. A network
 * response below 500 is returned at once. Only 5xx codes, or responses with no network part, reach
 * the retry loop, which returns the last response it received.
 */
package in.pelravex.lending.core.api;

import static in.pelravex.lending.core.constants.ConstantKt.NUM_RETRY_COUNT;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {

    private static final boolean DBG;
    public static final Companion Companion;
    private static final String TAG;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);

        Integer code = null;
        Response networkResponse = response.networkResponse();
        if (networkResponse != null) {
            code = networkResponse.code();
        }

        if (null != code && code < 500) {
            Intrinsics.checkNotNullExpressionValue(response, "response");
            return response;
        }

        int count = 0;

        while (true) {

            Intrinsics.checkNotNullExpressionValue(response, "response");

            // With NUM_RETRY_COUNT at 2, repeated 503s are sent at count 0, 1 and 2, and the third
            // response is returned, so there are at most three calls.
            if (response.isSuccessful() || count >= NUM_RETRY_COUNT) {
                return response;
            }

            if (DBG) {
                String message = request.url() + " is not successful count - " + count;
            }

            ++count;

            // Closes the discarded response before the next proceed so that its connection is
            // released.
            response.close();

            response = chain.proceed(request);
        }
    }

    static {
        DBG = false;
        Companion = new Companion((DefaultConstructorMarker) null);
        TAG = RetryInterceptor.class.getSimpleName();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
