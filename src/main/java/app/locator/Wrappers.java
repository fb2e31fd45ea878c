/*
 * Small holders for a flag, single ints, an int pair and strings, plus two classes with no data.
 * Most fields are public, so callers read and write them directly and the getters add nothing.
 * Counter also groups int codes for its base field. Its constructor sets only base, so offset and
 * limit must be set separately.
 */
package app.locator;

public class Wrappers {

    /**
     * enabled is public and mutable, so everyone sharing a Flag reference sees a flip.
     */
    public static class Flag {
        public boolean enabled;
            public Flag(boolean enabled) {
                this.enabled = enabled;
            }
    }

    /**
     * The getters only read the public fields, which callers may also assign directly.
     */
    public static class IntPair {

        public int first;

        public int second;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getSecond() {
            return second;
        }

        public int getFirst() {
            return first;
        }

    }

    /**
     * Immutable counterpart of IntValueHolder: value is final and has no setter.
     */
    public static class IntHolder {
        public final int value;

        public IntHolder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class EmptyHolder {
    }

    public static class Counter {
        /**
         * These four are static but not final, so an assignment anywhere changes them for every
         * reader. The final constants below are literals and do not follow such changes.
         */
        public static int MODE_ONE = 1;
        public static int MODE_TWO = 2;

        public static int MODE_THREE = 3;
        public static int MODE_FOUR = 4;

        /** Sport plan states carried in base: 1 a plan was saved (the set-up flow is done), 2 the plan was adjusted, 3 a training day was completed, 4 the plan was exited. */
        public static final int MODE_TRAIN_SAVED = 1;
        /**
         * Aliases by value: TRAIN_PLAN_SAVED, TYPE_RESET and MODE_FINISH all equal 1,
         * MODE_PLAN_TWO equals 2, and TYPE_TRAIN_COMPLETE equals 3. A base of 1 therefore matches
         * every name in the first group.
         */
        public static final int TRAIN_PLAN_SAVED = MODE_TRAIN_SAVED;
        public static final int TYPE_RESET = MODE_TRAIN_SAVED;
        public static final int MODE_FINISH = MODE_TRAIN_SAVED;
        public static final int MODE_ADJUST = 2;
        public static final int MODE_PLAN_TWO = MODE_ADJUST;
        public static final int MODE_COMPLETE = 3;
        public static final int TYPE_TRAIN_COMPLETE = MODE_COMPLETE;
        public static final int TYPE_EXIT = 4;

        /**
         * The constructor does not set offset or limit, so both read 0 until setOffset or setLimit
         * runs.
         */
        public int offset;

        public int limit;

        public int base;
            public Counter(int base) {
                this.base = base;
            }

            public int getOffset() {
                return offset;
            }

            public int getLimit() {
                return limit;
            }

            public int getBase() {
                return base;
            }

            /**
             * Returns base, the same field as getBase, so setBase changes the result of both.
             */
            public int getType() {
                return base;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }
            public void setLimit(int limit) {
                this.limit = limit;
            }
        public void setBase(int base) {
            this.base = base;
        }

    }

    public static class StringHolder {
        public String text;

        public StringHolder(String text) {
            this.text = text;
        }
    }

    public static class StringHolderAlt {
            public String label;
            public StringHolderAlt(String label) {
                this.label = label;
            }
    }

    public static class EmptyHolderAlt {
    }

    public static class IntValueHolder {

        public int number;

        public IntValueHolder(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

}
