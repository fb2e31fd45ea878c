package app.util7;

import okhttp3.OkHttpClient;

/**
 * Static slots for the shared clients. Both stay null until HttpClientManager's init methods set
 * them, and the last write wins.
 */
public class HttpClientHolder {
    public static OkHttpClient httpClient;
    public static OkHttpClient secondaryHttpClient;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static OkHttpClient getSecondaryHttpClient() {
        return secondaryHttpClient;
    }

    public static final void setHttpClient(OkHttpClient okHttpClient) {
        httpClient = okHttpClient;
    }

    public static final void setSecondaryHttpClient(OkHttpClient okHttpClient) {
        secondaryHttpClient = okHttpClient;
    }
}
