/*
 * Holds a label, a description and an Integer level, each set by the constructor through its
 * public setter and read back through a matching getter.
 */
package app.data.record;

import app.data.model.ToggleState;

public class ProfileRecord extends ToggleState {

    public String label;
    public String description;
    /**
     * Boxed Integer, so it may be null, and unboxing a null getLevel() result into an int throws
     * NullPointerException.
     */
    public Integer level;

    public ProfileRecord(String label, String description, Integer level) {
        setLabel(label);
        setDescription(description);
        setLevel(level);
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
