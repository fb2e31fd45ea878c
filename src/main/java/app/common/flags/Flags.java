package app.common.flags;

/**
 * Event holders. BooleanFlag is posted when a course background music download has finished
 * (true), so the music list redraws its rows.
 */
public class Flags {

    public static class BooleanFlag {
        public final boolean value;

        public BooleanFlag(boolean value) {
            this.value = value;
        }
    }
}
