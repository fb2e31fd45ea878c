/*
 * Parses a ChangeVisibility XML reply into a ScaleRecord. ReceiptHandle goes into mac, and
 * NextVisibleTime, read as epoch milliseconds, goes into createTime. Any other root element, and
 * any read, parse or number error, gives null; errors are printed, not thrown.
 */
package app.mns.parser;

import java.io.StringReader;
import java.util.Date;

import okhttp3.Response;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import app.data.model.ScaleRecord;

public class ChangeVisibilityParser extends XmlResponseParser<ScaleRecord> {

    @Override
    public ScaleRecord parseResponse(Response response) throws Exception {
        ScaleRecord message = new ScaleRecord();
        try {
            // The body is read in full as a string, and it can be consumed only once.
            String xml = response.body().string();

            InputSource is = new InputSource(new StringReader(xml));
            Element root = getDocumentBuilder().parse(is).getDocumentElement();
            // getElementText searches all descendants, so a tag nested at any depth under the root
            // matches.
            if (root != null && root.getNodeName().equals("ChangeVisibility")) {
                String receiptHandle = getElementText(root, "ReceiptHandle", null);
                if (receiptHandle != null) {
                    message.setMac(receiptHandle);
                }
                String nextVisibleTime = getElementText(root, "NextVisibleTime", null);
                if (nextVisibleTime != null) {
                    message.setCreateTime(new Date(Long.parseLong(nextVisibleTime)));
                }
                return message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
