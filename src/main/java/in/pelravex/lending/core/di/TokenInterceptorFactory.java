/*
 * Builds the token interceptor through NetworkModule, with the shared LendingCorePref as its only
 * dependency, and null-checks the module's result. The component memoizes it and passes it to the
 * HTTP client factory.
 */
package in.pelravex.lending.core.di;

import app.inject.Preconditions;
import javax.inject.Provider;

import in.pelravex.lending.core.api.TokenInterceptor;
import in.pelravex.lending.core.prefs.LendingCorePref;

public final class TokenInterceptorFactory implements Provider<TokenInterceptor> {
    private final NetworkModule module;
    private final Provider<LendingCorePref> lendingCorePrefProvider;

    public TokenInterceptorFactory(NetworkModule module, Provider<LendingCorePref> lendingCorePrefProvider) {
        this.module = module;
        this.lendingCorePrefProvider = lendingCorePrefProvider;
    }

    public static TokenInterceptor providesTokenInterceptorChecked(NetworkModule module, LendingCorePref pref) {
        TokenInterceptor interceptor = module.provideTokenInterceptor(pref);
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    public static TokenInterceptorFactory create(NetworkModule module, Provider<LendingCorePref> lendingCorePrefProvider) {
        return new TokenInterceptorFactory(module, lendingCorePrefProvider);
    }

    @Override
    public TokenInterceptor get() {
        // The preference store is resolved on each get(), but the component reaches get() only
        // through its memoizing wrapper, so the interceptor and the store are each built once.
        return providesTokenInterceptorChecked(this.module, this.lendingCorePrefProvider.get());
    }
}
