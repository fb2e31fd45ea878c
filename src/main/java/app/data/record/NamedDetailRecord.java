/*
 * Pairs a name, set by the constructor through a private setter, with a ReportRecord detail that
 * is attached later through setDetail.
 */
package app.data.record;

import app.data.model.ReportRecord;
import app.data.model.ToggleState;

public class NamedDetailRecord extends ToggleState {

    public String name;
    /**
     * Null until setDetail is called, so getDetail returns null before then.
     */
    public ReportRecord detail;

    public NamedDetailRecord(String name) {
        setName(name);
    }

    public ReportRecord getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public void setDetail(ReportRecord detail) {
        this.detail = detail;
    }

    private void setName(String name) {
        this.name = name;
    }
}
