/*
 * Round-trips two queue attributes. The JDK's DOM parser parses a reply, QueueAttributesParser
 * reads its root into a ReportRecord, and QueueXmlBuilder writes that record back as XML.
 */
package app.mns.xml;

import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import app.data.model.ReportRecord;
import app.mns.parser.QueueAttributesParser;

/** Message queue: a queue's attributes, as read from a reply, are written back under the same tags. */
public class QueueXmlBuilderTest {

    @Test
    public void maximumMessageSizeAndRetentionPeriodKeepTheirTagsWhenWrittenBack() throws Exception {
        String reply = "<Queue><MaximumMessageSize>65536</MaximumMessageSize>"
                + "<MessageRetentionPeriod>345600</MessageRetentionPeriod></Queue>";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(reply))).getDocumentElement();
        ReportRecord queue = new QueueAttributesParser().parseQueueAttributes(root);

        // Only the written tags and values are checked, not the encoding declaration.
        String xml = new QueueXmlBuilder().buildXml(queue, "utf-8");

        // The written XML is the failure message, so a failing run shows what was produced.
        assertTrue(xml, xml.contains("<MaximumMessageSize>65536</MaximumMessageSize>"));
        assertTrue(xml, xml.contains("<MessageRetentionPeriod>345600</MessageRetentionPeriod>"));
    }
}
