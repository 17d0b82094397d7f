/*
 * Builds the Room app database through the module and takes the Context from an injected provider
 * only when get runs.
 */
package in.pelravex.bankpennydrop.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final BankPennyDropModule module;

    public AppDbFactory(BankPennyDropModule bankPennyDropModule, Provider<Context> provider) {
        this.module = bankPennyDropModule;
        this.contextProvider = provider;
    }


    @Override
    public AppDb get() {
        // Every call builds a new database object; the component wraps this factory in DoubleCheck
        // so that it keeps one per component.
        return proxyProvideAppDb(module, (Context) this.contextProvider.get());
    }

    public static AppDbFactory create(BankPennyDropModule bankPennyDropModule, Provider<Context> provider) {
        return new AppDbFactory(bankPennyDropModule, provider);
    }

    /**
     * A static path for callers that already hold a Context, with the same module call and
     * non-null check as get.
     */
    public static AppDb proxyProvideAppDb(BankPennyDropModule bankPennyDropModule, Context context) {
        AppDb provideAppDb = bankPennyDropModule.provideAppDb(context);
        Preconditions.checkNotNull(provideAppDb, "Cannot return null from a non-@Nullable @Provides method");
        return provideAppDb;
    }
}
