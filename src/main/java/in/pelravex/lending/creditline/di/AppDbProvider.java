/*
 * Provider for AppDb that pulls a Context from contextProvider on every get() and has
 * CreditLineModule build the Room database from it; without the DoubleCheck wrapper in
 * DaggerCreditLineComponent each get() would build a separate database instance.
 */
package in.pelravex.lending.creditline.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbProvider implements Provider<AppDb> {
    private final CreditLineModule module;
    private final Provider<Context> contextProvider;

    public AppDbProvider(CreditLineModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDb get() {
        return provideAppDb(module, contextProvider.get());
    }

    public static AppDb provideAppDb(CreditLineModule instance, Context context) {
        AppDb db = instance.provideAppDb(context);
        Preconditions.checkNotNull(
                db,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return db;
    }

    public static AppDbProvider create(CreditLineModule instance, Provider<Context> contextProvider) {
        return new AppDbProvider(instance, contextProvider);
    }
}
