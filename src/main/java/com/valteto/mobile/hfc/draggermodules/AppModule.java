/*
 * Builds the Retrofit service proxies for the app's different backends. Each create method starts
 * from newClientBuilder's 180-second timeouts and adds a logging interceptor set to log nothing.
 * Some services then add interceptors of their own: cookie handling, fixed JSON and cookie
 * headers, or response-time tracking. Each result is a WebServiceInterface proxy bound to one
 * ServerURLs base URL, with Jackson conversion and main-thread callbacks. Nothing is cached, so
 * every call yields a fresh OkHttpClient and proxy. The provider factories call these methods,
 * passing the module to instance methods and nothing to the static ones.
 */
package com.valteto.mobile.hfc.draggermodules;

import android.os.Handler;
import android.os.Looper;

import com.valteto.SupportClasses.ServerURLs;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.encryption.ApiRequestInterceptor;
import com.valteto.mobile.hfc.interceptor.AddCookiesInterceptor;
import com.valteto.mobile.hfc.interceptor.ApiReqInterCategoryList;
import com.valteto.mobile.hfc.interceptor.ReceivedCookiesInterceptor;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Only createLatestBaseService and createNewBaseService read the application; the static create
 * methods need no module object at all.
 */
public class AppModule {
    /**
     * Retrofit hands call results to the main thread, as it does on a device; on another JVM it
     * would hand them to the network thread.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        // Bound to the main Looper, so posted callbacks run on the main thread in the order they
        // were posted.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post queues the command instead of running it inline, so even a result produced on
            // the main thread is delivered on a later loop pass.
            handler.post(command);
        }
    };


    /**
     * Read only for its application context, which the two cookie interceptors receive.
     */
    private final HFCApplication application;

    public AppModule(HFCApplication application) {
        this.application = application;
    }

    /**
     * Ignores the application and returns the IIFLPreferences singleton.
     */
    IIFLPreferences providePreferences() {
        return IIFLPreferences.getInstance();
    }


    /**
     * Every call builds a new OkHttpClient and Retrofit, so each service gets its own connection
     * pool and dispatcher. Retrofit rejects a base URL whose path does not end with a slash, so
     * each ServerURLs getter must return one.
     */
    WebServiceInterface createBaseService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        // create returns a dynamic proxy whose calls map WebServiceInterface's annotated methods
        // onto paths relative to the base URL.
        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getBaseUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    WebServiceInterface createLatestBaseService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        // Interceptors run in the order added on the way out and in reverse on the way back. A
        // request therefore passes the logger, AddCookiesInterceptor and
        // ReceivedCookiesInterceptor in that order, and the response returns through them in the
        // opposite order.
        okhttpBuilder.addInterceptor(new AddCookiesInterceptor(this.application.getApplicationContext()));
        okhttpBuilder.addInterceptor(new ReceivedCookiesInterceptor(this.application.getApplicationContext()));

        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getBaseUrlLatest(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);
        return empRaCallWebservice;
    }

    WebServiceInterface createNewBaseService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        okhttpBuilder.addInterceptor(new AddCookiesInterceptor(this.application.getApplicationContext()));
        okhttpBuilder.addInterceptor(new ReceivedCookiesInterceptor(this.application.getApplicationContext()));

        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getBaseUrlNew(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);
        return empRaCallWebservice;
    }

    WebServiceInterface createProfileService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getProfileUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    WebServiceInterface createNewProfileService() {
        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getNewProfileUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    /**
     * Only the branch-locator, CMS category list, CMS, force-update and UPI adjustment services
     * add the response-time interceptor.
     */
    WebServiceInterface createBranchLocatorService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        // Added last, the timing interceptor is the innermost application interceptor, so its
        // measurement covers the network exchange but not the logger in front of it.
        okhttpBuilder.addInterceptor(createAnalyticsInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getBranchLocatorUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    WebServiceInterface createCibilService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getCIBILScoreUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    WebServiceInterface createCmsCategoryListService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        // interceptors().add on the builder's list has the same effect as addInterceptor, so the
        // order here is logger, ApiReqInterCategoryList, then the timing interceptor.
        okhttpBuilder.interceptors().add(createLoggingInterceptor());
        okhttpBuilder.interceptors().add(new ApiReqInterCategoryList());
        okhttpBuilder.addInterceptor(createAnalyticsInterceptor());

        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getCMSCategoryListUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }


    WebServiceInterface createCmsService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.interceptors().add(createLoggingInterceptor());
        // Because ApiRequestInterceptor sits before the timing interceptor, the URL reported to
        // analytics is the request as ApiRequestInterceptor passes it on.
        okhttpBuilder.interceptors().add(new ApiRequestInterceptor());
        okhttpBuilder.addInterceptor(createAnalyticsInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getCMSBaseUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    WebServiceInterface createLoanProductService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getBaseUrlFetchLoanProduct(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    /**
     * Static because it reads only ServerURLs; the header interceptor is built anew on each call.
     */
    static WebServiceInterface createPanService() {

        // Sends JSON requests carrying the merchant login cookie
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            // addHeader appends rather than replaces, so a request that already carries
            // Content-Type or Cookie leaves with two values for that name.
            Request newRquest = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Cookie", ServerURLs.MERCHANT_LOGIN_COOKIE)
                    .build();
            // OkHttp requests are immutable, so the rebuilt copy must be the one passed to
            // proceed.
            return chain.proceed(newRquest);
        };

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        // Added after the logger, so a logger set above NONE would print each request without
        // these two headers.
        okhttpBuilder.addInterceptor(interceptor);
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getPanUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    /**
     * Built the same way as createCmsService, with only the base URL differing.
     */
    WebServiceInterface createForceUpdateService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.interceptors().add(createLoggingInterceptor());
        okhttpBuilder.interceptors().add(new ApiRequestInterceptor());
        okhttpBuilder.addInterceptor(createAnalyticsInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getForceUpdateBaseUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    WebServiceInterface createUpiAdjustmentService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        okhttpBuilder.addInterceptor(createAnalyticsInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getUPIPayemntAdjustmentUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    static WebServiceInterface createAadhaarMerchantService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getAadhaarMerchantUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    /**
     * Uses the same JSON and cookie header interceptor as createPanService, but against the
     * Aadhaar base URL.
     */
    static WebServiceInterface createAadhaarService() {

        // Sends JSON requests carrying the merchant login cookie
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            Request newRquest = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Cookie", ServerURLs.MERCHANT_LOGIN_COOKIE)
                    .build();
            return chain.proceed(newRquest);
        };

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        okhttpBuilder.addInterceptor(interceptor);
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getAadhaarUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

    /**
     * With Level.NONE, requests and responses pass through unlogged; raising the level here
     * changes logging for every service at once.
     */
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    // Reports each request's round-trip time in milliseconds
    private static Interceptor createAnalyticsInterceptor() {
        return chain -> {
            // nanoTime is monotonic, so the difference stays valid even if the wall clock changes
            // during the call.
            final long t1 = System.nanoTime();
            final Request request = chain.request();
            // proceed returns once the response headers arrive, so the time excludes reading the
            // body, which the converter does later. If proceed throws, nothing is tracked and the
            // exception propagates.
            final Response response = chain.proceed(request);
            final long t2 = System.nanoTime();
            final TimeUnit seconds = TimeUnit.NANOSECONDS;
            // toMillis truncates, so 1,999,999 ns is reported as 1 ms and any call under one
            // millisecond as 0.
            final long time = seconds.toMillis(t2 - t1);
            // The tracker is fetched on each response rather than captured once, so building the
            // interceptor does not need the tracker to exist yet.
            final AnalyticsTracker instance = AnalyticsTracker.getInstance();
            instance.trackApiResponseTime(request.url().toString(), time, "");
            return response;
        };
    }


    /**
     * connectTimeout limits connection setup, while the read and write timeouts apply to each I/O
     * step rather than the whole call. A response that keeps arriving in pieces can therefore run
     * past three minutes.
     */
    private static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(180L, TimeUnit.SECONDS)
                .writeTimeout(180L, TimeUnit.SECONDS)
                .readTimeout(180L, TimeUnit.SECONDS);
    }

    /**
     * Static like the other merchant services, and it adds nothing beyond the silent logger.
     */
    static WebServiceInterface createPanMerchantService() {

        OkHttpClient.Builder okhttpBuilder = newClientBuilder();
        okhttpBuilder.addInterceptor(createLoggingInterceptor());
        OkHttpClient raCallOkHttpClient = okhttpBuilder.build();

        WebServiceInterface empRaCallWebservice = new Retrofit.Builder()
                .baseUrl(ServerURLs.getPanMerchantUrl(true))
                .client(raCallOkHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WebServiceInterface.class);

        return empRaCallWebservice;
    }

}
