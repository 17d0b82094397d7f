/*
 * Adapts AppModule.providesContext to a javax.inject Provider: get() delegates to the static
 * checked method, which asks the module for its Context and null-checks the result before
 * returning it.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import app.inject.Preconditions;
import javax.inject.Provider;

public final class AppModuleContextFactory implements Provider<Context> {
    private final AppModule module;

    public AppModuleContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModuleContextFactory create(AppModule module) {
        return new AppModuleContextFactory(module);
    }

    public static Context providesContextChecked(AppModule module) {
        Context context = module.providesContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Returns whatever Context the module holds on each call; the component's DoubleCheck wrapper
     * adds the caching.
     */
    @Override
    public Context get() {
        return providesContextChecked(this.module);
    }
}
