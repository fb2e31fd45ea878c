/*
 * Reads the reply body as XML and hands the root element to parseQueueAttributes, returning the
 * filled ReportRecord. The root name is not checked, and any read, parse or number error is
 * printed and yields null.
 */
package app.mns.parser;

import java.io.StringReader;

import okhttp3.Response;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import app.data.model.ReportRecord;

public class QueueAttributesParser extends QueueAttributeParser<ReportRecord> {

    @Override
    public ReportRecord parseResponse(Response response) throws Exception {
        try {
            String xml = response.body().string();
            InputSource is = new InputSource(new StringReader(xml));
            Element root = getDocumentBuilder().parse(is).getDocumentElement();
            return parseQueueAttributes(root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
