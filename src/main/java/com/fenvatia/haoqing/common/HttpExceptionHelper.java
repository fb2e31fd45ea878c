/*
 * Converts any throwable from a Retrofit or Rx request into a ResponseThrowable with a numeric
 * category and a user-facing message. Checks run from most to least specific. HttpResultError
 * becomes SERVER_ERROR and a Retrofit HttpException becomes HTTP_ERROR, both with an empty
 * message. Connection and timeout failures become NETWORK_ERROR. Everything else becomes UNKNOWN;
 * every non-server, non-HTTP case uses the not_network string. handleException and
 * toResponseThrowable just call convert.
 */
package com.fenvatia.haoqing.common;

import android.content.Context;

import com.fenvatia.haoqing.base.common.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * retrofit 异常捕获，这里可以进行自定义
 */
public class HttpExceptionHelper {

    public static ResponseThrowable convert(Context mContext, Throwable e) {
        if (e instanceof HttpResultError) {
            return new ResponseThrowable("", ResponseThrowable.SERVER_ERROR);
        } else if (e instanceof HttpException) {
            return new ResponseThrowable("", ResponseThrowable.HTTP_ERROR);
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            return new ResponseThrowable(mContext.getResources().getString(R.string.not_network), ResponseThrowable.NETWORK_ERROR);
        } else if (e instanceof IOException) {
            // Other I/O failures and any remaining throwable end up identical: UNKNOWN with the
            // not_network text.
            return new ResponseThrowable(mContext.getResources().getString(R.string.not_network), ResponseThrowable.UNKNOWN);
        } else {
            return new ResponseThrowable(mContext.getResources().getString(R.string.not_network), ResponseThrowable.UNKNOWN);
        }
    }

    /** Same as {@link #convert}: the name most callers use. */
    public static ResponseThrowable handleException(Context mContext, Throwable e) {
        return convert(mContext, e);
    }

    /** Same as {@link #convert}, under the name the presenters call. */
    public static ResponseThrowable toResponseThrowable(Context mContext, Throwable e) {
        return convert(mContext, e);
    }

    /**
     * Unchecked result of convert; code holds one of the four constants below.
     */
    public static class ResponseThrowable extends RuntimeException {
        // 未知错误
        public static final int UNKNOWN = 1000;
        // 服务器错误，需要进行提示
        public static final int SERVER_ERROR = 1001;
        // HTTP错误
        public static final int HTTP_ERROR = 1002;
        // 网络连接错误
        public static final int NETWORK_ERROR = 1003;
        private int code;
        /**
         * Starts equal to getMessage(); setMsg changes only this field, not the exception message.
         */
        private String msg;

        public ResponseThrowable(String msg, int code) {
            super(msg);
            this.msg = msg;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
