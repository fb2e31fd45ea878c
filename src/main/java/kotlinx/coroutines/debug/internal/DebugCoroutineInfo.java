/*
 * Captures a read-only snapshot of one coroutine's debug data: its context, current and last
 * observed frames, creation and last observed stack traces, state name, last thread and sequence
 * number. The constructor pulls every value from a DebugCoroutineInfoImpl in one pass, and since
 * each field is final, this object's own fields never follow later changes to that source. The
 * getters just hand back the stored values.
 */
package kotlinx.coroutines.debug.internal;

import java.util.List;

import kotlin.jvm.JvmName;
import kotlin.PublishedApi;
import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import app.coroutine.CoroutineStackFrame;

@PublishedApi
public final class DebugCoroutineInfo {

    @NotNull
    public final CoroutineContext context;

    @Nullable
    public final CoroutineStackFrame frame;

    public final long sequenceNumber;

    @NotNull
    public final List<StackTraceElement> creationStackTrace;

    @NotNull
    public final String state;

    @Nullable
    public final Thread lastObservedThread;

    @Nullable
    public final CoroutineStackFrame lastObservedFrame;

    @NotNull
    public final List<StackTraceElement> lastObservedStackTrace;

    /**
     * The context comes from the caller, not from the source object; every other field is read
     * from the source here, once.
     */
    public DebugCoroutineInfo(@NotNull DebugCoroutineInfoImpl debugCoroutineInfoImpl, @NotNull CoroutineContext context) {
        this.context = context;
        this.frame = debugCoroutineInfoImpl.d();
        this.sequenceNumber = debugCoroutineInfoImpl.b;
        this.creationStackTrace = debugCoroutineInfoImpl.e();
        this.state = debugCoroutineInfoImpl.g();
        this.lastObservedThread = debugCoroutineInfoImpl.lastObservedThread;
        this.lastObservedFrame = debugCoroutineInfoImpl.f();
        this.lastObservedStackTrace = debugCoroutineInfoImpl.h();
    }

    @NotNull
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Nullable
    public final CoroutineStackFrame getFrame() {
        return this.frame;
    }

    @NotNull
    public final List<StackTraceElement> getCreationStackTrace() {
        return this.creationStackTrace;
    }

    @Nullable
    public final CoroutineStackFrame getLastObservedFrame() {
        return this.lastObservedFrame;
    }

    @Nullable
    public final Thread getLastObservedThread() {
        return this.lastObservedThread;
    }

    public final long getSequenceNumber() {
        return this.sequenceNumber;
    }

    @NotNull
    public final String getState() {
        return this.state;
    }

    /**
     * JvmName fixes the JVM method name as lastObservedStackTrace instead of a get-prefixed name,
     * so Java callers must use that exact name.
     */
    @JvmName(name = "lastObservedStackTrace")
    @NotNull
    public final List<StackTraceElement> lastObservedStackTrace() {
        return this.lastObservedStackTrace;
    }
}
