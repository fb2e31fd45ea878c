/*
 * Holds three independent mutable boolean flags, each starting false.
 */
package app.state

class ToggleFlags(
    var isOpen: Boolean = false,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = false
)
