/*
 * Wraps NetworkModule.provideLoggingInterceptor as a Provider and null-checks each interceptor it
 * returns. The result goes to OkHttpClientFactory, where NetworkModule decides whether to attach
 * it to the client.
 */
package in.pelravex.lending.core.di;

import app.inject.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements Provider<Interceptor> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }


    /**
     * Each call builds a new HttpLoggingInterceptor at BODY level; any sharing comes from the
     * component's memoizing wrapper.
     */
    public static Interceptor providesLoggingInterceptorChecked(NetworkModule module) {
        Interceptor interceptor = module.provideLoggingInterceptor();
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public Interceptor get() {
        return providesLoggingInterceptorChecked(this.module);
    }
}
