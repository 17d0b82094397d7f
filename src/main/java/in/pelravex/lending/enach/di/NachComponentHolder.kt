package `in`.pelravex.lending.enach.di

import `in`.pelravex.lending.core.app.CoreApp

/**
 * Holds an instance of the [NachComponent] for dependency injection.
 *
 * This object is responsible for creating and providing a singleton instance of [NachComponent].
 * The component is built with the necessary dependencies and can be accessed globally.
 */
object NachComponentHolder {

    private var nachComponent: NachComponent? = null

    /**
     * Returns the [NachComponent], building it on first use.
     */
    fun getNachComponent(): NachComponent {
        if (nachComponent == null) {
            // CoreApp.coreComponent is read only on this first build; later calls reuse that
            // component.
            nachComponent = DaggerNachComponent.builder()
                                               .coreComponent(CoreApp.coreComponent)
                                               .build()
        }
        // Non-null here, since the branch above assigns it.
        return nachComponent as NachComponent
    }
}
