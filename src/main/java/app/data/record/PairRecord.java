/*
 * Holds two strings, first and second, which the constructor sets in that order through the same
 * public setters callers may use later.
 */
package app.data.record;

import app.data.model.ToggleState;

public class PairRecord extends ToggleState {

    /**
     * Neither value is checked, so either may be null.
     */
    public String first;
    public String second;

    public PairRecord(String first, String second) {
        setFirst(first);
        setSecond(second);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
