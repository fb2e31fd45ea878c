// Stand-in for the Huawei HMS class com.huawei.hms.common.ApiException (a failed HMS call and its
// status code).
package com.huawei.hms.common;

public class ApiException extends Exception {
    /** The stand-ins' status code for a sign-in whose scopes the user has not granted (yet, or any more). */
    public static final int SIGN_IN_AUTH = 1;
    /** The stand-ins' status code for a sign-in screen that gave no answer. */
    public static final int SIGN_IN_CANCELLED = 2;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
