/*
 * Holds what one request needs: an OkHttpClient, a target of an ApiResponse subtype, an optional
 * callback and listener, and a CancelHandle. All fields are public and mutable with plain getters
 * and setters, and nothing is checked for null. Each instance starts with its own CancelHandle.
 */
package http;

import okhttp3.OkHttpClient;

import callback.RequestCallback2;
import callback.RequestListener;

import model.ApiResponse;

public class HttpRequest<T extends ApiResponse> {

    public OkHttpClient client;
    public T target;
    public RequestCallback2 callback;
    public RequestListener listener;
    /**
     * A new handle per request means cancelling it affects only this request, unless
     * setCancelHandle installs a handle the caller already holds.
     */
    public CancelHandle cancelHandle = new CancelHandle();

    public HttpRequest(OkHttpClient client, T target) {
        this.client = client;
        this.target = target;
    }

    public CancelHandle getCancelHandle() {
        return cancelHandle;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public RequestCallback2 getCallback() {
        return callback;
    }

    public RequestListener getListener() {
        return listener;
    }

    public T getTarget() {
        return target;
    }

    public void setCancelHandle(CancelHandle cancelHandle) {
        this.cancelHandle = cancelHandle;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setCallback(RequestCallback2 callback) {
        this.callback = callback;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setTarget(T target) {
        this.target = target;
    }
}
