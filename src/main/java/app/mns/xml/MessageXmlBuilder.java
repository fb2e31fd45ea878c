/*
 * Turns a ScaleRecord into a Message XML string. A new DOM document gets a namespaced Message root
 * and up to three children drawn from the record, and XmlTransformer then serializes it with the
 * caller's encoding.
 */
package app.mns.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import app.data.model.ScaleRecord;

/**
 * 构建 Message
 * <p>
 */
public class MessageXmlBuilder extends XmlElementBuilder<ScaleRecord> {
    @Override
    public String buildXml(ScaleRecord bean, String encoding) throws Exception {
        Document document = getDocumentBuilder().newDocument();

        Element rootElement = document.createElementNS(
                "http://mns.aliyuncs.com/doc/v1", "Message");
        document.appendChild(rootElement);
        Element element = null;
        element = createTextElement(document, "MessageBody",
                bean.getNote(), null);
        // createTextElement returns null when the getter gives null, so a missing field is left
        // out rather than written empty; the same check guards each child.
        if (element != null) {
            rootElement.appendChild(element);
        }
        element = createTextElement(document, "DelaySeconds",
                bean.getAge(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }
        element = createTextElement(document, "Priority",
                bean.getBodyType(), null);
        if (element != null) {
            rootElement.appendChild(element);
        }

        return XmlTransformer.toXmlString(document, encoding);
    }
}
