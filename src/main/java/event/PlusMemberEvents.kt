package event

/** EventBus events of the plus membership. */
class PlusMemberEvents {
    /** The plus membership status was reloaded and stored (HaoqingPlusMemberInstance posts it). */
    class HaoqingPlusStatusEvent

    /** The plus membership status changed; member-only screens refresh their limits. */
    class HaoqingPlusStatusUpdateEvent
}
