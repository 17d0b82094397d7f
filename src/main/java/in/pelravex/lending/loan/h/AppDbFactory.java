/*
 * Provider that builds the Room AppDb. get() takes a Context from the context provider and passes
 * it to LoanModule.provideAppDb, failing on a null result. Each get() builds a new database, so
 * the component wraps this factory in DoubleCheck to keep a single instance.
 */
package in.pelravex.lending.loan.h;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbFactory implements Provider<AppDb> {

    private final LoanModule module;

    private final Provider<Context> contextProvider;

    public AppDbFactory(LoanModule loanModuleParam,
                        Provider<Context> contextProviderParam) {
        module = loanModuleParam;
        contextProvider = contextProviderParam;
    }

    /**
     * This is static so the module method can be called without a factory instance; it fails with
     * the given message if the module returns null.
     */
    public static AppDb proxyProvideAppDb(LoanModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAppDb(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppDbFactory create(LoanModule loanModuleParam,
                                      Provider<Context> contextProviderParam) {
        return new AppDbFactory(loanModuleParam, contextProviderParam);
    }

    @Override
    public AppDb get() {
        // The Context is requested only here, so it is not resolved until the database is first
        // needed.
        return proxyProvideAppDb(this.module, this.contextProvider.get());
    }
}
