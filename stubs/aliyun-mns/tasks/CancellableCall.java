// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the execution context of one request (the
// client it runs on, the request, its callback and cancel handle), as the app's copy http.HttpRequest
// holds it, under the name the copy app.oss.client.MnsAsyncClient gives it.
package tasks;

import app.data.model.ApiResponse;
import app.data.model.ToggleState;
import http.HttpRequest;

import okhttp3.OkHttpClient;

public class CancellableCall<Request extends ToggleState, Result extends ApiResponse> extends HttpRequest<Request> {
    public CancellableCall(OkHttpClient client, Request request) {
        super(client, request);
    }
}
