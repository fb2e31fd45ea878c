/*
 * Serializes a DOM node to XML through a shared TransformerFactory, either into a caller's
 * OutputStream or into a returned String. Both methods build a new Transformer on every call, so
 * no Transformer instance is shared between calls. Each sets only the output encoding and runs an
 * identity transform from a DOMSource.
 */
package app.mns.xml;

import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * 工具
 * <p>
 */
public class XmlTransformer {
    public static TransformerFactory transformerFactory = TransformerFactory.newInstance();

    /**
     * 将节点node 写入out
     * 
     * @param node 节点
     * @param encoding 编码
     * @param out 输出流
     * @throws TransformerException 转换异常
     */
    public static void writeToStream(Node node, String encoding, OutputStream out)
            throws TransformerException {
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, encoding);

        DOMSource source = new DOMSource();
        source.setNode(node);

        StreamResult result = new StreamResult();
        result.setOutputStream(out);

        // The stream is neither flushed nor closed here; the caller keeps ownership of out.
        transformer.transform(source, result);
    }

    /**
     * 将节点node 转换为对应编码 格式的字符串
     * 
     * @param node 节点
     * @param encoding 编码
     * @return xml字符串
     * @throws TransformerException 转换异常
     */
    public static String toXmlString(Node node, String encoding)
            throws TransformerException {
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
        StringWriter writer = new StringWriter();
        DOMSource source = new DOMSource();
        source.setNode(node);
        // A StringWriter receives characters, not bytes, so the encoding mainly sets the name in
        // the XML declaration rather than the content of the returned String.
        transformer.transform(source, new StreamResult(writer));
        return writer.toString();
    }
}
