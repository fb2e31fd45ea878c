/*
 * Static slots through which other code reads the OkHttp clients that HttpClientManager builds;
 * the fields stay null until its init methods call the setters.
 */
package app.util7;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static OkHttpClient httpClient;
    public static OkHttpClient secondaryHttpClient;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static OkHttpClient getSecondaryHttpClient() {
        return secondaryHttpClient;
    }

    private static OkHttpClient sseHttpClient;

    /** The shared client (or a plain one before it is set) without read timeout, for event streams. */
    public static synchronized OkHttpClient getSSEOkHttpClient() {
        // Built once from whatever httpClient holds at the first call and reused afterward, so a
        // later setHttpClient does not change it.
        if (sseHttpClient == null) {
            OkHttpClient base = httpClient != null ? httpClient : new OkHttpClient();
            sseHttpClient = base.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        }
        return sseHttpClient;
    }

    public static final void setHttpClient(OkHttpClient okHttpClient) {
        httpClient = okHttpClient;
    }

    public static final void setSecondaryHttpClient(OkHttpClient okHttpClient) {
        secondaryHttpClient = okHttpClient;
    }
}
