/*
 * Lets the component build the Room database lazily from a Context provider through
 * OnboardingModule.provideAppDb.
 */
package in.pelravex.lending.onboarding.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class ProvideAppDbFactory implements Provider {
    /**
     * The Context is requested on each get, not when the factory is made.
     */
    private final Provider<Context> contextProvider;
    private final in.pelravex.lending.onboarding.di.OnboardingModule module;

    public ProvideAppDbFactory(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<Context> contextProvider) {
        this.module = onboardingModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Usable without a factory instance; the returned AppDb passes through
     * Preconditions.checkNotNull before the cast.
     */
    public static AppDb provideAppDb(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Context context) {
        return (AppDb) Preconditions.checkNotNull(onboardingModule.provideAppDb(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideAppDbFactory create(in.pelravex.lending.onboarding.di.OnboardingModule onboardingModule, Provider<Context> provider) {
        return new ProvideAppDbFactory(onboardingModule, provider);
    }

    @Override
    public AppDb get() {
        return provideAppDb(this.module, this.contextProvider.get());
    }
}
