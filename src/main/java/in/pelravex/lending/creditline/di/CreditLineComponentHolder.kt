/*
 * Lazily builds a CreditLineComponent on the first request, wiring in the core component from
 * CoreApp, and returns that same instance on every later call.
 */
package `in`.pelravex.lending.creditline.di

import `in`.pelravex.lending.core.app.CoreApp

object CreditLineComponentHolder {

    private var component: CreditLineComponent? = null

    fun getComponent(): CreditLineComponent {

        if (component == null) {
            component =
                DaggerCreditLineComponent.builder().coreComponent(CoreApp.getCoreComponent()).build()
        }

        return component as CreditLineComponent
    }
}
