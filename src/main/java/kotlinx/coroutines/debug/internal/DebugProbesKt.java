/*
 * Offers three static entry points, for coroutine creation, resumption and suspension, and each
 * passes the continuation straight to a method on j.a; creation returns whatever continuation that
 * call gives back.
 */
package kotlinx.coroutines.debug.internal;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class DebugProbesKt {
    @NotNull
    public static final <T> Continuation<T> probeCoroutineCreated(@NotNull Continuation<? super T> continuation) {
        return j.a.J(continuation);
    }

    public static final void probeCoroutineResumed(@NotNull Continuation<?> continuation) {
        j.a.K(continuation);
    }

    public static final void probeCoroutineSuspended(@NotNull Continuation<?> continuation) {
        j.a.L(continuation);
    }
}
