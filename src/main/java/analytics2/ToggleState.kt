/*
 * Holds one process-wide ToggleState, created eagerly inside a private holder object. Both
 * getInstance and getSharedInstance return that same object, so its isEnabled flag is shared by
 * every caller.
 */
package analytics2

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Shared on/off flag, enabled by default.
 */
@StabilityInferred(parameters = 0)
class ToggleState {
    var isEnabled: Boolean = true

    companion object {
        private val instance: ToggleState = Holder.getInstance()

        @JvmStatic
        fun getInstance(): ToggleState {
            return instance
        }

        @JvmStatic
        fun getSharedInstance(): ToggleState = instance
    }

    private object Holder {
        private val holder = ToggleState()

        fun getInstance(): ToggleState {
            return holder
        }
    }
}
