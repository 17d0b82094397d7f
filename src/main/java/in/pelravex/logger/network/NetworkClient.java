/*
 * Builds the single Retrofit/OkHttp stack that the logger's API calls go through. The Retrofit
 * object is created on first use and then cached. It combines an OkHttp client with 29-second
 * timeouts, an interceptor that adds headers and gzips the body, and an encrypting Gson converter.
 * createApi returns a LogApi backed by that cached stack.
 */
package in.pelravex.logger.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.pelravex.common.auth.AuthClientUser;
import in.pelravex.common.network.converters.EncryptConverterFactory;
import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.common.utils.SkipExclusionStrategy;
import in.pelravex.logger.api.service.LogApi;
import in.pelravex.logger.init.LogInitProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;

public class NetworkClient {
    private static volatile NetworkClient instance;
    /**
     * Static and assigned once by getRetrofit, so the base URL and encryption keys are fixed from
     * then on.
     */
    private static Retrofit retrofit;

    private NetworkClient() {
    }

    private Retrofit createRetrofit() {
        // The base URL comes from the pelravex.api.base.url system property and falls back to the
        // literal when that property is unset.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("pelravex.api.base.url", "https://api.example/v3/"))
                .client(createHttpClient())
                .addConverterFactory(createConverterFactory())
                .build();
    }

    private EncryptConverterFactory createConverterFactory() {
        // Encryption and decryption keys are read here, only when the Retrofit object is first
        // built.
        AuthClientUser authClientUser = new AuthClientUser(LogInitProvider.mContext);

        return EncryptConverterFactory.create(createGson(), authClientUser.getEncryptKey(), authClientUser.getDecryptKey());
    }

    private Retrofit getRetrofit() {
        if (retrofit != null) {
            return retrofit;
        }

        retrofit = createRetrofit();

        return retrofit;
    }

    /**
     * The exclusion strategy applies only when serializing. Deserialization still sees every
     * field.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new SkipExclusionStrategy())
                .create();
    }

    private Interceptor createAuthInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(final Chain chain) throws IOException {
                // Preferences are read on every request, so a changed API key or token applies to
                // the next call without rebuilding the client.
                AccountPref accountPref = new AccountPref(LogInitProvider.mContext);
                final Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Encoding", "gzip");
                String apiKey = accountPref.getApiKey();
                if (apiKey != null) {
                    builder.addHeader("x-api-key", apiKey);
                }
                String accessToken = accountPref.getAccessToken();
                // The hash header is sent only alongside a bearer token.
                if (accessToken != null) {
                    builder.addHeader("Authorization", "Bearer " + accessToken);
                    String hash = CommonUtil.getHash(LogInitProvider.mContext);
                    if (hash != null)
                        builder.addHeader("hash", hash);
                }
                builder.addHeader("sdkVersionName", "0.4.0");
                Request original = chain.request();
                RequestBody body = original.body();
                // The body is swapped for its gzipped form with the same HTTP method, matching the
                // Content-Encoding header. Requests without a body pass through unchanged.
                if (body != null) {
                    builder.method(original.method(), CommonUtil.gzip(body));
                }
                return chain.proceed(builder.build());
            }
        };
    }

    public static NetworkClient getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (NetworkClient.class) {
            if (instance == null) {
                instance = new NetworkClient();
            }

            return instance;
        }
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(29, TimeUnit.SECONDS)
                .readTimeout(29, TimeUnit.SECONDS);

        httpClientBuilder.addInterceptor(createAuthInterceptor());

        return httpClientBuilder.build();
    }

    /**
     * Each call creates a new LogApi proxy, but all of them share the cached Retrofit.
     */
    public LogApi createApi() {
        return getRetrofit().create(LogApi.class);
    }
}
