/*
 * Builds Resource values and turns network exceptions into ERROR resources that carry a short
 * readable message along with the given data.
 */
package `in`.pelravex.personalfinancemanager.core.network

import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class ResourceFactory {

    fun <T : Any> success(data: T): Resource<T> {
        return Resource.success(data = data)
    }

    fun <T> error(message: String, data: T?): Resource<T> {
        return Resource.error(msg = message, data = data)
    }

    /**
     * HTTP errors map by status code, a timeout by -1 and other I/O failures by Int.MAX_VALUE,
     * which falls through to the generic text; any other exception is rethrown.
     * SocketTimeoutException has to be checked before IOException because it is a subclass of it.
     */
    fun <T> fromException(e: Exception, data: T?): Resource<T> {
        return when (e) {
            is HttpException -> error(message = e.code().toErrorMessage(), data = data)
            is SocketTimeoutException -> error(message = (-1).toErrorMessage(), data = data)
            is IOException -> error(message = Int.MAX_VALUE.toErrorMessage(), data = data)
            else -> throw e
        }
    }

    private fun Int.toErrorMessage(): String {
        return when (this) {
            401 -> "Unauthorised"
            404 -> "Not found"
            -1 -> "Timeout"
            else -> "Something went wrong"
        }
    }

}
