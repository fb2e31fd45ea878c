package events;

/** EventBus events about weight records. */
public final class WeightEvents {

    private WeightEvents() {
    }

    /** Stored weight records were uploaded to the server. */
    public static class WeightSubmitSuccessEvent {
    }
}
