/*
 * Supplies the Gson converter factory: each get() calls NetworkModule.providesGsonConverterFactory
 * and null-checks the result. The component wraps it so Retrofit receives one shared instance.
 */
package in.pelravex.lending.core.di;

import app.inject.Preconditions;
import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Provider<GsonConverterFactory> {
    private final NetworkModule module;

    public GsonConverterFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    public static GsonConverterFactoryProvider create(NetworkModule module) {
        return new GsonConverterFactoryProvider(module);
    }

    /**
     * Takes no Gson argument, because the module builds the converter with
     * GsonConverterFactory.create(), which uses a default Gson.
     */
    public static GsonConverterFactory providesGsonConverterFactoryChecked(NetworkModule module) {
        GsonConverterFactory gsonConverterFactory = module.providesGsonConverterFactory();
        Preconditions.checkNotNull(gsonConverterFactory, "Cannot return null from a non-@Nullable @Provides method");
        return gsonConverterFactory;
    }


    @Override
    public GsonConverterFactory get() {
        return providesGsonConverterFactoryChecked(this.module);
    }
}
