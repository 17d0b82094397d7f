/*
 * Builds the HTTP stack: interceptors, the Gson converter, a configured OkHttpClient and a
 * Retrofit whose base URL comes from the environment stored in LendingCorePref. The methods are
 * plain factories with no caching of their own. The generated factories call them, and the
 * component memoizes the results. The client joins the interceptors in a fixed order, and that
 * order decides what each interceptor sees of a request and its response.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import in.pelravex.lending.core.api.RetryInterceptor;
import in.pelravex.lending.core.api.TokenExpiryInterceptor;
import in.pelravex.lending.core.api.TokenInterceptor;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public final class NetworkModule {

    // When set, the body-logging interceptor is attached to the HTTP client.
    private boolean DBG;

    public final Interceptor provideLoggingInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies, buffering each body
        // in memory to do so.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public final RetryInterceptor provideRetryInterceptor() {
        return new RetryInterceptor();
    }

    public final TokenInterceptor provideTokenInterceptor(final LendingCorePref pref) {
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        return new TokenInterceptor(pref);
    }

    /**
     * Both arguments are checked for null and handed on unchanged, so the interceptor shares the
     * component's single preference store.
     */
    public final TokenExpiryInterceptor provideTokenExpiryInterceptor(final Context context,
                                                                      final LendingCorePref pref) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        return new TokenExpiryInterceptor(context, pref);
    }

    public final Gson providesGson() {
        return new Gson();
    }

    public final GsonConverterFactory providesGsonConverterFactory() {
        final GsonConverterFactory create = GsonConverterFactory.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "GsonConverterFactory.create()");
        return create;
    }

    public final OkHttpClient providesOkHttpClient(final Interceptor loggingInterceptor,
                                                   final TokenInterceptor tokenInterceptor,
                                                   final RetryInterceptor retryInterceptor,
                                                   final TokenExpiryInterceptor tokenExpiryInterceptor) {
        Intrinsics.checkParameterIsNotNull(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkParameterIsNotNull(tokenInterceptor, "tokenInterceptor");
        Intrinsics.checkParameterIsNotNull(retryInterceptor, "retryInterceptor");
        Intrinsics.checkParameterIsNotNull(tokenExpiryInterceptor, "tokenExpiryInterceptor");
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Because it is added before the others, logging sees each request before the token
        // interceptor changes it, and each response after the later interceptors have handled it.
        if(DBG) {
            builder.addInterceptor(loggingInterceptor);
        }
        // Application interceptors run in the order they are added: a request passes the token,
        // retry and token-expiry interceptors in turn, and the response returns in reverse. If the
        // retry interceptor calls proceed again, only the token-expiry interceptor and the network
        // run again, not the token one. Each timeout applies separately: 60 s to connect, then 60
        // s for each read or write wait, not for the whole call.
        final OkHttpClient client = builder.connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(retryInterceptor)
                .addInterceptor(tokenExpiryInterceptor)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(client, "client\n            .conn…tor)\n            .build()");
        return client;
    }

    public final Retrofit providesRetrofit(final GsonConverterFactory gsonConverterFactory,
                                           final OkHttpClient okHttpClient,
                                           final LendingCorePref pref) {
        Intrinsics.checkParameterIsNotNull(gsonConverterFactory, "gsonConverterFactory");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        // The environment is read once, when this Retrofit is built, and mapped to a base URL
        // through ExtentionUtilsKt.getBASE_URL. Retrofit rejects a base URL that does not end in a
        // slash.
        final String environment = pref.getEnvironment();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ExtentionUtilsKt.getBASE_URL(environment))
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder().baseU…ent)\n            .build()");
        return retrofit;
    }
}
