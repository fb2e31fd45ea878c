// Stand-in for the Huawei HMS class com.huawei.hms.common.ApiException (a failed HMS call and its
// status code).
package com.huawei.hms.common;

public class ApiException extends Exception {
    /** Status code for "HMS Core is not on this device", the only failure the stand-ins report. */
    public static final int SERVICE_MISSING = 1;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
