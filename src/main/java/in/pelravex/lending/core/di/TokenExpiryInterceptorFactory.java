/*
 * Builds the token-expiry interceptor through NetworkModule from two resolved dependencies, the
 * Context and the LendingCorePref, and null-checks the result. The component passes the same
 * memoized context and preference providers that it gives LendingCorePrefFactory and the other
 * factories. The interceptor therefore works on the one store built from that Context.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import app.inject.Preconditions;
import javax.inject.Provider;

import in.pelravex.lending.core.api.TokenExpiryInterceptor;
import in.pelravex.lending.core.prefs.LendingCorePref;

public final class TokenExpiryInterceptorFactory implements Provider<TokenExpiryInterceptor> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<LendingCorePref> lendingCorePrefProvider;

    public TokenExpiryInterceptorFactory(NetworkModule module, Provider<Context> contextProvider, Provider<LendingCorePref> lendingCorePrefProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.lendingCorePrefProvider = lendingCorePrefProvider;
    }

    public static TokenExpiryInterceptor providesTokenExpiryInterceptorChecked(NetworkModule module, Context context, LendingCorePref pref) {
        TokenExpiryInterceptor interceptor = module.provideTokenExpiryInterceptor(context, pref);
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    public static TokenExpiryInterceptorFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<LendingCorePref> lendingCorePrefProvider) {
        return new TokenExpiryInterceptorFactory(module, contextProvider, lendingCorePrefProvider);
    }

    @Override
    public TokenExpiryInterceptor get() {
        // Context is resolved before the preference store. The store's own provider also pulls
        // Context, and both resolve to the same memoized instance.
        return providesTokenExpiryInterceptorChecked(this.module, this.contextProvider.get(), this.lendingCorePrefProvider.get());
    }
}
