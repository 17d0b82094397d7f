/*
 * Wraps NetworkModule.provideRetryInterceptor as a Provider that needs no other bindings. Each
 * get() asks the module for a new RetryInterceptor and null-checks it, and the component's wrapper
 * keeps a single instance.
 */
package in.pelravex.lending.core.di;

import app.inject.Preconditions;
import javax.inject.Provider;

import in.pelravex.lending.core.api.RetryInterceptor;

public final class RetryInterceptorFactory implements Provider<RetryInterceptor> {
    private final NetworkModule module;

    public RetryInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static RetryInterceptorFactory create(NetworkModule module) {
        return new RetryInterceptorFactory(module);
    }

    /**
     * Takes only the module, because the interceptor is built with no arguments.
     */
    public static RetryInterceptor providesRetryInterceptorChecked(NetworkModule module) {
        RetryInterceptor interceptor = module.provideRetryInterceptor();
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public RetryInterceptor get() {
        return providesRetryInterceptorChecked(this.module);
    }

}
