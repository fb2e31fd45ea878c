/*
 * Holds a title, a boxed Integer level and a subtitle, which the constructor assigns directly;
 * there are no setters, so later changes go through the public fields.
 */
package app.data.record;

import app.data.model.ToggleState;

public class TripleRecord extends ToggleState {

    public String title;
    public Integer level;
    public String subtitle;

    /**
     * Arguments come in the order title, level, subtitle, with the number in the middle, and none
     * of them is checked.
     */
    public TripleRecord(String title, Integer level, String subtitle) {
        this.title = title;
        this.level = level;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getLevel() {
        return level;
    }
}
