package app.oss.client;

import java.io.IOException;

import okhttp3.c0_2;

public interface ResponseParser<T> {

    /**
     * Turns one HTTP response into the typed result; reading the body may throw IOException.
     */
    public abstract T parse(c0_2 response) throws IOException;
}
