package appevent;

/** EventBus events of the app shell. */
public class AppEvents {

    /** A family message arrived: the family member screen's title shows the message dot. */
    public static class RedDotEvent {
    }

    /** The smart app lock was switched or its permission changed: the Me tab refreshes its row. */
    public static class SmartLockEvent {
    }

    /** A new user entered the first weight in the base profile (posted sticky): the home trend card reloads. */
    public static class ProfileFinishedEvent {
    }
}
