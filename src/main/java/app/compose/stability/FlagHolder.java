package app.compose.stability;

/**
 * EventBus events of a run (running module, main screen).
 */
public final class FlagHolder {
    private FlagHolder() {
    }

    /** A run is about to start: the sport service is to be readied. */
    public static class EmptyFlags {
    }

    /**
     * A run or its medal page finished. selected: the run reached its target; finished: the run
     * itself ended (not just the medal page).
     */
    public static class CheckState {
        public final boolean selected;
        public final boolean finished;

        public CheckState() {
            this(false, false);
        }

        public CheckState(boolean selected, boolean finished) {
            this.selected = selected;
            this.finished = finished;
        }
    }
}
