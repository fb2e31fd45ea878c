package rope.ble;

/**
 * Small value events the rope and course screens post to each other.
 */
public final class RopeValues {
    private RopeValues() {
    }

    public static class BooleanValue {
        private final boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }
    }

    public static class IntValue {
        private final int value;

        public IntValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** A rope's Bluetooth name and address. */
    public static class StringPair {
        private final String first;
        private final String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }

    /** A signal without a value. */
    public static class StringValue {
    }

    /** A signal without a value. */
    public static class EmptyValue {
    }
}
