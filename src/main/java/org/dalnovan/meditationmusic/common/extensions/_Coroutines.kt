package org.dalnovan.meditationmusic.common.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Suspends until [block] resumes the continuation, or returns null once [timeout] milliseconds have passed.
 */
suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit,
): T? {
    // Stays null on timeout, which is also the result when block resumes with null. The two cases
    // cannot be told apart.
    var finalValue: T? = null
    withTimeoutOrNull(timeout) {
        finalValue = suspendCancellableCoroutine(block)
    }
    return finalValue
}
