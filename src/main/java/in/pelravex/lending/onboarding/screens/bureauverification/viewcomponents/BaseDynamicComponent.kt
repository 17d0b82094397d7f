package `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents

/**
 * A bureau question's view that checks its own answer and shows or hides its error.
 */
interface BaseDynamicComponent {
    fun hideErrorView()

    fun showErrorView()

    fun performValidation(): Boolean
}
