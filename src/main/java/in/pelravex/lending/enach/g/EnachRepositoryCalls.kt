package `in`.pelravex.lending.enach.g

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls a suspending method of the Java [EnachRepository] from Kotlin: [call] is given the
 * continuation that the method takes as its last parameter.
 */
internal suspend fun <T> EnachRepository.await(call: EnachRepository.(Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { call(it) }
