/*
 * Defines three coroutine state names as string constants, so state values are compared as
 * strings.
 */
package kotlinx.coroutines.debug.internal;

import org.jetbrains.annotations.NotNull;

public final class CoroutineState {
    @NotNull
    public static final String CREATED = "CREATED";
    @NotNull
    public static final String RUNNING = "RUNNING";
    @NotNull
    public static final String SUSPENDED = "SUSPENDED";
}
