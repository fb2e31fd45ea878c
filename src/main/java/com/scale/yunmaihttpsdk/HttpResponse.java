package com.scale.yunmaihttpsdk;

/** The outcome of one request: the transport code, the server's result code and message, the parsed data. */
public class HttpResponse {
    private int responseCode;
    private int resultCode;
    private String message;
    private Object data;

    public HttpResponse() {
    }

    public HttpResponse(int responseCode, int resultCode, String message, Object data) {
        this.responseCode = responseCode;
        this.resultCode = resultCode;
        this.message = message;
        this.data = data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getCode() {
        return responseCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getResult() {
        return resultCode;
    }

    public int getResultStatus() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
