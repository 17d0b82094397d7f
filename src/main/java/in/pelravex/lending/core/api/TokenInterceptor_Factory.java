/*
 * Dependency-injection provider for TokenInterceptor. get reads the preferences provider each time
 * and returns a new interceptor, while newInstance builds one from a ready preferences object.
 */
package in.pelravex.lending.core.api;

import in.pelravex.lending.core.prefs.LendingCorePref;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Provider<TokenInterceptor> {

    private final Provider<LendingCorePref> prefProvider;

    public TokenInterceptor_Factory(Provider<LendingCorePref> prefProvider) {
        this.prefProvider = prefProvider;
    }

    @Override
    public TokenInterceptor get() {
        return newInstance(prefProvider.get());
    }

    public static TokenInterceptor_Factory create(Provider<LendingCorePref> prefProvider) {
        return new TokenInterceptor_Factory(prefProvider);
    }

    public static TokenInterceptor newInstance(LendingCorePref prefProvider) {
        return new TokenInterceptor(prefProvider);
    }
}
