package event

/** Events of the main (home) page, posted on the EventBus. */
object MainEvents {
    /** The user confirmed closing the sleep-meditation card. */
    class SleepCardCloseEvent

    /** The measure page's tips bar changed its height. */
    class TipsHeightChangedEvent
}
