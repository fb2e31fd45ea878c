/*
 * Shared base for parsers that read queue attribute XML. parseQueueAttributes copies each
 * attribute tag found under the given element into a ReportRecord, reusing its fields. Missing
 * numeric tags default to 0, missing booleans to false, and missing names or URLs to null.
 */
package app.mns.parser;

import java.util.Date;

import org.w3c.dom.Element;

import app.data.model.ReportRecord;

public abstract class QueueAttributeParser<T> extends XmlResponseParser<T> {

    public ReportRecord parseQueueAttributes(Element root) {

        ReportRecord report = new ReportRecord();

        report.setTitle(getElementText(root, "QueueName", null));
        // Number parsing is not caught here, so a present but non-numeric value throws
        // NumberFormatException to the caller.
        report.setUserId(Long.parseLong(getElementText(root, "DelaySeconds", "0")));
        report.setDeviceId(Long.parseLong(getElementText(root, "MaximumMessageSize", "0")));
        report.setGroupId(Long.parseLong(getElementText(root, "MessageRetentionPeriod", "0")));
        report.setTimestamp(Long.parseLong(getElementText(root, "VisibilityTimeout", "0")));

        String createTime = getElementText(root, "CreateTime", "0");
        // CreateTime is in seconds and is scaled to milliseconds, so 1500 becomes 1,500,000 ms; a
        // missing tag yields the epoch.
        report.setStartDate(new Date(Long.parseLong(createTime) * 1000l));

        String lastModifyTime = getElementText(root, "LastModifyTime", "0");
        report.setEndDate(new Date(Long.parseLong(lastModifyTime) * 1000l));

        report.setType(Integer.parseInt(getElementText(root, "PollingWaitSeconds", "0")));
        report.setBeginTs(Long.parseLong(getElementText(root, "ActiveMessages", "0")));
        report.setFinishTs(Long.parseLong(getElementText(root, "InactiveMessages", "0")));
        report.setCount(Long.parseLong(getElementText(root, "DelayMessages", "0")));
        report.setSummary(getElementText(root, "QueueURL", null));
        // Boolean.parseBoolean returns true only for "true", ignoring case; any other text gives
        // false.
        report.setSuccessStatus(Boolean.parseBoolean(getElementText(root, "LoggingEnabled", "false")));

        return report;
    }
}
