/*
 * Dependency-injection provider that builds a TokenExpiryInterceptor from a context provider and a
 * preferences provider.
 */
package in.pelravex.lending.core.api;

import android.content.Context;

import in.pelravex.lending.core.prefs.LendingCorePref;

import javax.inject.Provider;

public final class TokenExpiryInterceptor_Factory implements Provider<TokenExpiryInterceptor> {

    private final Provider<Context> contextProvider;
    private final Provider<LendingCorePref> prefProvider;

    public TokenExpiryInterceptor_Factory(Provider<Context> contextProvider, Provider<LendingCorePref> prefProvider) {
        this.contextProvider = contextProvider;
        this.prefProvider = prefProvider;
    }

    @Override
    public TokenExpiryInterceptor get() {
        // Each get pulls fresh values from both providers and creates a new interceptor, so any
        // sharing or scoping depends on the providers passed in.
        return newInstance(contextProvider.get(), prefProvider.get());
    }

    public static TokenExpiryInterceptor_Factory create(Provider<Context> contextProvider, Provider<LendingCorePref> prefProvider) {
        return new TokenExpiryInterceptor_Factory(contextProvider, prefProvider);
    }

    /**
     * Builds the interceptor directly from ready values, for callers that hold no providers.
     */
    public static TokenExpiryInterceptor newInstance(Context contextProvider, LendingCorePref prefProvider) {
        return new TokenExpiryInterceptor(contextProvider, prefProvider);
    }


}
