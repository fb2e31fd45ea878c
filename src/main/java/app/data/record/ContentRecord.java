/*
 * Holds a content string set at construction through the private setter, plus a public report
 * field that callers assign directly; it extends ToggleState.
 */
package app.data.record;

import app.data.model.ReportRecord;
import app.data.model.ToggleState;

public class ContentRecord extends ToggleState {

    public String content;
    /**
     * Null until a caller assigns it, because the constructor sets only content.
     */
    public ReportRecord report;

    public ContentRecord(String content) {
        setContent(content);
    }

    private void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
