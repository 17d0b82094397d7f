/*
 * Creates the Dagger PaymentComponent from CoreApp's core component on the first getComponent
 * call, then returns the same cached instance on every later call.
 */
package `in`.pelravex.lending.payment.di

import `in`.pelravex.lending.core.app.CoreApp

internal object CashFreeComponentHolder {
    private var component: PaymentComponent? = null

    fun getComponent() = with(component) {
        if (this == null) {
            DaggerPaymentComponent
                .builder()
                .coreComponent(CoreApp.coreComponent)
                .build().also { this@CashFreeComponentHolder.component = it }
        } else {
            this
        }
    }
}
