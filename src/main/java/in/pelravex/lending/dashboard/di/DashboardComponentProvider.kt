/*
 * Lazily builds the dashboard Dagger component from the app's core component and hands it out.
 */
package `in`.pelravex.lending.dashboard.di

import `in`.pelravex.lending.core.app.CoreApp

object DashboardComponentProvider {

    private var component: DashboardComponent? = null

    fun getComponent(): DashboardComponent {
        // Built once; later calls return the cached instance.
        if (component == null) {
            component = DaggerDashboardComponent.builder()
                .setCoreComponent(CoreApp.getCoreComponent())
                .build()
        }
        return component as DashboardComponent
    }
}
