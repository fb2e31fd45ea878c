package event

/** A fasting plan was started (created). */
class FastingStartEvent

/** The running fasting plan's setting changed. */
class FastingChangeEvent

/** Fasting was ended; pages of the running plan close. */
class FastingExitEvent

/** The fasting modes and the current setting were reloaded. */
class FastingDataUpdateEvent
