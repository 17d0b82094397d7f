/*
 * Adds the stored token, the API key and a fixed sdkVersionName header to each request. This is
 * skipped when the request carries a No-Authentication header or no token is stored. The response
 * is passed back unchanged.
 */
package in.pelravex.lending.core.api;

import androidx.annotation.Keep;

import in.pelravex.lending.core.prefs.LendingCorePref;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Keep
public final class TokenInterceptor implements Interceptor {

    private final LendingCorePref pref;

    public TokenInterceptor(LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.pref = pref;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        String token = pref.getUserToken();
        String apiKey = pref.getApiKey();

        //Check for token header
        String tag = request.header("No-Authentication");
        // Only the header's presence counts; its value is never read, and the header stays on the
        // request as sent.
        boolean ignoreToken = tag == null;

        boolean isTokenMissing = (token == null || token.length() == 0);

        Request newRequest;

        // Token "t1" with no marker header gives three added headers, while an empty or null token
        // sends the request as is. addHeader appends, so a header of the same name that is already
        // present is kept as well.
        if(ignoreToken && !isTokenMissing) {
            //Add token to header
            newRequest = request.newBuilder()
                    .addHeader("token", token)
                    .addHeader("x-api-key", apiKey)
                    .addHeader("sdkVersionName", "1.8.8")
                    .build();
        } else {
            //Not adding token in header
            newRequest = request;
        }

        Response response = chain.proceed(newRequest);
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(newRequest)");

        return response;
    }

}
