package events;

/**
 * EventBus events of the family screens. Plain holders.
 */
public class ActivityEvents {

    /** New family messages were stored; family screens refresh their red dot. */
    public static class RefreshEvent {
    }
}
