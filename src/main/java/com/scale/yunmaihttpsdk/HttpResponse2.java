package com.scale.yunmaihttpsdk;

/** A response that also carries its action (request) id and the raw body. */
public class HttpResponse2 extends HttpResponse {
    private int actionId;
    private String body;

    public HttpResponse2() {
    }

    public HttpResponse2(int actionId, int responseCode, int resultCode, String message, String body, Object data) {
        super(responseCode, resultCode, message, data);
        this.actionId = actionId;
        this.body = body;
    }

    public int getActionId() {
        return actionId;
    }

    public int getRequestCode() {
        return actionId;
    }

    public int getErrorCode() {
        return getResultCode();
    }

    public int getSubCode() {
        return getResultCode();
    }

    public int getStatusCode() {
        return getResultCode();
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getBody() {
        return body;
    }

    public String getResponseBody() {
        return body;
    }
}
