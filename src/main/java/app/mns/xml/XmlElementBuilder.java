/*
 * Helpers that subclasses use to turn bean values into DOM elements, which the caller then appends
 * itself. Both methods share one rule: a non-null value wins, otherwise the default text is used.
 * When both are null, no element is made and null is returned for the caller to skip.
 */
package app.mns.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 根据bean转为xml元素键值的元素
 */
public abstract class XmlElementBuilder<T> extends ThreadLocalDocumentBuilder<T>
        implements XmlRequestBuilder<T> {

    public Element createBooleanElement(Document document, String elementName,
            Integer value, String defaultValue) {
        if (value == null && defaultValue == null) {
            return null;
        }
        Element element = document.createElement(elementName);

        if (value != null) {
            // Any positive value counts as true; zero and negatives give false, e.g. 5 gives true,
            // 0 gives false.
            if (value > 0) {
                element.setTextContent("true");
            } else {
                element.setTextContent("false");

            }
        } else {
            element.setTextContent(defaultValue);
        }
        return element;
    }

    public Element createTextElement(Document document, String elementName,
            Object value, String defaultValue) {
        if (value == null && defaultValue == null) {
            return null;
        }
        Element element = document.createElement(elementName);
        if (value != null) {
            element.setTextContent(value.toString());
        } else {
            element.setTextContent(defaultValue);
        }

        return element;
    }
}
