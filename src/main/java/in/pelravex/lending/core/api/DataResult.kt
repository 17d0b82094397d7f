/*
 * Models a load as a sealed result that is in progress, succeeded with non-null data, or failed
 * with a Throwable. The companion factories return each case typed as DataResult.
 */
package `in`.pelravex.lending.core.api

import androidx.annotation.Keep

@Keep
sealed class DataResult<out T> {

    data class Progress<out T>(val loading: Boolean) : DataResult<T>()

    /**
     * T : Any forbids null payloads.
     */
    data class Success<out T : Any>(val data: T) : DataResult<T>()

    data class Failure<out T>(val error: Throwable) : DataResult<T>()

    companion object {

        fun <T> loading(loading: Boolean): DataResult<T> = Progress(loading)

        fun <T : Any> success(data: T): DataResult<T> = Success(data)

        fun <T> failure(error: Throwable): DataResult<T> =
            Failure(error)
    }
}
