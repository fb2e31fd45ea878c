/*
 * Turns a ReportRecord into a Queue XML string, in the same way as the message builder. A new DOM
 * document gets a namespaced Queue root and up to six children, and XmlTransformer then serializes
 * it with the caller's encoding. Five children are text from the record's getters; LoggingEnabled
 * goes through createBooleanElement instead.
 */
package app.mns.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import app.data.model.ReportRecord;

/**
 * 构建 Queue
 * <p>
 */
public class QueueXmlBuilder extends XmlElementBuilder<ReportRecord> {
    @Override
    public String buildXml(ReportRecord bean, String encoding) throws Exception {
        Document document = getDocumentBuilder().newDocument();

        Element rootElement = document.createElementNS(
                "http://mns.aliyuncs.com/doc/v1", "Queue");
        document.appendChild(rootElement);
        Element element = null;
        element = createTextElement(document, "DelaySeconds",
                bean.getUserId(), null);
        // Null getters yield no element, so absent values are simply omitted from the Queue body.
        if (element != null) {
            rootElement.appendChild(element);
        }
        element = createTextElement(document, "VisibilityTimeout",
                bean.getTimestamp(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }
        element = createTextElement(document, "MaximumMessageSize",
                bean.getDeviceId(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }
        element = createTextElement(document, "MessageRetentionPeriod",
                bean.getGroupId(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }
        element = createTextElement(document, "PollingWaitSeconds",
                bean.getType(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }
        // status becomes true when greater than zero and false otherwise, e.g. 1 gives true and 0
        // or -1 gives false; if status is null the element is dropped.
        element = createBooleanElement(document, "LoggingEnabled",
                bean.getStatus(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }

        return XmlTransformer.toXmlString(document, encoding);
    }
}
