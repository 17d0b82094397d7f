package in.pelravex.common.network;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.pelravex.common.auth.AuthClientUser;
import in.pelravex.common.create.api.ConfigApiService;
import in.pelravex.common.create.api.CreateApiService;
import in.pelravex.common.create.api.TokenApiService;
import in.pelravex.common.init.CommonInitProvider;
import in.pelravex.common.network.converters.EncryptConverterFactory;
import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.common.utils.SkipExclusionStrategy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Holds one Retrofit for the process. Each service getter creates a new proxy from it.
 */
public class RetrofitProvider {

    private static volatile RetrofitProvider instance;

    private static Retrofit retrofit;

    private RetrofitProvider() {
    }

    private Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("pelravex.auth.base.url", "https://auth.api.example/v3/"))
                .client(createOkHttpClient())
                .addConverterFactory(createConverterFactory())
                .build();
    }

    private EncryptConverterFactory createConverterFactory() {
        // AuthClientUser needs the context from CommonInitProvider.initLibrary to be set first.
        AuthClientUser user = new AuthClientUser(CommonInitProvider.mContext);
        return EncryptConverterFactory.create(createGson(),
                user.getEncryptKey(), user.getDecryptKey());
    }

    /**
     * Built on first service request. The converter keys are read only at that moment, so keys
     * stored later do not reach the converter.
     */
    private Retrofit getRetrofit() {
        if (null == retrofit) {
            retrofit = buildRetrofit();
        }
        return retrofit;
    }

    private Gson createGson() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new SkipExclusionStrategy())
                .create();
    }

    private Interceptor createAuthInterceptor() {
        return new Interceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Preferences are read on every request, so a token or API key saved after the
                // client was built is still sent.
                AccountPref pref = new AccountPref(CommonInitProvider.mContext);
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("Content-Encoding", "gzip");
                String apiKey = pref.getApiKey();
                // Each header is added only when its stored value exists. A missing key or token
                // just drops that header.
                if (null != apiKey)
                    builder.addHeader("x-api-key", apiKey);
                String authToken = pref.getAccessToken();
                // The hash header is only ever sent together with an access token.
                if (null != authToken) {
                    builder.addHeader("Authorization", "Bearer " + authToken);
                    String hash = CommonUtil.getHash(CommonInitProvider.mContext);
                    if (null != hash)
                        builder.addHeader("hash", hash);
                }
                builder.addHeader("sdkVersionName", "0.4.2");
                // Bodyless requests such as GET config go out with headers only. Only requests
                // with a body are compressed.
                RequestBody body = request.body();
                if (null != body) {
                    RequestBody gzipped = CommonUtil.gzip(body);
                    // Keeps the original HTTP verb while swapping in the compressed body.
                    builder.method(request.method(), gzipped);
                }
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        };
    }

    private OkHttpClient createOkHttpClient() {
        // Both timeouts are 29 s. Interceptor work such as gzipping runs before the connect
        // timeout starts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(29, TimeUnit.SECONDS)
                .readTimeout(29, TimeUnit.SECONDS);
        builder.addInterceptor(createAuthInterceptor());
        return builder.build();
    }

    @Keep
    public static RetrofitProvider getInstance() {
        // Double-checked locking. Because instance is volatile, the unlocked read only sees a
        // fully constructed object.
        if (null != instance) {
            return instance;
        }
        synchronized (RetrofitProvider.class) {
            if (null == instance) {
                instance = new RetrofitProvider();
            }
            return instance;
        }
    }

    @Keep
    public ConfigApiService getConfigApiService() {
        return getRetrofit().create(ConfigApiService.class);
    }

    @Keep
    public CreateApiService getCreateApiService() {
        return getRetrofit().create(CreateApiService.class);
    }

    @Keep
    public TokenApiService getTokenApiService() {
        return getRetrofit().create(TokenApiService.class);
    }
}
