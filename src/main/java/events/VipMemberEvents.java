package events;

/**
 * EventBus events of the member (VIP) purchase pages.
 */
public class VipMemberEvents {

    /** A member purchase was paid and the order verified. */
    public static class PaySuccessEvent {
    }

    /** A member gift was claimed (VipGalvaNexReceiveDialog posts it; the member home reloads its gifts). */
    public static class GiftReceivedEvent {
    }
}
