package app.concurrent3;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.coroutines.i_2;

import kotlinx.coroutines.h2_2;

import annotations2.NonNull2;
import annotations2.Nullable2;

/**
 * Copies the coroutine's outcome into the future: a value completes it normally, a failure
 * completes it exceptionally.
 */
public final class CompletableFutureCoroutine<T> extends kotlinx.coroutines.a_2<T> implements BiFunction {

    @NonNull2
    public final CompletableFuture<T> future;

    public CompletableFutureCoroutine(@NonNull2 i_2 context, @NonNull2 CompletableFuture<T> completableFuture) {
        super(context, true, true);
        this.future = completableFuture;
    }

    public void onComplete(@Nullable2 T t, @Nullable2 Throwable th) {
        h2_2.a_2.b(this, null, 1, null);
    }

    /**
     * Lets this object serve as a BiFunction callback; the value and error go to onComplete.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        onComplete((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }

    @Override
    public void y1(@NonNull2 Throwable th, boolean z) {
        this.future.completeExceptionally(th);
    }

    @Override
    public void z1(T t) {
        this.future.complete(t);
    }
}
