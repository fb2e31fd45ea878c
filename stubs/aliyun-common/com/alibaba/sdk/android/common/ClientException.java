// Stand-in for the shared classes of the older Aliyun Android SDKs (com.alibaba.sdk.android.common).
package com.alibaba.sdk.android.common;

/** A request failed on the client side (network, local input). */
public class ClientException extends Exception {
    public ClientException() {
        super();
    }

    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
