/*
 * Produces the OkHttpClient. get() pulls one instance from each of four interceptor providers,
 * passes them to NetworkModule.providesOkHttpClient and null-checks the client. Because the
 * component hands in memoized providers, the interceptors inside the client are the component's
 * single instances, and the client itself is built once per component. The module, not this
 * factory, decides which interceptors are attached and in what order.
 */
package in.pelravex.lending.core.di;

import in.pelravex.lending.core.api.RetryInterceptor;
import in.pelravex.lending.core.api.TokenExpiryInterceptor;
import in.pelravex.lending.core.api.TokenInterceptor;

import app.inject.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Holds providers rather than instances, so nothing is built until get() runs.
     */
    private final Provider<Interceptor> loggingInterceptorProvider;
    private final Provider<TokenInterceptor> tokenInterceptorProvider;
    private final Provider<RetryInterceptor> retryInterceptorProvider;
    private final Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Interceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<RetryInterceptor> retryInterceptorProvider, Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.retryInterceptorProvider = retryInterceptorProvider;
        this.tokenExpiryInterceptorProvider = tokenExpiryInterceptorProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<Interceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<RetryInterceptor> retryInterceptorProvider, Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, tokenInterceptorProvider, retryInterceptorProvider, tokenExpiryInterceptorProvider);
    }

    public static OkHttpClient providesOkHttpClientChecked(NetworkModule module, Interceptor interceptor, TokenInterceptor tokenInterceptor, RetryInterceptor retryInterceptor, TokenExpiryInterceptor tokenExpiryInterceptor) {
        OkHttpClient instance = module.providesOkHttpClient(interceptor, tokenInterceptor, retryInterceptor, tokenExpiryInterceptor);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public OkHttpClient get() {
        // All four providers are resolved on every call, so the logging interceptor is created
        // even when the module leaves it off the client. Resolving the token and token-expiry
        // providers also forces creation of the shared LendingCorePref and, through it, the
        // Context.
        return providesOkHttpClientChecked(this.module, this.loggingInterceptorProvider.get(), this.tokenInterceptorProvider.get(), this.retryInterceptorProvider.get(), this.tokenExpiryInterceptorProvider.get());
    }
}
