package app.state

/**
 * Visibility starts false; callers read and set the field directly.
 */
class ToggleFlag(
    var isVisible: Boolean = false
)
