/*
 * Links a name set at construction with a ScaleRecord status that stays null until setStatus is
 * called; public setters can replace both later.
 */
package app.data.record;

import app.data.model.ScaleRecord;
import app.data.model.ToggleState;

public class StatusRecord extends ToggleState {

    public String name;
    public ScaleRecord status;

    public StatusRecord(String name) {
        setName(name);
    }

    public ScaleRecord getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setStatus(ScaleRecord status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }
}
