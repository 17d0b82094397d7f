/*
 * Builds the BankPennyDropComponent from CoreApp's core component on the first provide() call,
 * then returns that cached instance on every later call.
 */
package `in`.pelravex.bankpennydrop.di

import `in`.pelravex.lending.core.app.CoreApp

object BankPennyDropComponentHolder {

    private var component: BankPennyDropComponent? = null

    fun provide(): BankPennyDropComponent {
        return component ?: DaggerBankPennyDropComponent
            .builder()
            .setCoreComponent(CoreApp.coreComponent)
            .build()
            .also { component = it }
    }
}
