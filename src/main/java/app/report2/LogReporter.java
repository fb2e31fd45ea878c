/*
 * Contract for sending ReportData and triggering log collection for a tag.
 */
package app.report2;

import app.reportdata.ReportData;
import app.reportdata.ReportResult;

import org.json.JSONException;

public interface LogReporter {

    ReportResult send(ReportData report) throws InterruptedException;

    boolean logCollect(String tag) throws JSONException;

}
