package com.scale.yunmaihttpsdk;

/** The server's result code and message of a save request. */
public class ResponseData {
    private int resultCode;
    private String message;

    public ResponseData() {
    }

    public ResponseData(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
