package unnamed;

/**
 * EventBus events of the old menstruation calendar. Plain holders.
 */
public class MenstruationEvents {

    /** The record at this index changed (-1: none). */
    public static class MenstrualChangeEvent {
        private final int menstrualIndex;

        public MenstrualChangeEvent(int menstrualIndex) {
            this.menstrualIndex = menstrualIndex;
        }

        public int getMenstrualIndex() {
            return menstrualIndex;
        }
    }
}
