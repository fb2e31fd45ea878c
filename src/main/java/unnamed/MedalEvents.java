package unnamed;

/**
 * EventBus events of the old medal pages. Plain holders.
 */
public class MedalEvents {

    /** The medal list must be loaded again. */
    public static class MedalRefreshEvent {
    }

    /** The worn medal changed. */
    public static class MedalWearChangedEvent {
    }

    /** Medals were received. */
    public static class RefreshEvent {
    }
}
