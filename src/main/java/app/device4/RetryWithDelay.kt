/*
 * Retry policy in the shape RxJava's retryWhen expects. Each upstream error becomes a timer that
 * triggers a resubscribe after delayMillis, until maxRetries is used up; after that the error is
 * passed through and ends the stream.
 */
package app.device4

import logging.Logger
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

public class RetryWithDelay(
    private val maxRetries: Int,
    private val delayMillis: Int
) : Function<Observable<out Throwable>, Observable<Long>> {
    /**
     * Counts errors for the lifetime of the instance and is never reset, so reusing one instance
     * shares a single retry budget.
     */
    private var retryCount = 0

    override fun apply(observable: Observable<out Throwable>): Observable<Long> {
        return observable
            .flatMap(object : Function<Throwable, Observable<Long>> {
                override fun apply(throwable: Throwable): Observable<Long> {
                    // With maxRetries 3, errors one to three each get a delay, and the fourth
                    // error is re-emitted.
                    retryCount++
                    if (retryCount <= maxRetries) {
                        //重试逻辑
                        Logger.log(
                            "tubage:get error, it will try after " + delayMillis + " millisecond, retry count " + retryCount
                        )
                        return Observable.timer(
                            delayMillis.toLong(),
                            TimeUnit.MILLISECONDS
                        )
                    }
                    return Observable.error<Long>(throwable)
                }
            })
    }
}
