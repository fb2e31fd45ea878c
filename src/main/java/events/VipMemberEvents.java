package events;

/**
 * EventBus events of the member (VIP) purchase pages.
 */
public class VipMemberEvents {

    /** A member purchase was paid and the order verified. */
    public static class PaySuccessEvent {
    }
}
