package unnamed;

/**
 * EventBus events of the old sport reminders. Plain holders.
 */
public class RefreshEvents {

    /** An alarm changed the reminders. */
    public static class SportReminderChanged {
    }

    /** The user edited the reminders. */
    public static class SportReminderUpdated {
    }
}
