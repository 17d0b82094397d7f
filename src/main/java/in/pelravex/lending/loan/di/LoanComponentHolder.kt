package `in`.pelravex.lending.loan.di

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.loan.h.LoanComponent
import `in`.pelravex.lending.loan.h.LoanComponentImpl

internal object LoanComponentHolder {
    private var component: LoanComponent? = null

    fun getComponent(): LoanComponent {
        // Built on the first call and reused afterwards, so CoreApp's core component must be ready
        // by then.
        if (component == null) {
            component = LoanComponentImpl.builder()
                .setComponent(CoreApp.getCoreComponent())
                .build()
        }
        return component as LoanComponent
    }
}
