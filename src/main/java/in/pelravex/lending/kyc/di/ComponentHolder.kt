/*
 * Lazily builds a single KycComponent from the core app's component on first request, then returns
 * that same instance on every later call.
 */
package `in`.pelravex.lending.kyc.di

import `in`.pelravex.lending.core.app.CoreApp

internal object ComponentHolder {

    private lateinit var component: KycComponent

    fun getComponent(): KycComponent {
        if (!this::component.isInitialized) {
            component = KycComponentImpl.builder()
                .coreComponent(CoreApp.getCoreComponent())
                .build()
        }

        return component
    }


}
