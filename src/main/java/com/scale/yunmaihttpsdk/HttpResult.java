package com.scale.yunmaihttpsdk;

/** Whether a request succeeded, with the server's message. */
public class HttpResult {
    private final int code;
    private final String message;

    public HttpResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
