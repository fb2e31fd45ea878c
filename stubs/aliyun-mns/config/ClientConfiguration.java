// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the client's limits (values chosen here:
// the copy only reads them; its maxRetries default of 2 is kept).
package config;

public class ClientConfiguration {
    private int maxConcurrentRequest = 5;
    /** Milliseconds. */
    private int connectionTimeout = 15 * 1000;
    private int socketTimeout = 15 * 1000;
    private int maxErrorRetry = 2;

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }
}
