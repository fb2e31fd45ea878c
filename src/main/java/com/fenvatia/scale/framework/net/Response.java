package com.fenvatia.scale.framework.net;

/**
 * The older request framework's answer (older-version helper, written from its callers, the card detail screens that
 * take their answers as HttpCallbacks.RequestCallback): whether the request went through, its action id, the server's
 * code and message, and the data parsed for the action.
 */
public class Response {

    public enum ResponseStatus {
        Succeed, Failed
    }

    private final ResponseStatus status;
    private final int actionId;
    private final int code;
    private final String message;
    private final Object data;

    public Response(ResponseStatus status, int actionId, int code, String message, Object data) {
        this.status = status;
        this.actionId = actionId;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public int getActionId() {
        return actionId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
