/*
 * Turns a failure from a network call into a ResponseThrowable with one of four codes and a
 * user-facing message. The checks run from most to least specific. ConnectException and
 * SocketTimeoutException are both IOExceptions, so they must be tested before the general
 * IOException branch to get NETWORK_ERROR. Any other throwable is rethrown when debug mode is on.
 */
package com.fenvatia.scale.common;

import android.content.Context;

import com.fenvatia.scale.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class HttpExceptionHelper {

	public static ResponseThrowable toResponseThrowable(Context context, Throwable e) {
		ResponseThrowable exception = null;
		if (e instanceof HttpResultError) {
			// Server and HTTP errors carry an empty message, so callers have to go by the code.
			exception = new ResponseThrowable("", ResponseThrowable.SERVER_ERROR);
		} else if (e instanceof HttpException) {
			exception = new ResponseThrowable("", ResponseThrowable.HTTP_ERROR);
		} else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {   //均视为网络错误
			exception = new ResponseThrowable(context.getResources().getString(R.string.not_network), ResponseThrowable.NETWORK_ERROR);
		} else if (e instanceof IOException) {
			// Any other IOException shows the same no-network text but gets the UNKNOWN code.
			exception = new ResponseThrowable(context.getResources().getString(R.string.not_network), ResponseThrowable.UNKNOWN);
		} else {
			exception = new ResponseThrowable(context.getResources().getString(R.string.not_network), ResponseThrowable.UNKNOWN);
			// In debug mode an unrecognised throwable is rethrown, wrapped, instead of being
			// mapped.
			if (DebugMode.isDebug()) {
				throw new RuntimeException(e);
			}
		}
		return exception;
	}

	public static class ResponseThrowable extends RuntimeException {
		/**
		 * These codes let callers tell the four branches of toResponseThrowable apart.
		 */
		public static final int UNKNOWN = 1000;
		public static final int SERVER_ERROR = 1001;
		public static final int HTTP_ERROR = 1002;
		public static final int NETWORK_ERROR = 1003;
		private String msg;
		private int code;

		ResponseThrowable(String msg, int code) {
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
