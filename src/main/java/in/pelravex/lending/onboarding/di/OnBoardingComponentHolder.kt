/*
 * Lazily builds the onboarding injector from the core app's component on first request and then
 * returns the same cached instance.
 */
package `in`.pelravex.lending.onboarding.di

import `in`.pelravex.lending.core.app.CoreApp

object OnBoardingComponentHolder {

    private var component: OnboardingInjector? = null

    fun getComponent(): OnboardingInjector {
        if (component == null) {
            component = DaggerOnboardingComponent.builder()
                .coreComponent(CoreApp.getCoreComponent())
                .build()
        }
        // The cast only drops nullability, because the branch above has already assigned the
        // component.
        return component as OnboardingInjector
    }
}
