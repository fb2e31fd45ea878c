/*
 * Turns an OkHttp response into a typed result, possibly throwing IOException.
 */
package app.oss.client;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseParser<T> {

    public abstract T parse(Response response) throws IOException;
}
