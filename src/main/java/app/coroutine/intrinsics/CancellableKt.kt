/*
 * Helpers that start or resume a coroutine through its context's dispatcher in cancellable mode.
 * When starting throws, the throwable is delivered to a completion continuation as a failure
 * result. resumeWithException then rethrows it, so the exception also reaches the caller of each
 * helper.
 */
package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Completes the continuation with a failure result, then rethrows the same throwable, so a catch
 * block that calls this does not swallow it.
 */
fun resumeWithException(
    completion: Continuation<*>,
    e: Throwable
) {
    completion.resumeWith(Result.failure(e))
    throw e
}

/**
 * Runs block and hands any throwable it throws to completion as a failure, after which
 * resumeWithException propagates it out of this call.
 */
fun callAndResumeOnError(
    completion: Continuation<*>,
    block: () -> Unit
) {
    try {
        block.invoke()
    } catch (e: Throwable) {
        resumeWithException(completion, e)
        return
    }
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>
) {
    try {
        // Builds the coroutine without interception, wraps it with the dispatcher from its
        // context, and starts it by resuming with Unit in cancellable mode.
        this.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

/**
 * Works like startCoroutineCancellable, except that the coroutine body runs with receiver bound as
 * its this.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    try {
        this.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

// Resumes the given continuation through its dispatcher; failures are reported to errorCompletion.
fun Continuation<Unit>.startUnitCancellable(
    errorCompletion: Continuation<*>
) {
    try {
        this.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(errorCompletion, e)
    }
}
