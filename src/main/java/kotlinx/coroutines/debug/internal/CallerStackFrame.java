/*
 * Holds one immutable link in a chain of coroutine stack frames: a stack trace element plus the
 * frame that called it. Calling getCallerFrame repeatedly walks outward, and a null caller ends
 * the walk.
 */
package kotlinx.coroutines.debug.internal;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import app.coroutine.CoroutineStackFrame;

public final class CallerStackFrame implements CoroutineStackFrame {

    @Nullable
    public final CoroutineStackFrame callerFrame;

    @NotNull
    public final StackTraceElement stackTraceElement;

    /**
     * The caller may be null for the outermost frame, but the element must be present.
     */
    public CallerStackFrame(@Nullable CoroutineStackFrame coroutineStackFrame, @NotNull StackTraceElement stackTraceElement) {
        this.callerFrame = coroutineStackFrame;
        this.stackTraceElement = stackTraceElement;
    }

    @Override
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        return this.callerFrame;
    }

    @Override
    @NotNull
    public StackTraceElement getStackTraceElement() {
        return this.stackTraceElement;
    }
}
