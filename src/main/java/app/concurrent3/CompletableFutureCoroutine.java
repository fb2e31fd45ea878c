/*
 * Bridges a coroutine to a CompletableFuture: when the coroutine completes normally its result
 * completes the future, and when it is cancelled or fails the cause completes the future
 * exceptionally. As a BiFunction it can receive a value-and-error pair, and that pair cancels the
 * coroutine.
 */
package app.concurrent3;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CompletableFutureCoroutine<T> extends kotlinx.coroutines.AbstractCoroutine<T> implements BiFunction {

    @NonNull
    public final CompletableFuture<T> future;

    public CompletableFutureCoroutine(@NonNull CoroutineContext context, @NonNull CompletableFuture<T> completableFuture) {
        super(context, true, true);
        this.future = completableFuture;
    }

    public void onComplete(@Nullable T t, @Nullable Throwable th) {
        // Both arguments are ignored; if the coroutine is still running, cancelling it with no
        // cause ends in onCancelled, which fails the future.
        cancel((java.util.concurrent.CancellationException) null);
    }

    @Override
    public Object apply(Object value, Object error) {
        onComplete((T) value, (Throwable) error);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancelled(@NonNull Throwable cause, boolean handled) {
        this.future.completeExceptionally(cause);
    }

    @Override
    public void onCompleted(T t) {
        this.future.complete(t);
    }
}
