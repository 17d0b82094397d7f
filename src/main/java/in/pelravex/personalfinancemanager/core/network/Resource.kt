/*
 * Wraps a possibly null payload with a Status2 state and an optional message; the factory
 * functions set the status, and only error fills in the message.
 */
package `in`.pelravex.personalfinancemanager.core.network

data class Resource<out T>(
    val status: Status2,
    val data: T?,
    val message: String?
) {
    companion object Factory {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status2.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status2.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status2.LOADING, data, null)
        }

    }

}
