/*
 * The states a Resource can report: finished, failed or still loading.
 */
package `in`.pelravex.personalfinancemanager.core.network

enum class Status2 {
    SUCCESS,
    ERROR,
    LOADING
}
