package app.health4;

/**
 * EventBus events local to the health food pages.
 */
public class HealthHolder {

    /** A value of the food error-correction form was edited; the correction page re-checks its submit button. */
    public static class Marker {
    }
}
