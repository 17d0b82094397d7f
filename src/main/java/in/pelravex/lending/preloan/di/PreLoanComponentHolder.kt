/*
 * Holds one PreLoanComponent. The Dagger builder creates it from the core app's component on the
 * first getComponent call, and every later call returns that same instance.
 */
package `in`.pelravex.lending.preloan.di

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.preloan.k.DaggerPreLoanComponent
import `in`.pelravex.lending.preloan.k.PreLoanComponent

internal object PreLoanComponentHolder {
    private var component: PreLoanComponent? = null
    fun getComponent(): PreLoanComponent {
        if (component == null) {
            component = DaggerPreLoanComponent.builder()
                .coreComponent(CoreApp.coreComponent)
                .build()
        }
        return component as PreLoanComponent
    }
}
