/*
 * OkHttp interceptor built with a context and the lending preferences. intercept forwards the
 * original request unchanged and returns the response as received.
 */
package in.pelravex.lending.core.api;

import android.content.Context;

import androidx.annotation.Keep;

import in.pelravex.lending.core.prefs.LendingCorePref;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Keep
public final class TokenExpiryInterceptor implements Interceptor {
    private static final String TAG = TokenExpiryInterceptor.class.getSimpleName();
    private static final boolean DBG = false;

    private final Context context;
    private final LendingCorePref pref;

    /**
     * Both arguments are required; a null argument throws at once through the Kotlin null checks.
     */
    public TokenExpiryInterceptor(Context context, LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.context = context;
        this.pref = pref;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request original = chain.request();
        String authorization = original.header("Authorization");
        Response response = chain.proceed(original);
        if (DBG) {
            String message = "Authorization " + authorization;
        }

        int statusCode = response.code();
        return response;
    }

    /**
     * Resets the login state in the preferences: the user is marked logged out and the stored
     * token is set to null. If getUserToken then returns null or empty, TokenInterceptor adds no
     * auth headers.
     */
    private void cleanupLoginStates(){
        pref.setUserLoggedIn(false);
        pref.setUserToken(null);
    }


    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
