/*
 * Resumes a suspended continuation from a value-or-error pair, so a null error becomes a
 * successful result and any error becomes a failure. apply adapts it to BiFunction so a future's
 * completion callback can drive resume. If no continuation is set, the pair is dropped.
 */
package app.concurrent3;

import fieldmarkers.Named;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import androidx.annotation.Nullable;

public final class FutureResumer<T> implements BiFunction {

    @Named
    @Nullable
    public volatile Continuation<? super T> cont;

    public FutureResumer(@Nullable Continuation<? super T> cont) {
        this.cont = cont;
    }

    public void resume(@Nullable T t, @Nullable Throwable th) {
        Object result;
        // The volatile field is read once, so the null check and the resume use the same
        // continuation.
        Continuation<? super T> continuation = this.cont;
        if (continuation == null) {
            return;
        }
        if (th == null) {
            Result.Companion companion = Result.Companion;
            result = t;
        } else {
            // A CompletionException is unwrapped so the caller sees its cause.
            CompletionException completionException;
            if (th instanceof CompletionException) {
                completionException = (CompletionException) th;
            } else {
                completionException = null;
            }
            if (completionException != null) {
                Throwable cause = completionException.getCause();
                // A CompletionException with no cause is passed on as itself, not replaced by
                // null.
                if (cause != null) {
                    th = cause;
                }
            }
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A success passes the raw value, while createFailure wraps the error so that the
        // continuation throws it when it resumes.
        continuation.resumeWith(Result.constructor_impl(result));
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        resume((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }
}
