// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): runs one request on the caller's thread:
// signs it, sends it, parses the answer (an error answer into a ServiceException) and tells the callback.
package tasks;

import app.data.model.ApiResponse;
import app.data.model.ToggleState;
import app.mns.parser.ErrorResponseParser;
import app.oss.client.MnsRequest;
import app.oss.client.ResponseParser;
import callback.RequestCallback2;
import com.alibaba.sdk.android.common.ClientException;
import com.alibaba.sdk.android.common.HttpMethod;
import com.alibaba.sdk.android.common.ServiceException;
import http.CancelHandle;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MnsRequestTask<Req extends ToggleState, Result extends ApiResponse> implements Callable<Result> {
    private final MnsRequest request;
    private final ResponseParser<? extends Result> parser;
    private final CancellableCall<Req, Result> call;

    public MnsRequestTask(MnsRequest request, ResponseParser<? extends Result> parser, CancellableCall<Req, Result> call) {
        this.request = request;
        this.parser = parser;
        this.call = call;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Result call() throws Exception {
        RequestCallback2<Req, Result> callback = call.getCallback();
        CancelHandle cancelHandle = call.getCancelHandle();
        Response response;
        try {
            if (cancelHandle.isCanceled()) {
                throw new IOException("the request is cancelled");
            }
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                builder.header(h.getKey(), h.getValue());
            }
            if (request.isAuthorizationRequired() && request.getCredentialsProvider() != null) {
                builder.header("Authorization", request.getCredentialsProvider().sign(stringToSign()));
            }
            RequestBody body = null;
            String content = request.getContent();
            if (content != null || request.getMethod() == HttpMethod.POST || request.getMethod() == HttpMethod.PUT) {
                body = RequestBody.create(content == null ? "" : content,
                        MediaType.parse(request.getHeaders().get("Content-Type")));
            }
            builder.method(request.getMethod().name(), body);
            Call httpCall = call.getClient().newCall(builder.build());
            cancelHandle.setCall(httpCall);
            response = httpCall.execute();
        } catch (IOException e) {
            ClientException clientException = new ClientException(e.getMessage(), e);
            if (callback != null) {
                callback.onFailure(call.getTarget(), clientException, null);
            }
            throw clientException;
        }
        if (!response.isSuccessful()) {
            ServiceException serviceException = new ErrorResponseParser().parseResponse(response);
            if (callback != null) {
                callback.onFailure(call.getTarget(), null, serviceException);
            }
            throw serviceException;
        }
        Result result = parser.parse(response);
        result.statusCode = response.code();
        result.requestId = response.header("x-mns-request-id");
        result.responseHeader = new TreeMap<>();
        for (String name : response.headers().names()) {
            result.responseHeader.put(name, response.header(name));
        }
        if (callback != null) {
            callback.onSuccess(call.getTarget(), result);
        }
        return result;
    }

    /** Method, Content-MD5, Content-Type, Date, the x-mns- headers (sorted, lower case) and the resource. */
    private String stringToSign() {
        Map<String, String> headers = request.getHeaders();
        StringBuilder s = new StringBuilder();
        s.append(request.getMethod().name()).append('\n');
        s.append(valueOf(headers.get("Content-MD5"))).append('\n');
        s.append(valueOf(headers.get("Content-Type"))).append('\n');
        s.append(valueOf(headers.get("Date"))).append('\n');
        Map<String, String> mnsHeaders = new TreeMap<>();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            String name = h.getKey().toLowerCase(Locale.US);
            if (name.startsWith("x-mns-")) {
                mnsHeaders.put(name, h.getValue());
            }
        }
        for (Map.Entry<String, String> h : mnsHeaders.entrySet()) {
            s.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        }
        return s.append(request.getResource()).toString();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
