/*
 * Two nested holders: BooleanHolder wraps one mutable boolean, reachable through its public field
 * or its accessor pair, and EmptyMarker carries no state.
 */
package app.config2;

public class ValueHolders {

    public static class BooleanHolder {
        public boolean value;

        public BooleanHolder(boolean value) {
            this.value = value;
        }

        public boolean getValue() { return value; }
        public void setValue(boolean value) { this.value = value; }
    }

    public static class EmptyMarker {}
}
