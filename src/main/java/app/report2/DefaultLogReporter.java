/*
 * Adapts ReportData to the RPC report client: send converts the data to a DataReportRequest, calls
 * the shared client and converts its reply to a ReportResult. getInstance must first run with a
 * non-null context, since that call creates both the single instance and the static client used by
 * both methods.
 */
package app.report2;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import app.reportdata.ReportConverter;
import app.reportdata.ReportData;
import app.reportdata.ReportResult;
import app.reportrpc.ReportClient;
import app.reportrpc.ReportClientFactory;

import org.json.JSONException;

public class DefaultLogReporter implements LogReporter {

    public static LogReporter instance;
    public static ReportClient client;

    public static LogReporter getInstance(Context context, String appname) {
        if (context == null) {
            return null;
        }
        // Only the first successful call uses context and appname; later calls return the existing
        // instance.
        if (instance == null) {
            client = ReportClientFactory.create(context, appname);
            instance = new DefaultLogReporter();
        }
        return instance;
    }

    @Override
    public ReportResult send(ReportData report) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(report);
        return ReportConverter.toResult(client.report(request));
    }

    @Override
    public boolean logCollect(String tag) throws JSONException {
        return client.logCollect(tag);
    }

}
