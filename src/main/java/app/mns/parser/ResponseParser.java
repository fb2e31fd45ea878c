/*
 * Contract for turning an HTTP response into a result of type T; implementations may throw.
 */
package app.mns.parser;

import okhttp3.Response;

/**
 * 用于解析回包中的内容
 * @param <T>解析后的类型
 */
public interface ResponseParser<T> {
    public T parseResponse(Response response) throws Exception;
}
