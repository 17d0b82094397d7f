/*
 * Builds the BankConnectComponent on first request, wired to the core app's component, and returns
 * the same cached instance afterwards.
 */
package `in`.pelravex.bankconnectmodule.di

import `in`.pelravex.lending.core.app.CoreApp

internal object ComponentProvider {
    private var component: BankConnectComponent? = null

    fun getComponent(): BankConnectComponent {
        if (component == null) {
            component = BankConnectComponentImpl.builder()
                .setCoreComponent(CoreApp.getCoreComponent())
                .build()
        }
        return component as BankConnectComponent
    }
}
