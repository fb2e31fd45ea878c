/*
 * Unchecked IllegalArgumentException that writes its message to the error log when constructed,
 * even if it is later caught.
 */
package com.fenvatia.scale.app.student.common.net;

import android.util.Log;

/**
 * 错误返回
 *
 */

public class ErrorResponseException extends IllegalArgumentException {

    public ErrorResponseException(String message) {
        super(message);
        Log.e("gg", message);
    }
}
