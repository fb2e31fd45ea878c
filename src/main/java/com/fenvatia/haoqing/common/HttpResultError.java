package com.fenvatia.haoqing.common;

/** A request that reached the server but came back with a failure code and message. */
public class HttpResultError extends RuntimeException {

    private final String msg;
    private final int code;

    public HttpResultError(String msg, int code) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    /** The server's message, shown to the user. */
    public String getMsg() { return msg; }

    public int getCode() { return code; }
}
