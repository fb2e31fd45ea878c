package app.state

/**
 * Visibility starts false; callers read and set the field directly.
 */
class ToggleFlag(
    var isVisible: Boolean = false,
    /** Health-platform weight waiting to be synced (HwHealthManager). */
    var isEnabled: Boolean = false
)
