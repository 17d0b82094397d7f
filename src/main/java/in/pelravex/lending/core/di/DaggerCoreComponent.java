/*
 * Builds and wires the core object graph. The builder collects AppModule and supplies default
 * network and storage modules. initialize then chains factory providers so that each binding pulls
 * its dependencies from providers set up earlier. The three accessors expose Context,
 * LendingCorePref and Retrofit. Because every provider is memoized, one component yields a single
 * preference store, HTTP client and Retrofit, shared by all the bindings that need them. No
 * binding object is created until an accessor is first called.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import in.pelravex.lending.core.api.RetryInterceptor;
import in.pelravex.lending.core.api.TokenExpiryInterceptor;
import in.pelravex.lending.core.api.TokenInterceptor;
import in.pelravex.lending.core.prefs.LendingCorePref;

import dagger.internal.DoubleCheck;
import app.inject.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerCoreComponent implements CoreComponent {
    private Provider<Context> contextProvider;
    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private Provider<Interceptor> loggingInterceptorProvider;
    private Provider<LendingCorePref> lendingCorePrefProvider;
    private Provider<TokenInterceptor> tokenInterceptorProvider;
    private Provider<RetryInterceptor> retryInterceptorProvider;
    private Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;

    private DaggerCoreComponent(AppModule appModule, NetworkModule networkModule, StorageModule storageModule) {
        this.initialize(appModule, networkModule, storageModule);
    }

    public static CoreComponentBuilder builder() {
        return new CoreComponentBuilder();
    }

    private void initialize(AppModule appModule, NetworkModule networkModule, StorageModule storageModule) {
        // Every binding is wrapped so that it is created once per component.
        this.contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(appModule));
        this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(networkModule));
        this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModule));
        // Assignment order matters because each factory captures the current value of the provider
        // fields it is given. contextProvider must already be set here, and
        // lendingCorePrefProvider must be set before the token, token-expiry and Retrofit
        // providers. If a line moved above its dependency, it would capture a null provider and
        // fail on the first get().
        this.lendingCorePrefProvider = DoubleCheck.provider(LendingCorePrefFactory.create(storageModule, this.contextProvider));
        this.tokenInterceptorProvider = DoubleCheck.provider(TokenInterceptorFactory.create(networkModule, this.lendingCorePrefProvider));
        this.retryInterceptorProvider = DoubleCheck.provider(RetryInterceptorFactory.create(networkModule));
        this.tokenExpiryInterceptorProvider = DoubleCheck.provider(TokenExpiryInterceptorFactory.create(networkModule, this.contextProvider, this.lendingCorePrefProvider));
        // A first call to retrofit() runs down this chain and builds the preference store, the
        // four interceptors and this client, each only once.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, this.loggingInterceptorProvider, this.tokenInterceptorProvider, this.retryInterceptorProvider, this.tokenExpiryInterceptorProvider));
        // Retrofit reads the environment from the shared LendingCorePref only when it is first
        // built. Later changes to that store do not alter the base URL of the Retrofit this
        // component has cached.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, this.gsonConverterFactoryProvider, this.okHttpClientProvider, this.lendingCorePrefProvider));
    }

    @Override
    public Context context() {
        return this.contextProvider.get();
    }

    @Override
    public LendingCorePref lendingSharedPreferences() {
        return this.lendingCorePrefProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return this.retrofitProvider.get();
    }

    public static final class CoreComponentBuilder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private StorageModule storageModule;

        private CoreComponentBuilder() {
        }

        /**
         * appModule is mandatory. The other two modules have no setters, so build always
         * constructs fresh default instances of them.
         */
        public CoreComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (storageModule == null) {
                this.storageModule = new StorageModule();
            }

            return new DaggerCoreComponent(appModule, networkModule, storageModule);
        }

        public CoreComponentBuilder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = (AppModule) appModule;
            return this;
        }
    }
}
