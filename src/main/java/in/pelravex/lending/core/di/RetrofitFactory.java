/*
 * Builds Retrofit from three resolved dependencies: the converter factory, the HTTP client and the
 * preference store. NetworkModule reads the store's environment to pick the base URL. get()
 * resolves each provider, passes the results to the module and null-checks what it returns.
 */
package in.pelravex.lending.core.di;

import in.pelravex.lending.core.prefs.LendingCorePref;

import app.inject.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Provider<Retrofit> {
    private final NetworkModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<LendingCorePref> lendingCorePrefProvider;

    public RetrofitFactory(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<LendingCorePref> lendingCorePrefProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.lendingCorePrefProvider = lendingCorePrefProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<LendingCorePref> lendingCorePrefProvider) {
        return new RetrofitFactory(module, gsonConverterFactoryProvider, okHttpClientProvider, lendingCorePrefProvider);
    }

    public static Retrofit providesRetrofitChecked(NetworkModule module, GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient, LendingCorePref pref) {
        Retrofit instance = module.providesRetrofit(gsonConverterFactory, okHttpClient, pref);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public Retrofit get() {
        // On the first call, resolving okHttpClientProvider builds the whole interceptor chain.
        // lendingCorePrefProvider then returns the store the token interceptors were already
        // given, so the environment read here comes from that same store.
        return providesRetrofitChecked(this.module, this.gsonConverterFactoryProvider.get(), this.okHttpClientProvider.get(), this.lendingCorePrefProvider.get());
    }
}
