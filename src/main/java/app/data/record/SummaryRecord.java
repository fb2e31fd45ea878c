/*
 * Wraps one summary string given at construction, which setSummary or the public field can
 * replace.
 */
package app.data.record;

import app.data.model.ToggleState;

public class SummaryRecord extends ToggleState {

    public String summary;

    public SummaryRecord(String summary) {
        setSummary(summary);
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
