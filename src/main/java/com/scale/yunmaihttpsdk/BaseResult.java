package com.scale.yunmaihttpsdk;

/** A parsed reply: result code, message and data. */
public class BaseResult<T> {
    private final int code;
    private final String message;
    private final T data;

    public BaseResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
