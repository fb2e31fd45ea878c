package app.mns.xml;

/**
 * 根据传入的bean 和encoding 构建 xml
 * <p>
 */
public interface XmlRequestBuilder<T> {

    /**
     * @param bean bean
     * @param encoding 编码
     * @return xml
     * @throws Exception 序列化异常
     */
    String buildXml(T bean, String encoding) throws Exception;
}
