/*
 * Maps a Message XML reply onto a ScaleRecord by reusing its fields. MessageId goes to unit,
 * MessageBodyMD5 to device, ReceiptHandle to mac and MessageBody to note. EnqueueTime,
 * NextVisibleTime and FirstDequeueTime go to measure, create and update times, DequeueCount to
 * height and Priority to bodyType. Absent tags leave a field as the new record has it. A root
 * other than Message gives null. So does any parse error, including a non-numeric time or count,
 * which is printed and discards the fields already set.
 */
package app.mns.parser;

import java.io.StringReader;
import java.util.Date;

import okhttp3.Response;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import app.data.model.ScaleRecord;

public class MessageResponseParser extends XmlResponseParser<ScaleRecord> {

    @Override
    public ScaleRecord parseResponse(Response response) throws Exception {
        ScaleRecord message = new ScaleRecord();
        try {
            String xml = response.body().string();

            InputSource is = new InputSource(new StringReader(xml));
            Element root = getDocumentBuilder().parse(is).getDocumentElement();
            if (root != null && root.getNodeName().equals("Message")) {
                String messageId = getElementText(root, "MessageId", null);
                if (messageId != null) {
                    message.setUnit(messageId);
                }
                String bodyMd5 = getElementText(root, "MessageBodyMD5", null);
                if (bodyMd5 != null) {
                    message.setDevice(bodyMd5);
                }
                String receiptHandle = getElementText(root, "ReceiptHandle", null);
                if (receiptHandle != null) {
                    message.setMac(receiptHandle);
                }
                String body = getElementText(root, "MessageBody", null);
                if (body != null) {
                    message.setNote(body);
                }
                String enqueueTime = getElementText(root, "EnqueueTime", null);
                if (enqueueTime != null) {
                    // Times are taken as epoch milliseconds, unlike QueueAttributeParser, which
                    // multiplies its times by 1000.
                    message.setMeasureTime(new Date(Long.parseLong(enqueueTime)));
                }
                String nextVisibleTime = getElementText(root, "NextVisibleTime", null);
                if (nextVisibleTime != null) {
                    message.setCreateTime(new Date(Long.parseLong(nextVisibleTime)));
                }
                String firstDequeueTime = getElementText(root, "FirstDequeueTime", null);
                if (firstDequeueTime != null) {
                    message.setUpdateTime(new Date(Long.parseLong(firstDequeueTime)));
                }
                String dequeueCount = getElementText(root, "DequeueCount", null);
                if (dequeueCount != null) {
                    // Integer.parseInt throws on non-digits or values beyond int range, and the
                    // catch below turns that into a null result.
                    message.setHeight(Integer.parseInt(dequeueCount));
                }
                String priority = getElementText(root, "Priority", null);
                if (priority != null) {
                    message.setBodyType(Integer.parseInt(priority));
                }
                return message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
