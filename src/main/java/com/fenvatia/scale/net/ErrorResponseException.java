/*
 * Unchecked exception whose constructor also logs its message at error level.
 */
package com.fenvatia.scale.net;

import android.util.Log;

public class ErrorResponseException extends IllegalArgumentException {
    public ErrorResponseException(String s) {
        super(s);
        Log.e("gg", s);
    }
}
