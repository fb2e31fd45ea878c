/*
 * Holds a process-wide debug switch in a static field that starts false; the INSTANCE getter and
 * setter both act on that one shared field.
 */
package kotlinx.coroutines.debug.internal;

import org.jetbrains.annotations.NotNull;

public final class DebugToggle {
    @NotNull
    public static final DebugToggle INSTANCE = new DebugToggle();

    public static boolean enabled = false;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        DebugToggle.enabled = enabled;
    }
}
