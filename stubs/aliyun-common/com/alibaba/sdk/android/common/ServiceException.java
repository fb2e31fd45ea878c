// Stand-in for the shared classes of the older Aliyun Android SDKs (com.alibaba.sdk.android.common).
package com.alibaba.sdk.android.common;

/** The service answered with an error. */
public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String errorCode, String requestId, String hostId, String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    @Override
    public String toString() {
        return "[StatusCode]: " + statusCode + ", [Code]: " + errorCode + ", [Message]: " + getMessage()
                + ", [Requestid]: " + requestId + ", [HostId]: " + hostId;
    }
}
