package app.compose.stability;

/**
 * EventBus events of the sport data shown on the home cards.
 */
public final class StabilityHolder {
    private StabilityHolder() {
    }

    /** The day's sport calories changed (e.g. a run was uploaded): the calorie summaries reload. */
    public static class InnerStabilityHolder {
    }
}
