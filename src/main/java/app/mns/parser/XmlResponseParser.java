/*
 * Joins the thread-local DOM builder base with ResponseParser and adds the tag-text lookup that
 * every subclass here uses.
 */
package app.mns.parser;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.mns.xml.ThreadLocalDocumentBuilder;

public abstract class XmlResponseParser<T> extends ThreadLocalDocumentBuilder<T>
        implements ResponseParser<T> {

    /**
     * Returns the text of the first descendant with this tag in document order, including the text
     * of its children, or def when there is none.
     */
    public String getElementText(Element root, String tag, String def) {
        NodeList nodeList = root.getElementsByTagName(tag);
        if (nodeList != null) {
            Node node = nodeList.item(0);
            if (node != null) {
                return node.getTextContent();
            }
        }
        return def;
    }
}
