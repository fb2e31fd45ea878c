/*
 * Gives each thread its own lazily created DocumentBuilder, all made by one shared factory. That
 * factory has external entity and external DTD loading switched off when the class loads.
 * Subclasses call getDocumentBuilder to start new DOM documents, and the builder kept in the
 * ThreadLocal is reused by later calls on the same thread.
 */
package app.mns.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * 利用ThreadLocal做DocumentBuilder的线程级缓存。
 * <p>
 * 
 */
public class ThreadLocalDocumentBuilder<T> {
    public static DocumentBuilderFactory builderFactory = DocumentBuilderFactory
            .newInstance();

    static {
        String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"};
        // Each feature is set in its own try, so one unsupported name does not stop the remaining
        // ones from being applied.
        for (String feature : features) {
            try {
                builderFactory.setFeature(feature, false);
            } catch (ParserConfigurationException e) {
                // Android's own factory knows none of these and loads no external entities.
            }
        }
    }

    public static ThreadLocal<DocumentBuilder> builderCache = new ThreadLocal<DocumentBuilder>();

    /**
     * 从ThreadLocal中获取DocumentBuilder
     * 
     * @return 从ThreadLocal中获取DocumentBuilder
     * @throws ParserConfigurationException 获取DocumentBuilder异常
     */
    public DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilder builder = builderCache.get();
        // First call on a thread creates and caches the builder; later calls on that thread return
        // the same instance.
        if (builder == null) {
            builder = builderFactory.newDocumentBuilder();
            builderCache.set(builder);
        }
        return builder;
    }
}
