/*
 * Pairs a title, fixed by the constructor's private setter, with a ReportRecord detail that stays
 * null until setDetail attaches one.
 */
package app.data.record;

import app.data.model.ReportRecord;
import app.data.model.ToggleState;

public class TitledDetailRecord extends ToggleState {

    public String title;
    public ReportRecord detail;

    public TitledDetailRecord(String title) {
        setTitle(title);
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public ReportRecord getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(ReportRecord detail) {
        this.detail = detail;
    }
}
